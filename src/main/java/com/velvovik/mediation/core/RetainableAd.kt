package com.velvovik.mediation.core

/** A won bid that stays on its unit while its content loads. */
interface RetainableAd : BiddingAd
