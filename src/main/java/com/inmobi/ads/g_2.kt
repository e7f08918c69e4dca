/*
 * Runs the join screen's link-opening step when invoked. Any other kind does nothing, and a null
 * link is passed on as is.
 */
package com.inmobi.ads

import com.pro.best.active.group.app.JoinActivity
import gb.LinkOpener

/** The join screen's "open the link" step, run after an interstitial closes (kind 14). */
class g_2(private val kind: Int, private val activity: JoinActivity, private val link: String?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> LinkOpener.open(activity, link)
        }
    }
}
