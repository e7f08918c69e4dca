// Stand-in for a renamed media-player internal (the player's analytics collector), named by app/dispatch/RunnableDispatcher2.
package player;

public class AnalyticsCollector {
    public final QueueTracker queueTracker = new QueueTracker();

    public Object eventTimeFor(Object periodId) {
        return null;
    }

    public void dispatchEvent(Object eventTime, int event, EventInvocation invocation) {
    }

    /** The player's media period queue. */
    public static class QueueTracker {
        public Object readingPeriodId;
    }
}
