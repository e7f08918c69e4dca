/*
 * Serves four separate jobs, and each one reads the four untyped slots as its own types. For
 * action modes, callback is a framework ActionMode.Callback, context a Context, pending the list
 * of mode wrappers and extra a map of wrapped menus, so support-library action mode events reach
 * the framework callback. For pager accessibility, callback and context are the next and previous
 * page commands and extra is the pager. The two permission checks cache their Boolean results in
 * pending and context, and ad loading uses callback as a lock, extra as the current request,
 * context as a queue and pending as the native loader list.
 */
package adcontent

import android.content.Context
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.ContentLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.EventService
import com.velvovik.sdk.AdFormat

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.BaseActionMode
import app.task.AdEvent
import androidx.collection.SimpleArrayMap
import logging.AdLog
import menu.MenuBuilder
import menu.MenuItemWrapper
import menu.MenuWrapper
import pager.PagerView
import pageraction.NextPageCommand
import pagercommand.PreviousPageCommand
import supportmenu.SupportMenuItem
import viewcompat.ViewAccessibilityCompat

import kotlin.collections.ArrayDeque

/**
 * Multi-purpose holder: depending on how it was constructed, the four slots hold
 * action mode state, permission flags, pager accessibility state or the ad load queue.
 */
@Suppress("UNCHECKED_CAST")
class AdLoadCoordinator : ActionModeCallback {
    /**
     * Holds the framework ActionMode.Callback, the NextPageCommand or the lock object for ad
     * loading, depending on which methods use the instance.
     */
    @JvmField var callback: Any? = null
    /**
     * Holds the Context for wrappers, the PreviousPageCommand, the cached wake lock result or the
     * queue of waiting ad requests.
     */
    @JvmField var context: Any? = null
    /**
     * Holds the action mode wrapper list, the cached network state result or the list of native
     * loaders.
     */
    @JvmField var pending: Any? = null
    /**
     * Holds the wrapped menu map, the PagerView or the ad request that is loading now.
     */
    @JvmField var extra: Any? = null
    // The session app.dispatch2.DispatchRunnable kind 3 schedules the coordinator's callback on.
    @JvmField var session: Any? = null

    constructor(callback: Any?, context: Any?, pending: Any?, extra: Any?) {
        this.callback = callback
        this.context = context
        this.pending = pending
        this.extra = extra
    }

    /**
     * Mode 2 builds the ad loading state: a plain lock object, an empty request queue and a native
     * loader list, with extra left null so that no request counts as loading. Any other mode
     * leaves the first three slots null and puts a java.util.ArrayDeque in extra.
     */
    constructor(mode: Int) {
        when (mode) {
            2 -> {
                callback = Any()
                context = ArrayDeque<Any?>()
                pending = ArrayList<Any?>()
            }
            else -> {
                callback = null
                context = null
                pending = null
                extra = java.util.ArrayDeque<Any?>()
            }
        }
    }

    constructor()

    companion object {
        @JvmField
        var instance: AdLoadCoordinator? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AdLoadCoordinator {
            // Synchronized on the companion, so two threads racing here cannot both create an
            // instance, and every later call returns the same object.
            return instance ?: AdLoadCoordinator(0).apply { instance = this }
        }
    }

    /**
     * Searches by identity, not equals, and remembers a new wrapper for any mode it has not seen.
     * The same BaseActionMode then maps to the same wrapper across create, prepare, click and
     * destroy. The list skips null entries and only grows, because no path here removes wrappers.
     */
    fun getActionModeWrapper(mode: BaseActionMode): ActionModeWrapper {
        val wrappers = pending as ArrayList<ActionModeWrapper?>
        val actionModeWrapper = wrappers.find { it != null && it.wrappedMode === mode }
        if (actionModeWrapper == null) {
            val newWrapper = ActionModeWrapper(context as Context?, mode)
            wrappers.add(newWrapper)
            return newWrapper
        }
        return actionModeWrapper
    }

