// Stand-in for a renamed media-player internal (the older player copy's clock) that ads/dispatch/CallExchange names.
package clock;

public interface LegacyClock {
    long elapsedRealtime();
}
