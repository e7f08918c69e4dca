// Stand-in for a renamed media-player internal: the player's analytics, which keep the events sent to them.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class MediaMetricsCollector {
    public final QueueTracker queueTracker = new QueueTracker();
    public final List<Object> sent = new ArrayList<>();
    public Object pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
    /**
     * Returns periodId itself; the real collector builds an event time.
     */
    public Object createEventTime(Object periodId) {
        return periodId;
    }
    public void sendEvent(Object eventTime, int eventId, Object event) {
        sent.add(event);
    }
    /** The periods of the media queue. */
    public static class QueueTracker {
        public Object readingPeriod;
    }
}
