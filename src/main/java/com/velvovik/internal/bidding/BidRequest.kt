/*
 * Runs one HTTP bid for a unit against a fixed endpoint and carries a won bid into content
 * loading. requestBid resets state, copies the main request, then either reuses cached signal data
 * or registers itself and asks the adapter to start; applySignalData then queues work for this
 * unit on AdExecutor. onResponse checks the HTTP status, body, price, markup and currency, storing
 * the parsed bid and a five-minute expiry before reporting the load. After the auction,
 * loadContent fires the win URL, hands billing and markup to the real load and starts it, while
 * sendLossNotice fires the loss URL; both finish with destroyAd, which clears the bid, markup and
 * price.
 */
package com.velvovik.internal.bidding

import android.util.Log
import errors.AdError as AdError2
import okhttp3.Request.Builder as HttpRequest
import okhttp3.Response
import app.util.NativeAdListenerBase
import java.net.SocketException as TransportException
import logging.AdLog
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.source.MediationBiddingSource
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.base.AdExecutor
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlin.math.floor

abstract class BidRequest(
    data: SourceSettings,
    request: AdLoadRequest,
    @JvmField val endpoint: String
) : BidBase(data, request) {

    /**
     * Passed to BidResponse.parse and attached to the content load as cas_bid_auction_id;
     * destroyAd resets it to empty.
     */
    @JvmField
    var auctionId: String = ""

    /**
     * Stays null until a response parses; sendLossNotice and the URL steps of loadContent do
     * nothing without it.
     */
    @JvmField
    var bid: BidResponse? = null

    /**
     * Reused on the next requestBid only when it is non-empty and cache_signals is 1; otherwise it
     * is cleared before new signals are gathered.
     */
    @JvmField
    var signalData = ""

    @Throws(JSONException::class)
    abstract fun buildRequestBody(): String?

    final override fun requestBid(
        mainRequest: AdLoadRequest,
        auctionId: String,
        costPerMille: Double
    ) {
        // Clears the previous error and bid so a new attempt does not report the outcome of the
        // last one.
        lastError = null
        bid = null
        state = 10

        // An empty endpoint fails at once with code 10, without touching the adapter.
        if (endpoint.isEmpty()) {
            onLoadFailed(request, AdError2(10, "Endpoint not set"))
            return
        }

        request.apply {
            this.costPerMille = costPerMille
            this@BidRequest.auctionId = auctionId
            copyFrom(mainRequest)
            // Event 17 is created and run only when the adapter config has bid_track above 0.
            if (isBidTrackEnabled()) {
                AdRequestFactory.createEvent(17, casId)
                    ?.run {
                        logRequest(this@apply)
                        run()
                    }
            }
        }

        if (signalData.isNotEmpty()
            && data.source.config.getIntParameter(0, "cache_signals") == 1
        ) {
            AdLog.log(this, "Apply signal data from cache", Log.VERBOSE)
            applySignalData(signalData)
        } else {
            // Clears the cache so it is not reused, and registers this unit as the bid callback
            // before initAdapter runs.
            signalData = ""
            request.setBidCallback(this)
            request.initAdapter()
        }
    }

    /**
     * Only errors with code 0 may fall back to empty signals. The empty_signals default is 1 for
     * network ids 15 and 25 and 0 otherwise, so those networks go on with empty signals unless the
     * config sets 0; every other error fails the load.
     */
    fun handleError(error: AdError2) {
        if (error.code == 0) {
            val config = data.source.config
            val networkId = config.networkId
            if (config.getIntParameter(
                    if (networkId == 15 || networkId == 25) 1
                    else 0,
                    "empty_signals"
                ) == 1
            ) {
                AdLog.log(this, "Apply empty signal data", Log.VERBOSE)
                applySignalData("")
                return
            }
        }
        onLoadFailed(this.request, error)
    }

    /**
     * Stores the signals, makes this unit the request callback and stamps loadStartTime before
     * queuing an ActionRunnable for this unit on AdExecutor.
     */
    open fun applySignalData(signalData: String) {
        this.signalData = signalData
        request.apply {
            setCallback(this@BidRequest)
            loadStartTime = System.currentTimeMillis()
            AdExecutor.execute(ActionRunnable(this@BidRequest, 5))
        }
    }

    /**
     * A missing adapter or config makes the chain null, and the final comparison with true turns
     * that into false.
     */
    fun isBidTrackEnabled() = request.adapter
        ?.config
        ?.getIntParameter(0, "bid_track")
        ?.let { it > 0 } == true

    /**
     * A configured bid_floor is in cents, so 150 gives 1.5. Otherwise the cost per mille is
     * rounded down to cents: 1.239 becomes floor(123.9) / 100 = 1.23. A price of 0.01 or below
     * yields 0.0 in test mode and 0.01 otherwise.
     */
    fun getBidFloor(): Double {
        val floorValue = request.adapter
            ?.config
            ?.getIntParameter(-1, "bid_floor") ?: -1
        return if (floorValue >= 0) {
            floorValue.toDouble() / 100.0
        } else {
            val costPerMille = request.costPerMille
            if (costPerMille > 0.01) {
                floor(costPerMille * 100) / 100.0
            } else {
                if (AdServices.settings.isTestMode()) 0.0 else 0.01
            }
        }
    }

    open fun isDirectBid(): Boolean {
        return this !is MediationBiddingSource
    }

    /**
     * Empty markup becomes null, which onResponse rejects with reason 7.
     */
    open fun getMarkup(bid: BidResponse): String? {
        return bid.markup.ifEmpty { null }
    }

    /**
     * Receives the raw response body for subclasses; the default ignores it and uses the bid's
     * markup.
     */
    open fun resolveMarkup(bid: BidResponse, body: String): String? {
        return getMarkup(bid)
    }

    open fun onResponse(response: Response) {
        val body = try {
            NativeAdListenerBase.readResponseBody(response)
        } catch (e: Throwable) {
            // A failure while reading the body goes through the same error mapping as a failure
            // during parsing.
            handleFetchError(e)
            return
        }
        val code = response.code
        val request = this.request
        try {
            if (code == 204) {
                request.onError(AdError2.NO_FILL)
                return
            }
            if (code != 200) {
                // A client status such as 404 is reported with code 10; any other non-200 status,
                // e.g. 500, gets code 0, and the message carries the status and body.
                val errorCode = if (code in 400..499) 10
                else 0
                request.onError(AdError2(errorCode, "Invalid Bid request $code $body"))
                return
            }
            if (body == null || body.isEmpty()) {
                AdLog.log(this, "Bid Response with empty json body", Log.VERBOSE)
                request.onError(AdError2.NO_FILL)
                return
            }

            if (AdServices.isDebug()) AdLog.log(this@BidRequest, "(D) Response: $body", Log.VERBOSE)
            // A top-level value that is not an object throws ClassCastException, which the outer
            // catch passes to handleFetchError.
            val json = JSONTokener(body).nextValue() as JSONObject
            val price: BidResponse? = BidResponse.parse(auctionId, json)
            if (price == null) {
                request.onError(
                    AdError2(
                        0,
                        BidResponse.noBidReason(json)
                    )
                )
                return
            }

            val currency = price.currency
            // The bid is stored before the price checks, so failBid's loss notice finds it and can
            // fire the loss URL.
            bid = price
            request.costPerMille = price.price
            // A price under 0.001 becomes 1.0 in test mode; outside test mode it fails with reason
            // 9.
            if (request.costPerMille < 0.001) {
                if (AdServices.settings.isTestMode()) {
                    request.costPerMille = 1.0
                } else {
                    failBid(9)
                    return
                }
            }

            request.markup = resolveMarkup(price, body)
            if (request.markup.isNullOrEmpty()) {
                failBid(7)
                return
            }

            // An empty currency is accepted; any code other than USD fails with reason 10.
            if (currency.isNotEmpty() && currency != "USD") {
                failBid(10)
                return
            }

            expireTime = System.currentTimeMillis() + 300000 // +5min
            request.onAdLoaded(this, null)
        } catch (e: Throwable) {
            handleFetchError(e)
        }
    }

    /**
     * Host, connect, socket, interrupted-I/O and timeout errors map to NETWORK_ERROR. An
     * SSLException is reported by its class name, other IOExceptions by their string form, and
     * anything else, such as a JSON error, is wrapped in a ContentException. The socket branch
     * must stay before the generic IOException branch, because those classes are IOExceptions too.
     */
    fun handleFetchError(error: Throwable) {
        if (AdServices.isDebug() && error is IOException) {
            AdLog.log(
                this,
                "(D) Network error " + Log.getStackTraceString(error),
                Log.DEBUG
            )
        }
        val errorMessage: AdError2 = when (error) {
            is UnknownHostException,
            is ConnectException,
            is TransportException,
            is InterruptedIOException,
            is TimeoutException -> {
                AdError2.NETWORK_ERROR
            }

            is SSLException,
            is NoRouteToHostException ->
                AdError2(
                    0,
                    error.javaClass.simpleName
                )

            is IOException ->
                AdError2(0, error.toString())

            else -> {
                ContentException(
                    "Fetch bid failed",
                    error
                )
            }
        }
        request.onError(errorMessage)
    }

    /**
     * Without markup, or while an operation is in progress, the bid is not ready. On expiry, a
     * listener exception is logged rather than thrown, and the loss notice with reason 2 destroys
     * the ad, so later calls fail at the markup check.
     */
    final override fun isReady(): Boolean {
        if (request.markup == null || isInProgress) return false
        if (expireTime != 0L && expireTime <= System.currentTimeMillis()) {
            try {
                getListener()?.onAdExpired(this)
            } catch (e: Throwable) {
                AdLog.log(this, "Expire " + Log.getStackTraceString(e), Log.ERROR)
            }
            sendLossNotice(2, 33, 0.0)
            return false
        }
        return true
    }

    override fun getCreativeId(): String? {
        return bid?.json?.opt("crid")?.toString()
    }

    /**
     * Ignored, because the creative id is always read from the bid's JSON.
     */
    override fun setCreativeId(creativeId: String?) {}

    /**
     * Clears the bid data on this unit and its request before the base class tears down the rest.
     */
    final override fun destroyAd() {
        expireTime = 0L
        auctionId = ""
        signalData = ""
        bid = null
        request.run {
            markup = null
            costPerMille = 0.0
        }
        super.destroyAd()
    }

    /**
     * Unlike isReady, a zero expireTime counts as expired here, and no expiry or loss notice is
     * sent.
     */
    final override fun isExpired(): Boolean {
        return request.markup == null || expireTime == 0L
                || expireTime < System.currentTimeMillis()
    }

    /**
     * Precision is fixed at 1, and the setter below ignores any other value.
     */
    final override fun getRevenuePrecision(): Int {
        return 1
    }

    final override fun setRevenuePrecision(precision: Int) {
    }

    /**
     * Does nothing without a bid. While an operation is in progress, it keeps the bid and logs
     * instead. Otherwise it fires the loss URL, with the price in both price slots and the reason
     * as text, and then destroys the ad.
     */
    override fun sendLossNotice(reason: Int, winSourceCode: Int, price: Double) {
        val bid = bid ?: return
        if (isInProgress) {
            AdLog.log(this, "Operation Notice Loss not applied", Log.DEBUG)
            return
        }

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.log(
                this,
                "Loss notice reason " + reason + ", won " +
                        NetworkCatalog.findById(winSourceCode).name + ':' +
                        "$" + AdServices.priceFormat.format(price),
                Log.DEBUG
            )
        }

        val lossUrl = bid.formatUrl("lurl", price, price, reason.toString())
        if (lossUrl != null) {
            HttpRequestTask(buildHttpRequest(lossUrl), this).run()
        }

        if (isBidTrackEnabled()){
            AdRequestFactory.createEvent(20, request.casId)
                ?.run {
                    logRequest(this@BidRequest.request)
                    AdExecutor.execute(this)
                }
        }

        destroyAd()
    }

    /**
     * When tracking is on, event 18 records the request's elapsed time as latency; after the base
     * class handles the load, the unit drops its ad reference.
     */
    final override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        if (isBidTrackEnabled()) {
            val loadRequest = this.request
            AdRequestFactory.createEvent(18, loadRequest.casId)
                ?.run {
                    logRequest(loadRequest)
                    val latency = loadRequest.elapsedTime
                    (payload as JsonWriter).run {
                        name("latency")
                        value(latency)
                    }
                    AdExecutor.execute(this)
                }
        }
        super.onAdLoaded(request, ad)
        this.ad = null
    }

    /**
     * The clearing price only rises. Starting from 0, a price of 1.2 sets it and its source, while
     * a later 0.9 changes neither. If it is still below 0.0001, 80% of the own bid is used
     * instead, so a bid of 2.0 gives 1.6.
     */
    override fun loadContent(loadRequest: AdLoadRequest, price: Double, winSourceCode: Int) {
        if (clearingPrice < price) {
            clearingPrice = price
            winSource = winSourceCode
        }

        state = 10
        if (clearingPrice < 0.0001) {
            // Fix wrong bid clearing price
            clearingPrice = request.costPerMille * 0.8
        }

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.log(
                this,
                "Won notice $" +
                        AdServices.priceFormat.format(request.costPerMille) +
                        ", clearing price $" +
                        AdServices.priceFormat.format(clearingPrice) +
                        " from " +
                        NetworkCatalog.findById(winSource).name,
                Log.DEBUG
            )
        }

        bid?.let { bid ->
            val wurl = bid.formatUrl(
                "nurl", bid.price, clearingPrice,
                ""
            )
            // The win URL is fired right away with the bid price and the clearing price.
            wurl?.let { HttpRequestTask(buildHttpRequest(it), this).run() }

            val url = bid.formatUrl("burl", bid.price, clearingPrice, "")
            if (url != null) {
                AdLog.log(this, "Create billing url: $url", Log.VERBOSE)
                // The billing URL is not fired here; it is handed to the content load as a task
                // under cas_bid_bill.
                val bill = HttpRequestTask(buildHttpRequest(url), this)
                loadRequest.setParameter(bill, "cas_bid_bill")
            }
            loadRequest.setParameter(getCreativeId(), "cas_bid_crid")
            request.markup?.let {
                // Price macros in the markup are filled with this unit's cost per mille and the
                // clearing price before the markup goes to the content load.
                loadRequest.markup = bid.applyMacros(
                    it, request.costPerMille, clearingPrice, ""
                )
            }
        }
        loadRequest.setParameter(auctionId, "cas_bid_auction_id")
        if (isBidTrackEnabled()) {
            AdRequestFactory.createEvent(19, request.casId)
                ?.run {
                    logRequest(this@BidRequest.request)
                    AdExecutor.execute(this)
                }
        }
        loadRequest.mediation = data
        // The timeout is in milliseconds, so the default of 50 seconds gives 50000.
        val showTimeout =
            data.source.config.getIntParameter(50, "load_timeout") * 1000
        // The load request is cancelled, then scheduled with the timeout, and only then started.
        loadRequest.cancel()
        AdExecutor.schedule(showTimeout, loadRequest)
        loadRequest.startLoad()
        destroyAd()
    }

    /**
     * OkHttp's header() replaces the User-Agent, while the device user agent and country code are
     * appended only when they are known.
     */
    open fun buildHttpRequest(url: String): HttpRequest {
        return HttpRequest().apply {
            url(url)
            header("User-Agent", "AdMediation/4.5 (+https://mediation.example/sdk)")
            AdServices.deviceInfo.userAgent?.let {
                addHeader("X-Device-User-Agent", it)
            }
            AdServices.geo.countryCode?.let {

                addHeader("X-Country-Code", it)
            }
        }
    }
}
