// Stand-in for a renamed Firebase transport internal: the follow-up task that persists a scheduled event (kind 8).
package grouptasks;

public class GroupTask {
    public final Object scheduler;
    public final Object batch;
    public final Object event;
    public final int kind;
    public GroupTask(Object scheduler, Object batch, Object event, int kind) {
        this.scheduler = scheduler;
        this.batch = batch;
        this.event = event;
        this.kind = kind;
    }
}
