package com.velvovik.mediation

/** The user's privacy choices that adapters hand on to their networks. */
interface PrivacyInfo {
    /** Consent for the network with this id: true, false, or null when unknown. */
    fun getConsent(networkId: Int): Boolean?

    /** Child-directed treatment: true, false, or null when unknown. */
    fun coppa(): Boolean?
}
