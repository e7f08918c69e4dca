// Stand-in for a renamed Firebase transport internal: told when an event is scheduled.
package schedulecallbacks;

public interface ScheduleCallback {
    /** Null when the event was scheduled, else why it was not. */
    void onSchedule(Exception error);
}
