/*
 * Builds an OpenRTB bid request for Vungle, reading the endpoint, app id and account id from
 * AdConfig at construction and overriding the base class's section writers. The impression carries
 * the signal data as ext.vungle.bid_token together with display manager details. Native requests
 * embed a fixed native request as a JSON string. The user and app sections add consent values, the
 * app id and the publisher only when their inputs are present.
 */
package com.velvovik.internal.bidding.source

import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationNativeAdRequest

class VungleBiddingSource(
    data: SourceSettings,
    request: AdLoadRequest,
    config: AdConfig
) : OpenRtbBidRequest(
    data,
    request,
    config.getStringParameter("endpoint")
        ?: ("https://rtb.ads.vungle.com/bid/t/" + (config.getStringParameter("EndPointID") ?: "e4ac799")),
    5
) {

    @JvmField
    val appId: String? = config.appId

    /**
     * This is an empty string when AccountID is absent, which makes writeApp skip the whole
     * publisher object.
     */
    @JvmField
    val accountId: String = config.getStringParameter("AccountID") ?: ""

    init {
        // This runs during construction, so the request already holds this parameter before any
        // section writer is called.
        request.setParameter("16.0.0", "cas_mediation_ver")
    }

    override fun writeImp(imp: JsonWriter) {
        super.writeImp(imp)

        imp.name("displaymanager")
        imp.value("Vungle")
        imp.name("displaymanagerver")
        imp.value(NetworkCatalog.findById(1).getAdapter(true).sdkVersion)
        imp.name("ext")
        imp.open(3, "{")
        imp.name("vungle")
        imp.open(3, "{")
        imp.name("bid_token")
        imp.value(signalData)
        imp.close(3, 5, "}")
        imp.close(3, 5, "}")

        // Banner impressions also get an empty "video":{} object.
        if (request.format.isBanner) {
            imp.name("video")
            imp.open(3, "{")
            imp.close(3, 5, "}")
        }
    }

    override fun writeUser(user: JsonWriter) {
        super.writeUser(user)
        val f = AdServices.consentInfo
        // Availability gates both the top-level TCF consent string and ext.consent. The ext object
        // is still written, possibly empty. ext.consent is the string "1" or "0", not a number.
        val ready = f.isAvailable
        if (ready) {
            AdServices.gppData.tcString?.let {

                user.name("consent")
                user.value(it)
            }
        }

        user.name("ext")
        user.open(3, "{")
        if (ready) {
            f.getConsent(33)?.let {
                user.name("consent")
                user.value(if (it) "1" else "0")
            }
        }
        user.close(3, 5, "}")
    }

    override fun writeApp(app: JsonWriter) {
        super.writeApp(app)
        appId?.let {
            app.name("id")
            app.value(it)
        }
        if (accountId.isNotEmpty()) {
            app.name("publisher")
            app.open(3, "{")
            app.name("id")
            app.value(accountId)
            AdServices.deviceInfo.publisherName?.let {
                app.name("name")
                app.value(it)
            }
            app.close(3, 5, "}")
        }
    }

    override fun writeNativeImp(request: MediationNativeAdRequest, imp: JsonWriter) {
        imp.name("native")
        imp.open(3, "{")
        imp.name("request")
        // The native request is a serialized JSON document written as one string value rather than
        // a nested object. Its quotes and the slash in the MIME type are therefore escaped.
        imp.value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        imp.name("ver")
        imp.value("1.2")
        imp.writeIntArray("api", intArrayOf(5))
        imp.writeIntArray("battr", intArrayOf(5))
        imp.close(3, 5, "}")
    }

}
