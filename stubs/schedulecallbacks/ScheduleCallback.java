// Stand-in for a renamed Firebase transport internal: told when an event is scheduled.
package schedulecallbacks;

public interface ScheduleCallback {
}
