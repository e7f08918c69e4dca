/*
 * Starts the app through its launcher MainActivity and waits until both lists are filled and the
 * terms dialog is the only one still showing. It then lays the window out at a fixed pixel size,
 * prints every non-blank text of the screen and of each showing dialog, and draws the same view
 * into a PNG. The waits must come first, or the print and the capture would show empty lists or
 * passing dialogs.
 */
package com.pro.best.active.group.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README; not part of the test run, whose classes end in Test): the manifest's application,
 * then the launcher MainActivity, against the seeded Supabase stand-in and the bid stand-in; prints the texts on screen and
 * saves target/screenshots/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        freshSupabase()
        localBidServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
        val groups = home.findViewById<RecyclerView>(R.id.groups)
        val premium = home.findViewById<RecyclerView>(R.id.premiumGroups)
        // Four regular rows and two premium rows are the seeded counts; capturing before they
        // arrive would show empty lists.
        waitUntil { groups.adapter?.itemCount == 4 && premium.adapter?.itemCount == 2 }
        // Waits until every showing dialog has a button_accept, so that only the terms dialog is
        // left on screen.
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.button_accept) == null } }

        val root = activity.window.decorView
        // An exact measure and layout gives the decor view a fixed size: w360dp by h640dp at xhdpi
        // (2x) is 720 by 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        println("== ${activity.title}: screen")
        textsOf(root).filter { it.isNotBlank() }.forEach { println(it) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("== dialog")
            // Dialog texts are cut to 120 characters so that long terms paragraphs print as short
            // lines.
            textsOf(dialog.window!!.decorView).filter { it.isNotBlank() }.forEach { println(it.take(120)) }
        }
        // The parent directories are created first so the write also succeeds when
        // target/screenshots does not exist yet.
        val png = File("target/screenshots/app-start.png").apply { parentFile.mkdirs() }
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${png.absolutePath}")
    }
}
