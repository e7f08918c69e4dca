/*
 * Both references are mutable, nullable Java fields, so callers must null-check get() because
 * either target may be collected.
 */
package com.velvovik.adapters.exchange.rendering.loading

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds an object, and the activity it works in, without keeping either alive. */
class WeakTaskHolder(@JvmField var reference: WeakReference<*>?) {
    @JvmField
    var activityRef: WeakReference<Activity>? = null
}
