// Stand-in for a renamed Firebase transport internal: runs work under the event store's guard.
package guarding;

public interface SyncGuard {
}
