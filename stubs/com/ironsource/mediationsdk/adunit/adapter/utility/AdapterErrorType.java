// Stand-in for ironSource's AdapterErrorType: the kind of a custom adapter's load failure.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * This stub has no ADAPTER_ERROR_TYPE_AD_EXPIRED, which ironSource's AdapterErrorType also offers.
 */
public enum AdapterErrorType {
    ADAPTER_ERROR_TYPE_NO_FILL, ADAPTER_ERROR_TYPE_INTERNAL
}
