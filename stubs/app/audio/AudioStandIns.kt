// Stand-ins for renamed media-player internals (named by app/wrapper/MultiPurposeHolder): an audio renderer's event dispatcher (its listener hears
// an audio sink error on the dispatcher's handler), and an MRAID ad's expand state (closeMraidAd).
package app.audio

import android.os.Handler

class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?) {
    interface Listener {
        fun onAudioSinkError(error: Exception)
    }
}

class AudioRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)

class AudioErrorTask(private val dispatcher: AudioEventDispatcher, private val error: Exception, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.onAudioSinkError(error)
    }
}

class ExpandState {
    @JvmField
    var expanded = false

    @JvmField
    var dialog: Any? = null
}
