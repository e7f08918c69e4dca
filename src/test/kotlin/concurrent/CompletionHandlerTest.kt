/*
 * Checks CompletionHandler used as a completion callback. Constructed with 0, it passes a
 * deferred's result or cancellation on to the future a BannerAdHolder holds. Constructed with 1
 * and invoked with an IOException, it releases a DiskLruCache editor, so the key can be edited
 * again.
 */
package concurrent

import adcontent.CacheEditor
import futures.BannerAdHolder
import futures.ResolvableFuture
import futures.SafeFuture
import kotlinx.coroutines.CompletableDeferred
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.concurrent.TaskRunner
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.IOException

class CompletionHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Wraps a new ResolvableFuture and registers a CompletionHandler on the deferred, so the
     * holder hears when the deferred completes.
     */
    private fun bridged(deferred: CompletableDeferred<String>) =
        BannerAdHolder(SafeFuture(ResolvableFuture())).also { deferred.invokeOnCompletion(CompletionHandler(0, it, deferred)) }

    @Test
    fun aDeferredsResultOrCancellationReachesItsFuture() {
        val done = CompletableDeferred<String>()
        val future = bridged(done).future!!.d
        done.complete("value")
        assertEquals("value", future.get())

        val cancelled = CompletableDeferred<String>()
        val completer = bridged(cancelled)
        val pending = completer.future!!.d
        cancelled.cancel()
        assertTrue(completer.cancelled && pending.isCancelled)
        // After cancellation the holder no longer keeps a future.
        assertNull(completer.future)
    }

    @Test
    fun aWriteFaultDetachesTheCacheEditor() {
        // One value per entry and a 1 MiB size limit. TemporaryFolder removes the directory after
        // the test.
        val cache = DiskLruCache(FileSystem.SYSTEM, folder.root.toOkioPath(), 1, 1, 1L shl 20, TaskRunner.INSTANCE)
        val editor = cache.edit("k")!!
        // While the first editor is open, a second edit of the same key returns null.
        assertNull(cache.edit("k"))
        CompletionHandler(1, cache, CacheEditor(editor)).invoke(IOException("disk full"))
        // Editing the key works again, so the failure released the open editor.
        assertNotNull(cache.edit("k"))
        cache.close()
    }
}
