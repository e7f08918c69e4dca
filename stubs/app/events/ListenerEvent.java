// Stand-in for a renamed media-player internal (an event handed to each registered listener), named by app/dispatch/VolumeCallback.
package app.events;

public interface ListenerEvent {
    void invoke(Object listener);
}
