/*
 * Wraps one deferred call, on either a WebView or a rewarded callback, as a Runnable so it can be
 * posted. The constructor used fixes the target type and the kind.
 */
package ads.dispatch

import android.webkit.WebView
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/**
 * A posted step of the ad bridges: kind 0 loads the URL in the web view (an MRAID expand), kind 28
 * tells Google's rewarded callback that the user earned the reward.
 */
class WebViewUrlTask private constructor(private val target: Any, private val url: String?, private val kind: Int) : Runnable {

    constructor(webView: WebView, url: String?) : this(webView, url, 0)

    constructor(callback: MediationRewardedAdCallback, kind: Int) : this(callback, null, kind)

    override fun run() {
        // Every kind other than 28 takes the WebView path, and a null url loads nothing.
        when (kind) {
            28 -> (target as MediationRewardedAdCallback).onUserEarnedReward()
            else -> url?.let((target as WebView)::loadUrl)
        }
    }
}
