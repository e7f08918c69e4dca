// Stand-in for a renamed Firebase transport internal: the event store, which runs a task under its guard.
package eventstore;

public interface EventStore extends guarding.SyncGuard {
    Object runGuarded(grouptasks.GroupTask task);
}
