/*
 * Age audience values; reordering the constants changes the restriction the SDK receives.
 */
package com.cleversolutions.ads

/** Who the app is for; the ordinal is the SDK's age restriction (0 unknown, 1 children, 2 not children). */
enum class Audience {
    UNDEFINED, CHILDREN, NOT_CHILDREN
}
