// Stand-in for Google's datatransport alarm receiver: the static field that the app's deferred start task reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
