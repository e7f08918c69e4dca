/*
 * Picks the best bid from an OpenRTB response and fills auction macros into its notice URLs and
 * markup. parse() checks the auction id, walks every seat's bids and keeps the highest-priced one.
 * Each BidResponse reads price and markup from its bid object once, at construction.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * The winning bid of an OpenRTB bid response: price, currency, markup and the notice URLs.
 * Notice URLs and markup take the macros ${AUCTION_PRICE}, ${AUCTION_CLEARING_PRICE} (alias
 * ${AUCTION_MIN_TO_WIN}), ${AUCTION_LOSS}, ${AUCTION_ID}, ${AUCTION_BID_ID}, ${AUCTION_IMP_ID},
 * ${AUCTION_SEAT_ID} and ${AUCTION_CURRENCY}.
 */
class BidResponse(
    val auctionId: String,
    /** The bid object. */
    val json: JSONObject,
    val seat: String,
    val currency: String
) {
    val price: Double = json.optDouble("price", 0.0)
    /**
     * A bid without a price counts as 0.0, and one without adm has empty markup.
     */
    val markup: String = json.optString("adm")

    /** The notice URL under the key ("nurl", "burl", "lurl") with its macros filled, or null. */
    fun formatUrl(key: String, price: Double, clearingPrice: Double, reason: String): String? {
        val url = json.optString(key)
        if (url.isEmpty()) return null
        return applyMacros(url, price, clearingPrice, reason)
    }

    fun applyMacros(text: String, price: Double, clearingPrice: Double, reason: String): String {
        // Text without "${" is returned as is; otherwise each macro is replaced everywhere it
        // occurs. Prices use Double.toString, so 1.5 gives "1.5" and 0.0001 gives "1.0E-4"; a
        // missing bid id or impid becomes empty.
        if (!text.contains("\${")) return text
        return text
            .replace("\${AUCTION_PRICE}", price.toString())
            .replace("\${AUCTION_CLEARING_PRICE}", clearingPrice.toString())
            .replace("\${AUCTION_MIN_TO_WIN}", clearingPrice.toString())
            .replace("\${AUCTION_LOSS}", reason)
            .replace("\${AUCTION_ID}", auctionId)
            .replace("\${AUCTION_BID_ID}", json.optString("id"))
            .replace("\${AUCTION_IMP_ID}", json.optString("impid"))
            .replace("\${AUCTION_SEAT_ID}", seat)
            .replace("\${AUCTION_CURRENCY}", currency)
    }

    companion object {
        /**
         * The highest-priced bid of the response, or null when the response is for another
         * auction or holds no bid.
         */
        @JvmStatic
        fun parse(auctionId: String, response: JSONObject): BidResponse? {
            val id = response.optString("id")
            // A mismatch counts only when both ids are set, so a response without an id is
            // accepted for any auction.
            if (id.isNotEmpty() && auctionId.isNotEmpty() && id != auctionId) return null
            val currency = response.optString("cur")
            var best: BidResponse? = null
            val seats = response.optJSONArray("seatbid") ?: return null
            for (s in 0 until seats.length()) {
                val seat = seats.optJSONObject(s) ?: continue
                val bids = seat.optJSONArray("bid") ?: continue
                for (b in 0 until bids.length()) {
                    // Seats or bids that are not objects are skipped; a missing seat name or cur
                    // becomes empty.
                    val bid = BidResponse(auctionId, bids.optJSONObject(b) ?: continue, seat.optString("seat"), currency)
                    // The comparison is strictly greater, so among equal prices the first bid met
                    // wins.
                    if (best == null || bid.price > best.price) best = bid
                }
            }
            return best
        }

        /** Why the response holds no bid: its OpenRTB no-bid reason code, or a plain text. */
        @JvmStatic
        fun noBidReason(response: JSONObject): String =
            if (response.has("nbr")) "No bid, reason ${response.opt("nbr")}" else "No bid in response"
    }
}
