// Stand-in for a renamed media-player internal: one batch of playback-info updates and the period it reached.
package playback;

public class MediaPeriodHolder {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object info;
}
