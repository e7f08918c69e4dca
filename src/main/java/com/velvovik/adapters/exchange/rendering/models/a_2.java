/*
 * Two tracking event kinds. They key models/c_2's tracking map and fill i_2's event log.
 */
package com.velvovik.adapters.exchange.rendering.models;

/** The tracking events of an exchange creative. */
public enum a_2 {
    CLICK, IMPRESSION
}
