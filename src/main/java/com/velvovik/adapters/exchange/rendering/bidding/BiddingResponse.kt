package com.velvovik.adapters.exchange.rendering.bidding

/** A won bid shown inline: its size in dp (0 for the slot's size), and whether it is a VAST video. */
class BiddingResponse(markup: String, var width: Int, var height: Int, val isVideo: Boolean) :
    BidResponse(markup, isVideo)
