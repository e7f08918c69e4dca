// Stand-in for a renamed media-player internal: one event, delivered to each registered listener.
package events;

public interface EventInvocation {
    void invoke(Object listener);
}
