/*
 * Builds the JSON body and HTTP request for an OpenRTB-style bid request, adding impression, app,
 * user, regs and device data to what the BidRequest base class provides. buildRequestBody is final
 * and writes the top-level object in a fixed order. It hands the imp, app and user objects and the
 * block lists to open hooks that subclasses can override, while regs and geo are written by
 * private extensions. Each hook gets the shared JsonWriter already inside an opened object, so it
 * writes name/value pairs and must keep its own begin/end calls balanced. Device, consent, GPP and
 * geo values are read from AdServices while the body is being built, so the body shows their state
 * at the time of the call.
 */
package com.velvovik.internal.bidding

import android.os.Build
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.sdk.AdFormat
import okhttp3.Request.Builder as HttpRequest
import java.util.Locale

/**
 * Subclasses pick openRtbVersion, which is sent only as the minor part of the X-OpenRTB-Version
 * header.
 */
abstract class OpenRtbBidRequest(
    data: SourceSettings,
    request: AdLoadRequest,
    endpoint: String,
    @JvmField val openRtbVersion: Int
) : BidRequest(data, request, endpoint) {

    /**
     * Everything goes into one JsonWriter, and its buffer becomes the result. The imp array always
     * holds exactly one object, and regs is written between user and device.
     */
    final override fun buildRequestBody(): String {
        return JsonWriter().apply {
            begin(3, "{")

            name("id")
            value(auctionId)
            name("at")
            value(1) // First price
            name("tmax")
            value(4000)
            name("cur")
            begin(1, "[")
            value("USD")
            end(1, 2, "]")

            // The test flag is written only in test mode; otherwise the key is left out rather
            // than set to 0.
            if (AdServices.settings.isTestMode()) {
                name("test")
                value(1)
            }

            name("imp")
            begin(1, "[")
            begin(3, "{")
            writeImp(this)
            end(3, 5, "}")
            end(1, 2, "]")

            name("app")
            begin(3, "{")
            writeApp(this)
            end(3, 5, "}")

            name("user")
            begin(3, "{")
            writeUser(this)
            end(3, 5, "}")

            appendRegsObject()

            name("device")
            begin(3, "{")
            appendDeviceGeo()

            val deviceInfo = AdServices.deviceInfo
            name("ua")
            value(deviceInfo.userAgent)
            name("dnt")
            value(0)
            name("lmt")
            // lmt is 0 only when trackingStatus equals 3; any other status reports 1.
            value(if (deviceInfo.trackingStatus == 3) 0 else 1)
            name("js")
            value(1)

            deviceInfo.ip?.let {
                name("ip")
                value(it)
            }
            deviceInfo.ipv6?.let {
                name("ipv6")
                value(it)
            }
            // ifa is left out when the advertising id is not allowed or is null; writeUser applies
            // the same gate.
            if (isAdvertisingIdAllowed()) {
                deviceInfo.ifa?.let {
                    name("ifa")
                    value(it)
                }
            }

            name("devicetype")
            value(deviceInfo.deviceType)
            name("make")
            value(Build.MANUFACTURER)
            name("model")
            value(Build.MODEL)
            name("os")
            value("Android")
            name("osv")
            value(Build.VERSION.RELEASE)
            name("language")
            value(Locale.getDefault().language)
            name("carrier")
            value(deviceInfo.carrier)

            deviceInfo.mccmnc?.let {
                name("mccmnc")
                value(it)
            }

            name("connectiontype")
            value(AdServices.network.connectionType())
            name("hwv")
            value(Build.DEVICE)

            // These are the real display pixels, unlike the fixed sizes that writeScreenSize
            // writes.
            val metrics = AdServices.contextService.getContext().resources.displayMetrics
            name("w")
            value(metrics.widthPixels)
            name("h")
            value(metrics.heightPixels)
            name("pxratio")
            value(metrics.density)
            name("ppi")
            value(metrics.densityDpi)

            name("ext")
            begin(3, "{")
            // The app set id is written under both ifv and appsetid, together with its scope. When
            // it is null, device.ext is still written as an empty object.
            deviceInfo.appSetId?.let {
                name("ifv")
                value(it)
                name("appsetid")
                value(it)
                name("appsetidscope")
                value(deviceInfo.appSetIdScope)
            }
            end(3, 5, "}")
            // The first end closes device.ext and the second closes device, so the block lists
            // that follow go at the top level.
            end(3, 5, "}")

            writeBlockLists(this)

            end(3, 5, "}")
        }.buffer.toString()
    }

    /**
     * For example, openRtbVersion 5 sends the header value "2.5".
     */
    override fun buildHttpRequest(url: String): HttpRequest {
        val request = super.buildHttpRequest(url)
        request.addHeader("X-OpenRTB-Version", "2.$openRtbVersion")
        return request
    }

    /**
     * Only a consentRestriction of 1 blocks the advertising id; every other value allows it.
     */
    open fun isAdvertisingIdAllowed(): Boolean {
        return AdServices.consentInfo.consentRestriction != 1
    }

    /**
     * Chooses the impression type by format. Banner formats get instl 0 and a nested banner
     * object, and NATIVE gets instl 0 and a native object. Every other format, including REWARDED,
     * goes to writeVideoImp, which writes instl 1. rwdd is 1 only for REWARDED.
     */
    open fun writeImp(imp: JsonWriter) {
        auctionId.let {
            imp.name("id")
            imp.value(it)
        }
        val request = this.request

        request.unitId?.let {
            imp.name("tagid")
            imp.value(it)
        }

        val bidFloor = getBidFloor()

        imp.name("bidfloor")
        imp.value(bidFloor)
        imp.name("bidfloorcur")
        imp.value("USD")
        imp.name("secure")
        imp.value(AdServices.deviceInfo.secure)
        imp.name("exp")
        imp.value(14400) // 4 hours

        imp.name("rwdd")
        imp.value(if (request.format === AdFormat.REWARDED) 1 else 0)

        if (request.format.isBanner) {
            imp.name("instl")
            imp.value(0)
            imp.name("banner")
            imp.begin(3, "{")
            // This cast throws ClassCastException if a banner-format request is not a
            // MediationBannerAdRequest.
            writeBannerImp(request as MediationBannerAdRequest, imp)
            imp.end(3, 5, "}")
        } else if (request.format === AdFormat.NATIVE) {
            imp.name("instl")
            imp.value(0)
            writeNativeImp(request as MediationNativeAdRequest, imp)
        } else {
            writeVideoImp(imp)
        }
    }

    open fun writeVideoImp(imp: JsonWriter) {
        imp.name("instl")
        imp.value(1)
        imp.name("video")
        imp.begin(3, "{")

        val mimes = arrayOf("video/mp4", "video/3gpp")
        imp.name("mimes")
        imp.begin(1, "[")
        for (mime in mimes) {
            imp.value(mime)
        }
        imp.end(1, 2, "]")

        imp.name("pos")
        imp.value(7)
        imp.name("placement")
        imp.value(5)

        imp.name("minduration")
        imp.value(5)
        imp.name("maxduration")
        imp.value(61)
        imp.name("linearity")
        imp.value(1)

        // Video is non-skippable only when the format is REWARDED and consentRestriction is not 1.
        // In every other case it is skippable, with skipafter 5.
        if (request.format == AdFormat.REWARDED
            && AdServices.consentInfo.consentRestriction != 1) {
            imp.name("skip")
            imp.value(0)
        } else {
            imp.name("skip")
            imp.value(1)
            imp.name("skipafter")
            imp.value(5)
        }

        imp.end(3, 5, "}")
    }

    open fun writeBannerImp(request: MediationBannerAdRequest, banner: JsonWriter) {
        // Precondition: the request must be a BannerAdRequest2, or this cast throws.
        val bannerRequest = request as BannerAdRequest2
        // 0: banner, 1: leaderboard, 2: MREC, otherwise a custom size
        when (bannerRequest.sizeIndex) {
            0 -> {
                banner.name("w")
                banner.value(320)
                banner.name("h")
                banner.value(50)
            }
            1 -> {
                banner.name("w")
                banner.value(728)
                banner.name("h")
                banner.value(90)
            }
            2 -> {
                banner.name("w")
                banner.value(300)
                banner.name("h")
                banner.value(250)
            }
            else -> {
                // Every sizeIndex outside 0 to 2, negative values included, uses the width and
                // height of bannerSize.
                val customSize = bannerRequest.bannerSize
                banner.name("w")
                banner.value(customSize.width)
                banner.name("h")
                banner.value(customSize.height)
            }
        }
    }

    /**
     * The native request is a fixed string passed as a string value, not as a nested object, so
     * its asset list never changes with the request.
     */
    open fun writeNativeImp(request: MediationNativeAdRequest, imp: JsonWriter) {
        imp.name("native")
        imp.begin(3, "{")
        imp.name("request")
        imp.value(
            "{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[" +
                    "{\"event\":1,\"methods\":[1,2]}]," +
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
                    "{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0," +
                    "\"maxduration\":60,\"protocols\":[2,3]}}]}}"
        )

        // This ver matches the version inside the request string above.
        imp.name("ver")
        imp.value("1.2")

        imp.end(3, 5, "}")
    }

    /**
     * bundle always comes from the application context's package name, and privacypolicy is always
     * 1. storeurl, name and cat are left out when their source is null, and an empty category list
     * writes an empty array.
     */
    open fun writeApp(app: JsonWriter) {
        val packageName = AdServices.contextService.getContext().applicationContext.packageName

        app.name("bundle")
        app.value(packageName)
        val deviceInfo = AdServices.deviceInfo
        deviceInfo.storeUrl?.let {
            app.name("storeurl")
            app.value(it)
        }
        app.name("privacypolicy")
        app.value(1)
        deviceInfo.appName?.let {
            app.name("name")
            app.value(it)
        }

        app.name("ver")
        app.value(deviceInfo.appVersion)
        deviceInfo.categories?.let { categories ->
            app.name("cat")
            app.begin(1, "[")
            for (category in categories) {
                app.value(category)
            }
            app.end(1, 2, "]")
        }
    }

    open fun writeUser(user: JsonWriter) {
        val deviceInfo = AdServices.deviceInfo
        // The id falls back in this order: advertising id, app set id, device id (only when the
        // advertising id is allowed) and then the SDK user id. The advertising id used here is
        // gated by consent the same way device.ifa is.
        val userId = (if (isAdvertisingIdAllowed()) deviceInfo.ifa else null)
            ?: deviceInfo.appSetId
            ?: (if (isAdvertisingIdAllowed()) deviceInfo.deviceId else null)
            ?: AdServices.userId

        // userId is null only when all four sources are null. In that case user has no id, but geo
        // is still written.
        if (userId != null) {
            user.name("id")
            user.value(userId)
        }

        // The same geo object is also written under device, so user and device carry identical geo
        // data.
        user.appendDeviceGeo()
    }

    // Hook for subclasses to add fields to regs.ext
    open fun writeRegsExt(regsExt: JsonWriter) {
    }

    private fun JsonWriter.appendRegsObject() {
        name("regs")
        begin(3, "{")
        val consentInfo = AdServices.consentInfo
        consentInfo.coppa()?.let {
            name("coppa")
            value(if (it) 1 else 0)
        }

        // GDPR comes from consentInfo.isAvailable and is written twice, as regs.gdpr and
        // regs.ext.gdpr, so both places always agree.
        val isGdpr = consentInfo.isAvailable
        name("gdpr")
        value(if (isGdpr) 1 else 0)

        val gppData = AdServices.gppData
        // gpp_sid is written only when a gpp string exists and the section id list is non-empty;
        // without a gpp string, neither key appears.
        gppData.gppString?.let {
            name("gpp")
            value(it)
            val gppIds = gppData.gppSectionIds
            if (gppIds != null && gppIds.isNotEmpty()) {
                name("gpp_sid")
                begin(1, "[")
                for (id in gppIds) {
                    value(id)
                }
                end(1, 2, "]")
            }
        }

        // us_privacy is used only when geography is exactly "ccpa". It then appears both in regs
        // and in regs.ext.
        val usPrivacy =
            if (consentInfo.geography == "ccpa") consentInfo.usPrivacyString()
            else null

        usPrivacy?.let {
            name("us_privacy")
            value(it)
        }

        name("ext")
        begin(3, "{")
        name("gdpr")
        value(if (isGdpr) 1 else 0)
        usPrivacy?.let {
            name("us_privacy")
            value(it)
        }
        // The subclass hook runs after the built-in ext fields and before ext is closed, so it can
        // only add keys to regs.ext.
        writeRegsExt(this)
        end(3, 5, "}")
        end(3, 5, "}")
    }

    /**
     * Opens geo and lets AdServices.geo write its fields into it. Both device and user call this
     * extension.
     */
    private fun JsonWriter.appendDeviceGeo() {
        name("geo")
        begin(3, "{")
        AdServices.geo.write(this)
        end(3, 5, "}")
    }

    /**
     * Each list is written at the top level only when it is non-null, and an empty list gives an
     * empty array. Overrides run after device is closed, so they also write top-level keys.
     */
    open fun writeBlockLists(body: JsonWriter) {
        AdServices.deviceInfo.blockedCategories?.let { list ->
            body.name("bcat")
            body.begin(1, "[")
            for (item in list) {
                body.value(item)
            }
            body.end(1, 2, "]")
        }
        AdServices.deviceInfo.blockedAdvertisers?.let { list ->
            body.name("badv")
            body.begin(1, "[")
            for (item in list) {
                body.value(item)
            }
            body.end(1, 2, "]")
        }
        AdServices.deviceInfo.blockedApps?.let { list ->
            body.name("bapp")
            body.begin(1, "[")
            for (item in list) {
                body.value(item)
            }
            body.end(1, 2, "]")
        }
    }

    companion object {
        @JvmStatic
        fun isPortrait(): Boolean {
            val metrics = AdServices.contextService.getContext().resources.displayMetrics

            return metrics.widthPixels < metrics.heightPixels
        }

        @JvmStatic
        fun writeScreenSize(portrait: Boolean, body: JsonWriter) {
            val deviceType = AdServices.deviceInfo.deviceType
            val shortSide: Int
            val longSide: Int
            // Device types 1 and 4 use a phone-sized screen
            if (deviceType != 1 && deviceType != 4) {
                shortSide = 768
                longSide = 1024
            } else {
                shortSide = 320
                longSide = 480
            }
            if (portrait) {
                body.name("w")
                body.value(shortSide)
                body.name("h")
                body.value(longSide)
                return
            }
            body.name("w")
            body.value(longSide)
            body.name("h")
            body.value(shortSide)
        }
    }
}
