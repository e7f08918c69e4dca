// Stand-in for the Google Mobile Ads init status.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, which the real status offers for each adapter.
 */
public interface InitializationStatus {
}
