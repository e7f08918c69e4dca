// Stand-in for the OpenRTB 2.5 bid endpoints of the SDK's server-to-server sources (outside this
// repository), on this machine. Each POST is a bid request, answered from its content: one bid per
// imp, priced at the imp's bid floor (0.01 USD at least), its markup made from the imp (native, asked
// by a native object or by ext.ad_type "native": an OpenRTB native 1.2 response with a text for each
// title and data asset asked for, a title and a description where none are, and an impression
// tracker; otherwise an HTML page, full screen for an interstitial imp, else the banner's size), with
// win, billing and loss notice URLs back to this server; a request without imps gets 204 (no bid).
// GETs (notices, clicks) are kept in `notices`. The SDK is pointed here with the system property
// "cas.bid.url".
package openrtb

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.Collections

class BidServer {
    val notices: MutableList<String> = Collections.synchronizedList(ArrayList())
    private var server: HttpServer? = null
    private var base = ""

    /** Starts serving on 127.0.0.1 (port 0 = any free port); returns the bid endpoint's URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        base = "http://127.0.0.1:${http.address.port}"
        return "$base/openrtb2/auction"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            notices.add(exchange.requestURI.toString())
            exchange.sendResponseHeaders(204, -1)
            return
        }
        val (status, body) = try {
            answer(JSONObject(exchange.requestBody.readBytes().decodeToString()))
        } catch (e: Exception) {
            400 to "Invalid bid request: ${e.message}"
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun answer(request: JSONObject): Pair<Int, String> {
        val imps = request.optJSONArray("imp") ?: JSONArray()
        if (imps.length() == 0) return 204 to ""
        val bids = JSONArray()
        for (i in 0 until imps.length()) {
            val imp = imps.getJSONObject(i)
            val impId = imp.optString("id")
            val markup = markup(imp)
            bids.put(
                JSONObject().put("id", "bid-$impId").put("impid", impId)
                    .put("price", maxOf(imp.optDouble("bidfloor", 0.0), 0.01))
                    .put("adm", markup).put("crid", "cr-" + imp.optString("tagid"))
                    .put("nurl", "$base/win?imp=$impId&price=\${AUCTION_PRICE}")
                    .put("burl", "$base/bill?imp=$impId&price=\${AUCTION_PRICE}")
                    .put("lurl", "$base/loss?imp=$impId&reason=\${AUCTION_LOSS}")
                    .put("ext", JSONObject().put("signaldata", markup))
            )
        }
        return 200 to JSONObject().put("id", request.optString("id")).put("cur", "USD")
            .put("seatbid", JSONArray().put(JSONObject().put("seat", "stand-in").put("bid", bids))).toString()
    }

    private fun markup(imp: JSONObject): String {
        val text = "Ad " + imp.optString("tagid")
        val native = imp.optJSONObject("native")
        if (native != null || imp.optJSONObject("ext")?.optString("ad_type") == "native") {
            val asked = JSONObject(native?.optString("request", "{}") ?: "{}").let { it.optJSONObject("native") ?: it }
            val list = asked.optJSONArray("assets") ?: JSONArray()
                .put(JSONObject().put("id", 1).put("title", JSONObject()))
                .put(JSONObject().put("id", 2).put("data", JSONObject().put("type", 2)))
            val assets = JSONArray()
            for (i in 0 until list.length()) {
                val asset = list.getJSONObject(i)
                val answer = JSONObject().put("id", asset.optInt("id"))
                when {
                    asset.has("title") -> assets.put(answer.put("title", JSONObject().put("text", text)))
                    asset.has("data") -> assets.put(answer.put("data",
                        JSONObject().put("type", asset.getJSONObject("data").opt("type")).put("value", text)))
                }
            }
            return JSONObject().put("native", JSONObject().put("ver", "1.2").put("assets", assets)
                .put("link", JSONObject().put("url", "$base/click?imp=${imp.optString("id")}"))
                .put("imptrackers", JSONArray().put("$base/imp?imp=${imp.optString("id")}"))).toString()
        }
        val banner = imp.optJSONObject("banner")
        val size = if (imp.optInt("instl") == 1 || banner == null) "width:100%;height:100%"
        else "width:${banner.optInt("w")}px;height:${banner.optInt("h")}px"
        return "<html><body style=\"margin:0\"><div style=\"$size\">$text</div></body></html>"
    }
}
