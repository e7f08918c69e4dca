package com.velvovik.mediation.core

/** The request an adapter initializes for; it is the adapter's AdConfig. */
interface InitRequest : MediationCallbacks
