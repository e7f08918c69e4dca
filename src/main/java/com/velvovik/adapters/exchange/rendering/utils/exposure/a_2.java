/*
 * Holds one float and writes it by hand as a one-key JSON object; for example, 37.5 gives
 * {"exposedPercentage":37.5}.
 */
package com.velvovik.adapters.exchange.rendering.utils.exposure;

/** How much of an ad's view is exposed, in percent, as MRAID reports it. */
public class a_2 {
    public float exposedPercentage;
    @Override
    public String toString() {
        return "{\"exposedPercentage\":" + exposedPercentage + "}";
    }
}
