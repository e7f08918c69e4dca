/*
 * Builds the consent UI and the default platform. createConsentDialog constructs a
 * BottomSheetDialog and configures it entirely through reflection, so a missing constructor or
 * method surfaces as one of the declared reflective exceptions.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pro.best.active.group.app.R
import java.lang.reflect.InvocationTargetException

object ConsentPlatformFactory {

    @Throws(
        IllegalAccessException::class, 
        InstantiationException::class, 
        NoSuchMethodException::class, 
        InvocationTargetException::class
    )
    /**
     * The sheet cannot be cancelled, animates on dismiss and shows the consent layout, and its
     * behavior is locked expanded and not draggable.
     */
    fun createConsentDialog(activity: Activity): Dialog = BottomSheetDialog::class.java
        .getConstructor(Context::class.java)
        .newInstance(activity)
        .apply {
            BottomSheetDialog::class.java.getMethod("setCancelable", Boolean::class.java)
                .invoke(this, false)
            BottomSheetDialog::class.java.getMethod("setDismissWithAnimation", Boolean::class.java)
                .invoke(this, true)
            BottomSheetDialog::class.java.getMethod("setContentView", Int::class.java)
                .invoke(this, R.layout.cas_consent_layout)

            val behavior = BottomSheetDialog::class.java.getMethod("getBehavior").invoke(this)
            // The behavior's setters are looked up on its runtime class, not on
            // BottomSheetBehavior.
            behavior::class.java.apply {
                getMethod("setDraggable", Boolean::class.java).invoke(behavior, false)
                getMethod("setState", Int::class.java).invoke(behavior, BottomSheetBehavior.STATE_EXPANDED)
            }
        }

    /**
     * Always returns the Google UMP implementation, built from the given context.
     */
    fun createPlatform(context: Context): ConsentPlatform = UmpConsentPlatform(context)
}
