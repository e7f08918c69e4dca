/*
 * Writes a cache entry's body through CloseOnceCall into okhttp's DiskLruCache, then reads it back
 * through WrappedSource. CallState wraps the editor in NavArgs and must set its b flag once the
 * body sink closes. A repeated close must not commit the entry again. Closing the wrapped source
 * must close the snapshot handed to it through Exchange.
 */
package li

import ic.NavArgs
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.concurrent.TaskRunner
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.IOException

class CacheBodyTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aBodyWrittenThroughCloseOnceCallIsCommittedOnceAndReadBackThroughWrappedSource() {
        // okhttp's response cache: entries hold metadata (0) and body (1).
        val cache = DiskLruCache(FileSystem.SYSTEM, folder.root.toOkioPath(), 1, 2, 1L shl 20, TaskRunner.INSTANCE)
        val editor = cache.edit("k")!!
        editor.newSink(0).buffer().writeUtf8("meta").close()
        val state = CallState(NavArgs(editor))
        // The object expression is a zi.Sink and delegates every okio.Sink call to the editor's
        // body sink, so CloseOnceCall writes straight into the entry.
        val sink = CloseOnceCall(CallLock(), state, object : zi.Sink, okio.Sink by editor.newSink(1) {})
        sink.buffer().writeUtf8("cached body").close()
        assertTrue(state.b)
        // A second close does not commit again (a done editor would throw).
        sink.close()

        val snapshot = cache["k"]!!
        val source = WrappedSource(object : zi.Source, okio.Source by snapshot.getSource(1) {}, Exchange(snapshot)).buffer()
        assertEquals("cached body", source.readUtf8())
        source.close()
        // Closing the body closed the snapshot, with its other source.
        assertThrows(IOException::class.java) { snapshot.getSource(0).buffer().readUtf8() }
        cache.close()
    }
}
