// Stand-in for a renamed media-player internal (an analytics event for each analytics listener), named by app/dispatch/RunnableDispatcher2.
package player;

public class EventInvocation {
    public EventInvocation(int kind, Object eventTime, DecoderStats counters) {
    }
}
