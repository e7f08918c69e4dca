// Stand-in for UMP's debug settings: the debug geography, forced testing and test devices.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub only stores the settings and has no isTestDevice() check, unlike UMP's class.
 */
public final class ConsentDebugSettings {
    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    final int geography;
    final boolean forceTesting;
    final List<String> testDeviceIds;

    private ConsentDebugSettings(Builder builder) {
        geography = builder.geography;
        forceTesting = builder.forceTesting;
        testDeviceIds = builder.testDeviceIds;
    }

    public static final class Builder {
        private int geography;
        private boolean forceTesting;
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            this.geography = geography;
            return this;
        }

        public Builder setForceTesting(boolean forceTesting) {
            this.forceTesting = forceTesting;
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            testDeviceIds.add(id);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
