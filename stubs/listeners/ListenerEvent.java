// Stand-in for a renamed media-player internal: a listener event (the Yandex player copy's name for an event invocation).
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
