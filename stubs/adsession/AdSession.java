// Stand-in for a renamed library internal (the session a coordinator schedules on), named by app/dispatch2/DispatchRunnable.
package adsession;

public class AdSession {
}
