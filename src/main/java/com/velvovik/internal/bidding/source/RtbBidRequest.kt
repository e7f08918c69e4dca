/*
 * Builds an OpenRTB bid request for one mediation source by overriding the base request's writers
 * for the impression, video, banner, native, user and app sections. Each writer gets a JsonWriter,
 * and most call the base writer first and then add their own fields. The endpoint is resolved in
 * the companion before the superclass is constructed. It is either the configured value or a host
 * chosen by country plus a path. The config's app id and the request's unit id travel as network
 * ids in the impression extension. Loss notices go to the base class with one key remapped.
 */
package com.velvovik.internal.bidding.source

import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.sdk.AdFormat

/**
 * The endpoint comes from the companion's endpointOf because it must be computed before the
 * superclass constructor receives it.
 */
class RtbBidRequest(
    data: SourceSettings,
    request: AdLoadRequest,
    config: AdConfig
) : OpenRtbBidRequest(data, request, endpointOf(config), 5) {

    /**
     * Nullable; when absent, both writeApp and setNetworkIds leave out their id fields rather than
     * writing null.
     */
    private val appId = config.appId

    /**
     * Writes a "networkids" object into the current writer and skips each key whose value is null,
     * so the object can be empty.
     */
    private fun JsonWriter.setNetworkIds() {
        name("networkids").openObject {
            appId?.let {
                name("appid").value(it)
            }
            request.unitId?.let {
                name("placementid").value(it)
            }
        }
    }

    override fun writeImp(imp: JsonWriter): Unit = with(imp) {
        super.writeImp(imp)

        name("displaymanager").value("bigo.sg")
        // The version field is written only when the looked-up adapter reports a non-null
        // sdkVersion.
        NetworkCatalog.findById(19)
            .getAdapter(true).sdkVersion?.let { sdkVersion ->
                name("displaymanagerver").value(sdkVersion)
            }
        name("ext").openObject {
            // Native formats always give 2, whatever their index. Other formats map index 1 to 3,
            // 2 to 4, 3 to 12 and 4 to 1, and any other index to 0. For example, a non-native
            // format with index 3 is sent with adtype 12.
            val adType = request.run {
                if (format.isNative) 2
                else when (format.index) {
                    1 -> 3
                    2 -> 4
                    3 -> 12
                    4 -> 1
                    else -> 0
                }
            }
            name("adtype").value(adType)
            setNetworkIds()
        }
    }

    /**
     * Marks the impression as interstitial only for format index 1. It then writes a banner
     * companion and a video object, both sized by writeScreenSize with the same orientation.
     */
    override fun writeVideoImp(imp: JsonWriter): Unit = with(imp) {
        val isInterstitial = request.format.index == 1
        name("instl").value(if (isInterstitial) 1 else 0)

        // Orientation is read once so the banner, its single format entry and the video object all
        // carry the same size.
        val portrait = isPortrait()
        name("banner").openObject {
            name("battr").openArray {
                intArrayOf(1, 2, 5, 8, 9, 14, 17).forEach { value(it) }
            }
            // Written as an empty array.
            name("btype").openArray {
            }
            name("pos").value(7)
            writeScreenSize(portrait, this)
            name("format").openArray {
                openObject {
                    writeScreenSize(portrait, this)
                }
            }
        }
        name("video").openObject {
            name("mimes").openArray {
                arrayOf("video/mp4", "video/3gpp", "video/3gpp2", "video/x-m4v").forEach { value(it) }
            }
            name("minduration").value(5)
            name("maxduration").value(60)
            writeScreenSize(portrait, this)
            name("companiontype").openArray {
                value(1)
            }
            name("battr").openArray {
                intArrayOf(1, 2, 5, 8, 9, 14, 17).forEach { value(it) }
            }
            name("pos").value(7)
            name("placement").value(5)
            name("linearity").value(1)
            name("startdelay").value(0)
            name("playbackmethod").openArray {
                value(1)
            }
            // Only non-rewarded formats get the skip fields, so rewarded video is sent without
            // skipmin and skipafter.
            if (request.format != AdFormat.REWARDED) {
                name("skipmin").value(1)
                name("skipafter").value(5)
            }
        }
    }

    override fun writeUser(user: JsonWriter): Unit = with(user) {
        super.writeUser(user)
        // ifEmpty turns an empty signal string into null, so buyeruid is written only when there
        // is signal data.
        signalData.ifEmpty { null }?.let {
            name("buyeruid").value(it)
        }
        // The ext object is always written and stays empty when consent info is not available.
        name("ext").openObject {
            val ci = AdServices.consentInfo
            if (ci.isAvailable) {
                // Gives "1" only when getConsent(33) returns exactly true; both false and null
                // give "0".
                val tfd: String = if (ci.getConsent(33) == true) "1" else "0"
                name("consent").value(tfd)
            }
        }
    }

    override fun writeApp(app: JsonWriter): Unit = with(app) {
        super.writeApp(app)
        appId?.let {
            name("id").value(it)
        }
        // The publisher object is always written, even when both the id and the name are null.
        name("publisher").openObject {
            AdServices.deviceInfo.run {
                publisherId?.let {
                    name("id").value(it)
                }
                publisherName?.let {
                    name("name").value(it)
                }
            }
        }
    }

    /**
     * The base writer runs twice: once at banner level and once inside the first format entry, so
     * its fields appear in both places. Adaptive or smart sizes add two more entries, a fixed
     * 300x50 and the size's own width and height. All other sizes have just the one entry.
     */
    override fun writeBannerImp(adRequest: MediationBannerAdRequest, banner: JsonWriter): Unit = with(banner) {
        super.writeBannerImp(adRequest, banner)
        name("format").openArray {
            openObject {
                super.writeBannerImp(adRequest, banner)
            }
            // Assumes every banner request reaching here is a BannerAdRequest2; any other type
            // throws ClassCastException.
            val content = adRequest as BannerAdRequest2
            when {
                content.bannerSize.isAdaptive ||
                        content.bannerSize.isSmartBanner -> {
                    openObject {
                        name("w").value(300)
                        name("h").value(50)
                    }
                    openObject {
                        name("w").value(content.bannerSize.width)
                        name("h").value(content.bannerSize.height)
                    }
                }
            }
        }
        name("pos").value(5)
        name("api").openArray {
            intArrayOf(3, 5, 7).forEach { value(it) }
        }
        name("battr").openArray {
            intArrayOf(1, 2, 5, 8, 9, 14, 17).forEach { value(it) }
        }
    }

    /**
     * Does not call the base writer, so only these fields appear. "request" is a JSON string
     * holding a serialized native request with assets numbered 1 to 11, not a nested object.
     */
    override fun writeNativeImp(adRequest: MediationNativeAdRequest, imp: JsonWriter): Unit = with(imp) {
        name("native").openObject {
            name("ver").value("1.2")
            name("request").value("{\"native\":" +
                    "{\"ver\":\"1.2\"," +
                    "\"context\":1," +
                    "\"privacy\":1," +
                    "\"eventtrackers\":[{\"event\":1," +
                    "\"methods\":[1,2]}]," +
                    "\"assets\":[" +
                    "{\"id\":1,\"title\":{\"len\":140}}," +
                    "{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}}," +
                    "{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}}," +
                    "{\"id\":4,\"data\":{\"type\":1,\"len\":25}}," +
                    "{\"id\":5,\"data\":{\"type\":2,\"len\":140}}," +
                    "{\"id\":6,\"data\":{\"type\":3}}," +
                    "{\"id\":7,\"data\":{\"type\":4}}," +
                    "{\"id\":8,\"data\":{\"type\":6}}," +
                    "{\"id\":9,\"data\":{\"type\":11,\"len\":25}}," +
                    "{\"id\":10,\"data\":{\"type\":12,\"len\":25}}," +
                    "{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}" +
                    "]}}")
            name("battr").openArray {
                intArrayOf(8, 9, 10, 14).forEach { value(it) }
            }
        }
    }

    /**
     * Key 103 is reported as 102, and every other key passes through unchanged. For example, (103,
     * 0, 1.5) reaches the base class as (102, 0, 1.5).
     */
    override fun sendLossNotice(key: Int, index: Int, value: Double) {
        super.sendLossNotice(if (key == 103) 102 else key, index, value)

    }

    companion object {

        /**
         * A configured "endpoint" is returned as is. Otherwise the country code picks one of three
         * hosts: two listed groups, and any other code falls to the third. The "endpointid"
         * parameter or the default path is then appended.
         */
        private fun endpointOf(config: AdConfig): String {
            var endpoint = config.getStringParameter("endpoint")
            if (endpoint == null) {
                endpoint = when (AdServices.geo.countryCode) {
                    "US", "AR", "CL", "CO", "MX", "CA", "PE", "BR" -> {
                        "https://api.img-static.tech/"
                    }
                    "SG", "JP", "KR", "IN", "ID", "MY", "PH", "TH", "VN" -> {
                        "https://api.gov-img.site/"
                    }
                    else -> {
                        "https://api.gov-static.tech/"
                    }
                }
                // Appended with no separator; the built-in hosts already end in '/'.
                endpoint += config.getStringParameter("endpointid") ?: "Ad/GetUniAdS2s?id=200117"
            }
            return endpoint
        }
    }
}
