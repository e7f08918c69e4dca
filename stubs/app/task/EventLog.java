// Stand-in for a renamed ad-SDK internal: the listener of a signals collection.
package app.task;

public interface EventLog {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
