/*
 * One click listener whose kind selects among four actions, with four untyped slots that each
 * branch casts to its own types, so a caller must pair a kind with matching arguments or the casts
 * throw. Kind 0 applies a track override to a player and closes the picker dialog. Kinds 1 and 2
 * forward the click to static handlers. Any other kind shows a non-cancelable loading dialog,
 * launches the group image load on the main dispatcher, and flips the group's cached flag.
 */
package app.tasks

import ads.dispatch.l0_2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tasks.g_2
import app.tasks.p_2
import bb.i0_2
import com.applovin.impl.b2_2
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.core.model.ewf
import com.bytedance.sdk.openadsdk.core.qx.qx
import com.pro.best.active.group.app.R
import app.group.ui.Group
import app.group.ui.GroupViewHolder
import app.group.ui.GroupsAdapter
import androidx.appcompat.app.AlertDialog.Builder as h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import r1.m0
import r1.s0_2
import r1.t0_2

/**
 * The slots have no fixed meaning; onClick casts them differently per kind.
 */
class ClickHandler(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Kind 0 needs a non-null player and option, or the !! operators throw; nothing
                // happens unless G(29) returns true.
                val abstractTrackSelection = this.primary as g_2?
                val player = this.secondary as m0?
                val trackGroup = this.tertiary as s0_2?
                val trackOption = this.quaternary as p_2?
                val localPlayer = player as b6.a_2?
                if (localPlayer!!.G(29)) {
                    // The same player object is cast again to l0_2 to read and replace its
                    // parameters, so it must implement both types.
                    val localView = localPlayer as l0_2
                    val trackParameters = localView.g0()!!
                    // A builder is seeded from the current parameters; one override is added, and
                    // the result is set back on the player through p0.
                    val trackParametersBuilder = n2.i_2(trackParameters)
                    val override = t0_2(
                        trackGroup!!, i0_2.s(
                            trackOption!!.b
                        )
                    )
                    val group = override.a
                    trackParametersBuilder.a(group.c)
                    // The override is stored under its own group, so a later choice for the same
                    // group overwrites this map entry.
                    trackParametersBuilder.q.put(group, override)
                    trackParametersBuilder.e(trackOption.a.b.c)
                    localView.p0(n2.j(trackParametersBuilder))
                    val language = trackOption.c
                    // Only selection kind 0 stores the language in slot 1 of j; other kinds skip
                    // this but still dismiss the dialog.
                    when (abstractTrackSelection!!.k) {
                        0 -> {
                            abstractTrackSelection.l.g.j[1] = language
                        }

                        else -> {}
                    }

                    // Dismissal happens only on the G(29) path; otherwise the dialog stays open.
                    abstractTrackSelection.j.l.dismiss()
                }
            }

            1 -> b2_2.U(
                this.primary as b2_2?,
                this.secondary as com.applovin.impl.sdk.ad.b_2?,
                this.tertiary as com.applovin.impl.sdk.l_2?,
                this.quaternary as Activity?,
                view
            )

            2 -> TTWebsiteActivity.a(
                this.primary as TTWebsiteActivity?,
                this.secondary as qx?,
                this.tertiary as String?,
                this.quaternary as ewf?,
                view
            )

            else -> {
                val adapter = this.primary as GroupsAdapter
                val group = this.secondary as Group
                val holder = this.tertiary as GroupViewHolder
                val source = this.quaternary as String

                val prev = adapter.imageCache[group.groupLink] ?: false

                val builder = h_2(adapter.context)
                // The dialog is created first, then given the inflated layout and shown as
                // non-cancelable, so a back press or outside touch does not close it during the
                // load.
                val dialog = builder.create()

                val dialogView = LayoutInflater.from(adapter.context).inflate(
                    R.layout.dialog_loading,
                    null as ViewGroup?,
                )

                dialog.setView(dialogView)

                dialog.setCancelable(false)
                dialog.show()

                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                // launch returns at once, so the flag flip below happens before loadGroupImage
                // starts; that call receives the dialog.
                adapter.lifecycleScope.launch(Dispatchers.Main) {
                    adapter.loadGroupImage(holder, group, dialog, adapter, source)
                }

                // A missing entry counts as false, so the first click for a link stores true and
                // each later click toggles it.
                val current = adapter.imageCache[group.groupLink] ?: false
                adapter.imageCache[group.groupLink] = !current
            }
        }
    }
}
