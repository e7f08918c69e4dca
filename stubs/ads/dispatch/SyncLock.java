// Stand-in for a renamed media-player internal: the lock a player copy's events wait for.
package ads.dispatch;

public class SyncLock {
}
