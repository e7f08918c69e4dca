package com.pro.best.active.group.app

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupListsTest {

    @Before
    fun setUp() {
        freshSupabase()
    }

    private fun names(list: RecyclerView, id: Int): List<String> {
        // A RecyclerView binds children only when it is laid out. Measuring with 0 (unspecified)
        // and laying out at 1000 by 4000 leaves room for every seeded row, so childCount matches
        // the item count.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun namesWhenLoaded(list: RecyclerView, id: Int, count: Int): List<String> {
        // A missing adapter counts as zero items, so the wait simply continues until one is
        // attached and filled.
        waitUntil { (list.adapter?.itemCount ?: 0) >= count }
        return names(list, id)
    }

    @Test
    fun homeTabListsEveryGroupAndPremiumGroupLargestFirst() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
        // The expected order is the on-screen order; the first row is Remote Jobs Daily, whose 30
        // clicks and 4 reports are checked below.
        assertEquals(
            listOf("Remote Jobs Daily", "Study Circle", "Android Devs", "Cricket Fans"),
            namesWhenLoaded(home.findViewById(R.id.groups), R.id.grpNameText, 4)
        )
        assertEquals(
            listOf("Premium Coders", "Premium Traders"),
            namesWhenLoaded(home.findViewById(R.id.premiumGroups), R.id.premiumName, 2)
        )
        val row = home.findViewById<RecyclerView>(R.id.groups).getChildAt(0)
        assertEquals("Clicks: 30", row.findViewById<TextView>(R.id.viewsText).text.toString())
        assertEquals("Reports: 4", row.findViewById<TextView>(R.id.reports_Text).text.toString())
        // The row shows its category in capitals: "JOBS" here, where the card's intent carries
        // "Jobs".
        assertEquals("JOBS", row.findViewById<TextView>(R.id.grpCategoryText).text.toString())
    }

    @Test
    fun categoryCardOpensItsGroupsAndOnlyThose() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
            .selectedItemId = R.id.nav_groups
        // The tab switch commits its fragment on the main looper, so the looper is idled before
        // the card list is read.
        shadowOf(activity.mainLooper).idle()
        val cards = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView() as RecyclerView
        cards.measure(0, 0)
        cards.layout(0, 0, 1000, 4000)
        // The third card (index 2) is the one whose intent carries the category "Jobs".
        cards.getChildAt(2).findViewById<android.view.View>(R.id.materialCardViewCatg).performClick()
        val intent = nextStarted(activity)
        assertEquals(GroupsActivity::class.java.name, intent.component?.className)
        assertEquals("Jobs", intent.getStringExtra(GroupsActivity.CATEGORY))

        val groups = Robolectric.buildActivity(GroupsActivity::class.java, intent).setup().get()
        // Only one seeded group is in Jobs, while the premium list is not filtered and still shows
        // both premium groups.
        assertEquals(listOf("Remote Jobs Daily"), namesWhenLoaded(groups.binding.groups, R.id.grpNameText, 1))
        assertEquals(
            listOf("Premium Coders", "Premium Traders"),
            namesWhenLoaded(groups.binding.premiumGroups, R.id.premiumName, 2)
        )
    }

    @Test
    fun allGroupsCategoryShowsEveryGroup() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupsActivity::class.java)
            .putExtra(GroupsActivity.CATEGORY, "All Groups")
        val groups = Robolectric.buildActivity(GroupsActivity::class.java, intent).setup().get()
        assertEquals(
            listOf("Remote Jobs Daily", "Study Circle", "Android Devs", "Cricket Fans"),
            namesWhenLoaded(groups.binding.groups, R.id.grpNameText, 4)
        )
    }
}
