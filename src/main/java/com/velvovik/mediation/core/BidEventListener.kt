package com.velvovik.mediation.core

/** What an adapter returns for a load: the ad itself, or a loader that reports to the request. */
interface BidEventListener
