package com.velvovik.internal.bidding.source

/** Marks an Int naming the bidder protocol of an S2S source: the OpenRTB 2.x minor version. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class Bidder
