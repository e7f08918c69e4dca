// Stand-in for an obfuscated AppMetrica location internal: the last known location of a location manager's providers.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 target, LocationManager manager) {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException e) {
                return null;
            }
        }
        return best;
    }
}
