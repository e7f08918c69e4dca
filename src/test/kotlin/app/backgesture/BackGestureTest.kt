/*
 * Tests predictive-back support for sheets. BottomBackAnimation and SideBackAnimation scale a
 * sheet with gesture progress and counter-scale its child, and a reset animator or listener
 * restores every value to 1. The callback helpers each register one back callback on the view's
 * dispatcher and forward its events to a BackProgressCallback. The sheet is laid out at 400 by 800
 * with its child starting at y 100, so each expected scale is an animation's max distance divided
 * by those sizes.
 */
package app.backgesture

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import backevent.BackEventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackGestureTest {
    init {
        // Runs before the property initializers below, because Kotlin runs init blocks and
        // initializers in source order. The activity must be built with back-callback support
        // already on.
        ShadowApplication.setEnableOnBackInvokedCallback(true)
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val child = View(activity)
    private val sheet = FrameLayout(activity).apply { addView(child) }

    /**
     * The views are not measured by a window, so their bounds are set by hand; the animations read
     * width and height from these bounds.
     */
    private fun layOut() {
        sheet.layout(0, 0, 400, 800)
        child.layout(0, 100, 400, 800)
    }

    @Test
    fun bottomSheetShrinksTowardItsBottomEdgeAndResets() {
        layOut()
        val animation = BottomBackAnimation(sheet)
        animation.updateProgress(1f)

        val scaleX = 1 - animation.maxScaleXDistance / 400
        val scaleY = 1 - animation.maxScaleYDistance / 800
        assertEquals(scaleX, sheet.scaleX, 1e-4f)
        assertEquals(scaleY, sheet.scaleY, 1e-4f)
        // A pivot at the sheet's bottom, 800, keeps its bottom edge in place while it shrinks.
        assertEquals(800f, sheet.pivotY)
        // The child is stretched vertically by scaleX over scaleY, which offsets the sheet's
        // uneven shrink in the two directions.
        assertEquals(scaleX / scaleY, child.scaleY, 1e-4f)
        // -100 is the sheet's top edge in the child's coordinates, since the child begins at y
        // 100.
        assertEquals(-100f, child.pivotY)

        // Calling start then end jumps the reset animator straight to its final values.
        animation.createResetAnimator().apply { start(); end() }
        assertEquals(listOf(1f, 1f, 1f), listOf(sheet.scaleX, sheet.scaleY, child.scaleY))
    }

    @Test
    fun sideSheetShrinksOrGrowsBySwipeEdgeAndResets() {
        layOut()
        val animation = SideBackAnimation(sheet)
        // A left swipe edge with false shrinks the sheet about its left edge, pivot 0.
        animation.applySideProgress(1f, Gravity.LEFT, false)
        assertEquals(0f, sheet.pivotX)
        assertEquals(1 - animation.maxScaleXShrinkDistance / 400, sheet.scaleX, 1e-4f)

        animation.applySideProgress(1f, Gravity.LEFT, true)
        val grow = animation.maxScaleXGrowDistance / 400
        // With true the sheet grows by the grow distance over its width, and the child shrinks by
        // the same fraction.
        assertEquals(1 + grow, sheet.scaleX, 1e-4f)
        assertEquals(1 - grow, child.scaleX, 1e-4f)

        // A hand-set offset checks that the end listener clears translation as well as scale.
        sheet.translationX = 30f
        // The end callback is called directly, so the reset is tested without running an
        // animation.
        SideContainerResetListener(animation, true, Gravity.LEFT).onAnimationEnd(ValueAnimator())
        assertEquals(listOf(0f, 1f, 1f, 1f, 1f), listOf(sheet.translationX, sheet.scaleX, sheet.scaleY, child.scaleX, child.scaleY))
    }

    @Test
    fun helpersRegisterOneCallbackThatReachesTheProgressCallbackUntilUnregistered() {
        val events = mutableListOf<String>()
        val progress = object : BackProgressCallback {
            override fun startBackProgress(backEvent: BackEventData) { events += "start ${backEvent.event.progress}" }
            override fun updateBackProgress(backEvent: BackEventData) { events += "update ${backEvent.event.progress}" }
            override fun cancelBackProgress() { events += "cancel" }
            override fun handleBackInvoked() { events += "invoked" }
        }
        activity.setContentView(sheet)
        // The dispatcher's top callback shows what each helper registered and confirms its
        // removal.
        val dispatcher = sheet.viewRootImpl.onBackInvokedDispatcher

        // The API 33 helper registers a plain callback, the API 34 one an animation callback.
        for (helper in listOf(BackCallbackHelper(), BackCallbackHelperImpl())) {
            helper.register(progress, sheet, true)
            val registered = helper.callback
            // A second register on the same view keeps the first callback rather than adding
            // another.
            helper.register(progress, sheet, false)
            assertSame(registered, helper.callback)
            assertSame(registered, dispatcher.topCallback)

            // The API 33 helper's plain callback has no progress methods, so these calls are
            // skipped for it.
            val animated = registered as? OnBackAnimationCallback
            animated?.onBackStarted(BackEvent(0f, 0f, 0f, BackEvent.EDGE_LEFT))
            animated?.onBackProgressed(BackEvent(10f, 0f, 0.5f, BackEvent.EDGE_LEFT))
            animated?.onBackCancelled()
            registered.onBackInvoked()

            helper.unregister(sheet)
            assertNull(helper.callback)
            assertNotSame(registered, dispatcher.topCallback)
            // Progress after unregistering is dropped.
            animated?.onBackProgressed(BackEvent(10f, 0f, 0.7f, BackEvent.EDGE_LEFT))
        }
        // The plain callback records only invoked. The animation callback records the whole
        // sequence, and the 0.7 progress sent after unregistering adds nothing.
        assertEquals(listOf("invoked", "start 0.0", "update 0.5", "cancel", "invoked"), events)
    }
}
