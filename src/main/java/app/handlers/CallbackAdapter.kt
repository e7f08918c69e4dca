/*
 * Gathers many one-method callback interfaces into one class, so one object can be handed to
 * several SDKs. The constructor's kind picks the branch in apply, in the settings lookup and in
 * the tracker check. Every other override forwards straight to one static call and ignores kind.
 * kind is the only state kept. The secondary constructor always builds kind 21, which takes the
 * else branch of each kind switch.
 */
package app.handlers

import android.content.ContentResolver
import android.provider.Settings
import android.view.View
import app.handlers.h_2
import bb.i0_2
import com.applovin.impl.a3_2
import com.applovin.impl.j5_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u3_2
import com.applovin.impl.w3_2
import com.chartboost.sdk.impl.ng_2
import com.chartboost.sdk.impl.rg_2
import com.mbridge.msdk.config.component.log.LogCpt
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility
import r0.c2_2
import r0.s_2
import java.io.InputStream
import java.io.ObjectInputStream

/**
 * kind is fixed at construction: apply uses 7 to 15 and 19, the settings lookup uses 16 and 17,
 * the tracker check uses 23, and any other value takes each switch's else branch.
 */
class CallbackAdapter(val kind: Int) :
    u1.f_2, ng_2, r.a_2,
    m_2.d_2,
    u3_2.b_2, com.velvovik.adapters.exchange.rendering.utils.broadcast.local.a_2, s_2,
    com.mbridge.msdk.tracker.f_2, f.b_2,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider,
    ab.e_2 {

    /**
     * The argument is ignored; its type only selects this constructor, which always yields kind
     * 21.
     */
    constructor(kind: com.velvovik.adapters.exchange.api.rendering.e_2) : this(21)

    override fun a(value: Any?): Any? {
        // The cast to non-null Long throws for null or for any value that is not a Long.
        return w3_2.b(value as Long)
    }

    override fun apply(input: Any?): Any? {
        // Each numbered kind casts input to a nullable j5_2, so null passes through to the target
        // call. For example, kind 12 sends it to m3_2.h. Kinds 16, 21 and any unlisted value reach
        // the else branch, which casts to non-null l2.h_2 and throws on null.
        return when (kind) {
            7 -> {
                val holder = input as j5_2?
                a3_2.w(holder)
            }

            8 -> {
                val holder = input as j5_2?
                a3_2.u(holder)
            }

            9 -> {
                val holder = input as j5_2?
                a3_2.t(holder)
            }

            10 -> {
                val holder = input as j5_2?
                a3_2.v(holder)
            }

            11 -> {
                val holder = input as j5_2?
                a3_2.y(holder)
            }

            12 -> {
                val holder = input as j5_2?
                m3_2.h(holder)
            }

            13 -> {
                val holder = input as j5_2?
                com.applovin.impl.sdk.ad.b_2.p(holder)
            }

            14 -> {
                val holder = input as j5_2?
                com.applovin.impl.sdk.ad.b_2.E(holder)
            }

            15 -> {
                val holder = input as j5_2?
                com.applovin.impl.sdk.ad.b_2.t(holder)
            }

            19 -> {
                val holder = input as j5_2?
                AppLovinNativeAdImpl.p(holder)
            }

            else -> i0_2.s((input as l2.h_2).b)
        }
    }

    override fun b(action: String?) {
        // The constant sits on the left, so a null action just fails the comparison; only this
        // exact string logs the close.
        if ("com.velvovik.adapters.dsp.rendering.browser.close" == action) {
            com.velvovik.adapters.exchange.a_2.b(2, "DisplayView", "onAdClosed")
        }
    }

    override fun c(event: Any?) {
        FullScreenWebViewDisplay.f(event as f.a_2?)
    }

    /**
     * The cast still throws for null or for a value that is not h_2.
     */
    override fun invoke(data: Any?) {
        // The listener callbacks for every kind are empty; only the listener itself is required.
        data as h_2
    }

    override fun invokeCallback(operation: Invocation) {
        SharedInstances.a(operation)
    }

    override fun k(rootView: View, insets: c2_2): c2_2 {
        // 647 is a combined inset type mask
        val systemInsets = insets.a.f(647)
        // The four sides of the masked insets become the root view's padding. The static c2_2.b is
        // returned instead of the received insets.
        rootView.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, systemInsets.d)
        return c2_2.b
    }

    override fun onReady(token: String) {
        InMemoryTokenStorage.a(token)
    }

    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream {
        return FileUtility.a(stream)
    }

    override fun a(resolver: ContentResolver, key: String): String? {
        // Kind 16 reads system settings, kind 17 secure settings, and every other kind global
        // settings; the platform returns null when the key is absent.
        return when (kind) {
            16 -> Settings.System.getString(resolver, key)
            17 -> Settings.Secure.getString(resolver, key)
            else -> Settings.Global.getString(resolver, key)
        }
    }

    override fun a(): Boolean {
        return rg_2.h()
    }

    override fun a(message: com.mbridge.msdk.tracker.e_2?): Boolean {
        // Kind 23 routes the message to the metrics helper; every other kind, including 21 from
        // the secondary constructor, goes to LogCpt.g.
        return when (kind) {
            23 -> com.mbridge.msdk.config.component.common.metrics.a_2.b(message)
            else -> LogCpt.g(message)
        }
    }
}
