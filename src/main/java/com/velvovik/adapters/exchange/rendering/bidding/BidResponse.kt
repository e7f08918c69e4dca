package com.velvovik.adapters.exchange.rendering.bidding

/**
 * A won exchange bid as the renderer takes it: its markup, HTML or VAST, and whether it is a video
 * (SOMA) creative.
 */
open class BidResponse(val markup: String, val isSOMAAds: Boolean)
