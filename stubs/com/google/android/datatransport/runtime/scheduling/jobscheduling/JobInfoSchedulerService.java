// Stand-in for Firebase transport's JobInfoSchedulerService (its upload job is not rebuilt), named by app/dispatch/RunnableDispatcher2.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Does no upload work, unlike the real service.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