    override fun onDestroyActionMode(mode: BaseActionMode) {
        (callback as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun onPrepareActionMode(mode: BaseActionMode, menu: Menu): Boolean {
        val actionModeCallback = callback as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = extra as SimpleArrayMap<Menu, Menu?>
        // Wrapped menus are cached per original menu, so repeated prepare calls pass the callback
        // the same wrapper. Only a cache miss needs the menu to be a MenuBuilder.
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(context as Context?, menu as MenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return actionModeCallback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    override fun onCreateActionMode(mode: BaseActionMode, menu: Menu): Boolean {
        val actionModeCallback = callback as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menus = extra as SimpleArrayMap<Menu, Menu?>
        // Shares the menu cache with onPrepareActionMode, so create and prepare pass the callback
        // the same wrapper for a given menu.
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(context as Context?, menu as MenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return actionModeCallback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * A new MenuItemWrapper is built on each click, unlike menus, which are cached.
     */
    override fun onActionItemClicked(mode: BaseActionMode, item: MenuItem): Boolean =
        (callback as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            MenuItemWrapper(context as Context?, item as SupportMenuItem)
        )

    fun onPageScrolled() {
        val previousCommand = context as PreviousPageCommand
        val nextCommand = callback as NextPageCommand
        val pager = extra as PagerView
        var actionPageBackward = android.R.id.accessibilityActionPageLeft
        // All four page actions are removed first, so no action is left behind when the pager
        // reaches an end, loses its adapter or changes orientation.
        ViewAccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageLeft, pager)
        ViewAccessibilityCompat.notifyAccessibilityStateChanged(0, pager)
        ViewAccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageRight, pager)
        ViewAccessibilityCompat.notifyAccessibilityStateChanged(0, pager)
        ViewAccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageUp, pager)
        ViewAccessibilityCompat.notifyAccessibilityStateChanged(0, pager)
        ViewAccessibilityCompat.removeActionWithId(android.R.id.accessibilityActionPageDown, pager)
        ViewAccessibilityCompat.notifyAccessibilityStateChanged(0, pager)
        if (pager.adapter == null) {
            return
        }
        val itemCount = pager.adapter!!.itemCount
        // With no items or with user input off, the pager keeps no page actions.
        if (itemCount == 0 || !pager.userInputEnabled) {
            return
        }

        // Orientation 0 is handled as horizontal. In RTL layout the directions swap: forward
        // becomes PageLeft and backward becomes PageRight.
        if (pager.orientation == 0) {
            val isRtl = pager.recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val actionPageForward =
                if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                actionPageBackward = android.R.id.accessibilityActionPageRight
            }
            // Example: with 3 items, currentItem 2 gets only the backward action, currentItem 0
            // only the forward one, and currentItem 1 both.
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibilityCompat.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(actionPageForward, null),
                    nextCommand
                )
            }
            if (pager.currentItem > 0) {
                ViewAccessibilityCompat.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(actionPageBackward, null),
                    previousCommand
                )
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                ViewAccessibilityCompat.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null),
                    nextCommand
                )
            }
            if (pager.currentItem > 0) {
                ViewAccessibilityCompat.replaceAccessibilityAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null),
                    previousCommand
                )
            }
        }
    }

    fun checkNetworkStatePermission(context: Context): Boolean {
        // A null pending means not checked yet. The result is cached as a Boolean, and 0 is
        // PackageManager.PERMISSION_GRANTED.
        if ((pending as Boolean?) == null) {
            pending = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // While the permission is missing, the debug message is written on every call, not only
        // the first.
        if (!(pending as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return pending as Boolean
    }

    fun checkWakeLockPermission(context: Context): Boolean {
        // Works like checkNetworkStatePermission but caches its result in the context slot.
        if ((this.context as Boolean?) == null) {
            this.context = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(this.context as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.context as Boolean
    }

    /**
     * Starts loading at once when no request is current. Otherwise it queues the request, and
     * native loaders are also recorded in pending.
     */
    fun loadAd(loader: ContentLoader, mainAd: MainAdAdapter) {
        val request = loader.adRequest
        val isNative = request.format == AdFormat.NATIVE
        request.setCallback(loader)

        // A different request already loading puts this one in the queue instead.
        var queued = false
        // Holding the lock makes checking the current request and either taking it over or queuing
        // a single step, so two callers cannot both become current.
        synchronized(callback as Any) {
            val currentRequest = extra as AdLoadRequest?
            if (currentRequest == null) {
                extra = request
                if (isNative) (pending as ArrayList<Any?>).add(loader)
            } else if (currentRequest !== request) {
                val queue = context as ArrayDeque<AdLoadRequest>
                // A request already in the queue is not added twice, but the caller still gets the
                // queued log and returns.
                if (!queue.contains(request)) {
                    queue.add(request)
                    if (isNative) (pending as ArrayList<Any?>).add(loader)
                }
                queued = true
            }
        }
        if (queued) {
            AdLog.log(
                request,
                "Another ad is already in the process of loading. The next loading will continue after the current one is completed.",
                Log.DEBUG
            )
            return
        }
        try {
            request.setCallback(loader)
            request.initAdapter()
        } catch (e: Throwable) {
            // An initialization failure goes to the loader wrapped in a ContentException, and no
            // analytics event is created.
            loader.onLoadFailed(request, ContentException("Load ad content", e))
            return
        }
        // Rewarded loaders are always reported as rewarded, whatever the request format holds.
        val usedFormat =
            if (loader is com.velvovik.internal.content.screen.RewardedScreenAd) AdFormat.REWARDED else request.format
        // createEvent may return null, and then the load is not logged.
        val event: AdEvent? = mainAd.binding.eventService.createEvent(0)
        if (event != null) {
            event.logFormat(usedFormat)
            val payload = event.payload as JsonWriter
            // Only loadMode values 0 to 3 produce a load_mode entry. Other values omit it.
            val loadMode = when (loader.loadMode) {
                0 -> "M"
                1 -> "A"
                2 -> "R"
                3 -> "I"
                else -> null
            }
            if (loadMode != null) {
                payload.name("load_mode")
                payload.value(loadMode)

            }
            // Runs only after the format and optional load_mode have been written into the
            // payload.
            event.run()
        }
    }
}
