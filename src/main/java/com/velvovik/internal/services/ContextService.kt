/*
 * Keeps the Application and a weak reference to the last resumed activity up to date by
 * registering for lifecycle callbacks on whichever Application was attached last. getContext
 * prefers that activity while it is alive and not finishing, falls back to the Application, and
 * throws when neither exists. Tasks queued through runWhenActivityReady run on the main thread
 * inside the next onActivityResumed.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.util2.AdLog
import com.velvovik.mediation.MediationContextService
import java.lang.ref.WeakReference

/**
 * The application and its resumed activity, tracked through the activity lifecycle. Tasks that
 * wait for an activity run when the next one resumes.
 */
class ContextService : MediationContextService, Application.ActivityLifecycleCallbacks {
    private var app: Application? = null
    /**
     * Weak, so a finished activity can still be garbage-collected.
     */
    private var resumed: WeakReference<Activity>? = null
    /**
     * Guarded by its own monitor and emptied on every resume.
     */
    private val waiting = ArrayList<Runnable>()

    /** The activity a screen ad was asked to show in, kept until the next show. */
    @JvmField
    var showActivity: WeakReference<Activity>? = null

    override fun getApplication(): Application? = app

    /**
     * A finishing or destroyed activity counts as none.
     */
    override fun getActivity(): Activity? = resumed?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    override fun getContext(): Context = getActivity() ?: app ?: throw IllegalStateException("Application context not found")

    /** Opens a link in the browser from the current context (a tapped link text, app/tasks/ActionClickListener kind 16). */
    fun L(url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        // NEW_TASK lets startActivity work when the context is the Application rather than an
        // activity.
        getContext().startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Takes the context's application, and an activity as the resumed one until another resumes. */
    fun attach(context: Context) {
        // Only fills an empty slot; the next resume replaces it.
        if (context is Activity && resumed?.get() == null) resumed = WeakReference(context)
        // The application context is tried first, then the context itself; if neither is an
        // Application, the method returns early.
        val application = context.applicationContext as? Application ?: context as? Application ?: return
        // Switching applications moves the registration, so callbacks from the old Application
        // stop.
        if (app !== application) {
            app?.unregisterActivityLifecycleCallbacks(this)
            app = application
            application.registerActivityLifecycleCallbacks(this)
        }
    }


    /** Queues the task for the next resumed activity; false when there is no application to watch. */
    fun runWhenActivityReady(task: Runnable): Boolean {
        // Without an application no resume will ever arrive, so the caller must deal with the task
        // itself.
        if (app == null) return false
        synchronized(waiting) { waiting.add(task) }
        return true
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
        // Copied and cleared under the lock, then run outside it, so a task can queue another for
        // the following resume without changing the list being iterated.
        val tasks = synchronized(waiting) { ArrayList(waiting).also { waiting.clear() } }
        // Tasks run in order on the callback thread, before handleSingleTaskLaunch.
        for (task in tasks) task.run()
        // While a screen ad is on screen, an activity that comes back may mean the ad's activity went away.
        try {
            AdLog.handleSingleTaskLaunch(activity)
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only if it still points at this activity, so destroying an older
        // activity keeps the newer one.
        if (resumed?.get() === activity) resumed = null
    }

    /**
     * The remaining callbacks are required by the interface and need no work here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
