/*
 * Builds an OpenRTB bid request for the YSO bidder. It records how long signal collection took and
 * sends that with the signal data under user.data. The impression names a fixed display manager
 * and version, and regs.ext carries consent and the TCF string. app.publisher holds the publisher
 * id and name plus an ext.installed_sdk block, where the SDK and adapter versions are split into
 * major, minor and micro numbers.
 */
package com.velvovik.internal.bidding.source

import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices

class YsoBiddingSource(
    data: SourceSettings,
    request: AdLoadRequest,
    endpoint: String,
    @Bidder bidder: Int
) : OpenRtbBidRequest(data, request, endpoint, bidder) {

    @JvmField
    var signalCollectionTimeMs: Int = 0

    override fun applySignalData(signalData: String) {
        // The time is captured before the base class stores the signal, taken from the request's
        // elapsed time truncated to Int. If this method is never called before writeUser, 0 is
        // sent.
        signalCollectionTimeMs = request.elapsedTime.toInt()
        super.applySignalData(signalData)
    }

    fun isCached(): Boolean = false

    override fun writeImp(imp: JsonWriter) {
        super.writeImp(imp)

        imp.name("displaymanager")
        imp.value("cas_ai_mediation")
        imp.name("displaymanagerver")
        imp.value("4.6.3")
    }

    override fun writeRegsExt(regsExt: JsonWriter) {
        val f = AdServices.consentInfo
        // Consent needs consent info to be available and a non-null answer. The TCF string below
        // is written regardless of availability.
        if (f.isAvailable) {
            f.getConsent(33)?.let {
                regsExt.name("consent")
                regsExt.value(if (it) 1 else 0)
            }
        }
        AdServices.gppData.tcString?.let {
            regsExt.name("tcf_consent_string")
            regsExt.value(it)
        }
    }

    override fun writeUser(user: JsonWriter) {
        super.writeUser(user)
        user.name("data")
        user.open(1, "[")
        user.open(3, "{")
        user.name("id")
        user.value("1")
        user.name("name")
        user.value("Publisher Passed")
        user.name("segment")
        user.open(1, "[")
        user.open(3, "{")
        // is_cached and the collection time are written as strings, not as a boolean or a number.
        user.name("is_cached")
        user.value("false")
        user.name("signal")
        user.value(signalData)
        user.name("signal_collection_time_ms")
        user.value(signalCollectionTimeMs.toString())
        user.close(3, 5, "}")
        user.close(1, 2, "]")
        user.close(3, 5, "}")
        user.close(1, 2, "]")
    }

    override fun writeApp(app: JsonWriter) {
        super.writeApp(app)
        app.name("publisher")
        app.open(3, "{")
        with(AdServices.deviceInfo) {
            publisherId?.let {
                app.name("id")
                app.value(it)
            }
            publisherName?.let {
                app.name("name")
                app.value(it)
            }
        }

        // ext is opened while publisher is still open, so ext nests inside publisher. The final
        // close ends publisher.
        app.name("ext")
        app.open(3, "{")
        app.name("installed_sdk")
        app.open(3, "{")
        app.name("id")
        app.value("YSO_BIDDING")
        with(NetworkCatalog.findById(25).getAdapter(true)) {

            app.name("sdk_version")
            writeVersion(app, sdkVersion)
            app.name("adapter_version")
            writeVersion(app, adapterVersion)
        }
        app.close(3, 5, "}")
        app.close(3, 5, "}")

        app.close(3, 5, "}")
    }

    companion object {
        // Writes a dotted version as an object of major/minor/micro numbers, 0 where missing or invalid.
        @JvmStatic
        fun writeVersion(imp: JsonWriter, version: String) {
            imp.open(3, "{")
            val numbers = version.split('.')
            var index = 0
            for (key in arrayOf("major", "minor", "micro")) {
                imp.name(key)
                imp.value(try {
                    // index advances even when parsing fails, so each key keeps its position. For
                    // example, "4.x" gives major 4, minor 0 from the failed parse, and micro 0
                    // when the missing part throws IndexOutOfBoundsException.
                    numbers[index++].toInt()
                } catch (_: Throwable) {
                    0
                })
            }
            imp.close(3, 5, "}")
        }
    }
}
