package com.cleversolutions.ads

/**
 * The app's request that the SDK asks for the user's consent when the manager starts; the platform
 * that asks comes from the mediation configuration.
 */
class ConsentFlow
