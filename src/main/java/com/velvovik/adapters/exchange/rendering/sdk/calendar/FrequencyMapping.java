/*
 * Holds one lookup table and cannot be instantiated, because its only constructor is private.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar;

/** The rule part of each recurrence frequency, by its index: 1 daily, 2 monthly, 3 weekly, 4 yearly. */
public final class FrequencyMapping {
    public static final int[] rules = {1, 2, 3, 4};

    private FrequencyMapping() {
    }
}
