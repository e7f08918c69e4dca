// Stand-in for ironSource's own InMobi adapter's init listener, named by ads/dispatch2/DispatchRunnable's last case.
package com.ironsource.adapters.inmobi;

public interface InMobiInitListener {
}
