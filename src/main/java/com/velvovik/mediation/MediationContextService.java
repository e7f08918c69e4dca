package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The application and the activity the ads use. */
public interface MediationContextService {
    /** The application, or null before the SDK gets one. */
    Application getApplication();

    /** The resumed activity, else the application; throws when neither is known. */
    Context getContext();

    /** The resumed activity, or null when none is in the foreground. */
    Activity getActivity();
}
