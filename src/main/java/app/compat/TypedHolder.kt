/*
 * A single holder keeps one value and an integer kind, and each interface method casts that value
 * to the type it needs, so a method works only if the holder was built from a matching value. The
 * secondary constructors choose the value and fix the kind. The size constructor uses its size as
 * the kind, the window constructor uses 8, the URI constructor 10, the thread-factory constructor
 * 3 and the ContentInfo constructor 7. No method checks the kind except toString.
 */
package app.compat

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import androidx.profileinstaller.ProfileInstallReceiver
import com.applovin.impl.l9_2
import i.u_2
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.LinkedHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import q2.w_2
import r0.c2_2
import r0.d2_2
import r0.e2_2
import r0.f2_2
import r0.s_2
import r1.n_2
import n4.c_2
import o2.i_2
import r0.e_2
import o2.k
import o2.h_2
import kotlin.jvm.functions.Function1

class TypedHolder(
    @JvmField val value: Any,
    @JvmField val kind: Int,
) : c_2, i_2, w_2, e_2, s_2 {
    /**
     * Size 9 stores n_2(0), which setSelected uses; any other size stores an empty
     * insertion-ordered map for addInitializer and buildInitializers.
     */
    constructor(size: Int) : this(if (size == 9) n_2(0) else linkedMapOf<Any, Any>(), size)
    /**
     * The controller depends on the SDK level: 35 and up gives f2_2 with flag 1, 30–34 gives d2_2
     * with flag 1, 26–29 gives e2_2 with flag 0, and older levels give d2_2 with flag 0. For
     * example, SDK 33 gives d2_2(window, controller, 1).
     */
    constructor(window: Window, view: View) : this(run {
        val windowController = u_2(view)
        when {
            Build.VERSION.SDK_INT >= 35 -> f2_2(window, windowController, 1)
            Build.VERSION.SDK_INT >= 30 -> d2_2(window, windowController, 1)
            Build.VERSION.SDK_INT >= 26 -> e2_2(window, windowController, 0)
            else -> d2_2(window, windowController, 0)
        }
    }, 8)

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        when {
            // SDK 25 and up wraps the three values in t0.e_2; older levels use eh.c_2 with the
            // extra argument 24.
            Build.VERSION.SDK_INT >= 25 -> t0.e_2(contentUri, description, linkUri)
            else -> eh.c_2(contentUri, description, linkUri, 24)
        },
        10,
    )

    /**
     * The pool has no core threads, no upper limit and a 60 second idle timeout. The
     * SynchronousQueue holds no tasks, so each task goes to an idle thread or gets a new one.
     */
    constructor(threadFactory: mi.b_2) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 3,
    )

    constructor(info: android.view.ContentInfo) : this(info, 7)

    /**
     * This and the next three accessors need a value built by the ContentInfo constructor; any
     * other value throws ClassCastException.
     */
    override fun a(): android.view.ContentInfo = value as android.view.ContentInfo

    override fun b(): ClipData = (value as android.view.ContentInfo).clip

    override fun c(): Int = (value as android.view.ContentInfo).flags

    override fun getSource(): Int = (value as android.view.ContentInfo).source

    /**
     * The task is posted only when the dispatcher has a handler, but W0 is set to true in either
     * case.
     */
    override fun d() {
        val playerHolder = value as q2.k
        u1.a_2.j(playerHolder.T0)
        val dispatcher = playerHolder.I0
        val surface = playerHolder.T0
        val handler = dispatcher.a
        if (handler != null) {
            handler.post(l9_2(dispatcher, surface, SystemClock.elapsedRealtime(), 4))
        }
        playerHolder.W0 = true
    }

    /**
     * When selected is false, nothing is changed, but value is still cast to n_2.
     */
    fun setSelected(index: Int, selected: Boolean) {
        if (selected) {
            (value as n_2).a(index)
        } else {
            (value as n_2).javaClass
        }
    }

    /**
     * Duplicate classes are rejected with IllegalArgumentException. Because the map keeps
     * insertion order, buildInitializers returns the entries in the order they were added.
     */
    fun addInitializer(clazz: KClass<*>, initializer: Function1<*, *>) {
        val map = value as LinkedHashMap<KClass<*>, Any>
        require(map.containsKey(clazz).not()) {
            "A `initializer` with the same `clazz` has already been added: ${com.bumptech.glide.c_2.m(clazz)}."
        }
        map[clazz] = o1.f_2(clazz, initializer)
    }

    fun buildInitializers(): o1.d_2 {
        // The values come out in insertion order and are spread as varargs into o1.d_2.
        val elements = (value as LinkedHashMap<*, *>).values as Collection<o1.f_2>
        val result = elements.toTypedArray()
        return o1.d_2(*result)
    }

    /**
     * This works only when value is a d2_2, which the window constructor stores below SDK 26 or at
     * SDK 30–34.
     */
    fun dispatch(value: Int) {
        (this.value as d2_2).j(value)
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun j(resultCode: Int, obj: Any?) {
        // Code 9 and any unlisted code map to an empty message.
        val msgType: String? = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // Only codes 6, 7 and 8 are logged as errors, and for them obj must be a Throwable or
            // null or the cast throws.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", msgType, obj as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", msgType)
            }
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun k(
        v: View?,
        insets: c2_2,
    ): c2_2 {
        // The three inset values are copied into target before target.e() runs, and the insets are
        // returned unchanged.
        val target = value as wa.g_2
        target.m = insets.a()
        target.n = insets.b()
        target.o = insets.c()
        target.e()
        return insets
    }

    /**
     * A cancelled load needs no action here.
     */
    override fun l(loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) = Unit

    override fun m(loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = value as d2.d_2
        var isLoadingFinished: Boolean
        // The loaded flag is read under the same lock that CodecAdapterFactory.load holds while it
        // publishes the flag.
        synchronized(p2.a_2.b) { isLoadingFinished = p2.a_2.c }
        when {
            // If loading did not finish, the callback gets an IOException that wraps a
            // ConcurrentModificationException.
            isLoadingFinished -> callback.a()
            else -> callback.a.u(IOException(ConcurrentModificationException()))
        }
    }

    override fun q() {
        (value as q2.k).F0(0, 1)
    }

    /**
     * Every load error goes to the callback, and the method returns the fixed value o2.n_2.d
     * whatever the errorCount.
     */
    override fun r(
        loadable: k, elapsedRealtimeMs: Long, loadDurationMs: Long, iOException: IOException, errorCount: Int,
    ): h_2 {
        (value as d2.d_2).a.u(iOException)
        return o2.n_2.d
    }

    /**
     * Only kind 7 gets the ContentInfoCompat form; every other kind uses the default Object text.
     */
    override fun toString(): String = when (kind) {
        7 -> "ContentInfoCompat{${value as android.view.ContentInfo}}"
        else -> super.toString()
    }
}
