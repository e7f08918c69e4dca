/*
 * Plain mutable holder for duration, position and percentage, without checks.
 */
package ads.dispatch;

public final class ProgressState {
    public long durationUs;
    public float percent;
    public long positionUs;
}
