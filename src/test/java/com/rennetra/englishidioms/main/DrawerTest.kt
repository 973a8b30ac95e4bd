/*
 * Drives the main screen's navigation drawer under Robolectric and checks the intent each item
 * starts, then builds the our-apps screen from the More intent and reads its rows. tap opens the
 * drawer, fires one menu item, advances a frame and takes the next started intent, so each call
 * reads exactly the screen that item started. ourApps builds the started screen and casts each
 * list position to OutHolder. The second test grants the notification permission and turns on
 * activity checking, with only a browser resolving the store page, to drive the fallback paths of
 * Rate and Download.
 */
package com.rennetra.englishidioms.main

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.frame
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.our.OurDictionariesActivity
import com.rennetra.englishidioms.function.our.OutHolder
import com.rennetra.englishidioms.function.setting.FragmentSetting
import com.rennetra.englishidioms.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The drawer's Setting, Share, Rate and More, and the list of our apps that More opens. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * The web store address of this app, sent as the Share text and, when no store app can take
     * the link, opened by Rate.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=com.rennetra.englishidioms"

    /** Opens the drawer, taps the item and returns the screen it started; the drawer closes again. */
    private fun tap(activity: MainActivity, item: Int): Intent {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opened without animation so that the open state is already true when it is asserted just
        // after.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // performIdentifierAction returns true only when the menu handled the item, so an id that
        // is not wired fails here rather than later.
        assertTrue(activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0))
        // Lets the drawer's close run, so the assertion after it can check that every item also
        // closes the drawer.
        frame(activity)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // nextStartedActivity removes the intent it returns, so each tap reads only the screen it
        // started and never an earlier one.
        return shadowOf(activity).nextStartedActivity
    }

    private fun ourApps(intent: Intent): Pair<OurDictionariesActivity, List<OutHolder>> {
        val our = Robolectric.buildActivity(OurDictionariesActivity::class.java, intent).setup().get()
        val list = our.findViewById<RecyclerView>(R.id.rcv_our_app)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // cast then throws, so this holds only while all rows fit on the screen.
        return our to (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as OutHolder }
    }

    @Test
    fun drawerOpensSettingsSharesRatesAndListsOurApps() {
        val activity = launch()

        val setting = tap(activity, R.id.nav_setting)
        assertEquals(FragmentSetting::class.java.name, setting.component!!.className)
        // FragmentSetting is started as an activity, so it is built from the tapped intent and its
        // title read from the running screen.
        assertEquals("Settings", Robolectric.buildActivity(FragmentSetting::class.java, setting).setup().get().title)

        val share = tap(activity, R.id.nav_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the send intent carries the
        // store page as plain text.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(storePage, send.getStringExtra(Intent.EXTRA_TEXT))

        val rate = tap(activity, R.id.nav_rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // With no activity checking, Rate starts the store app's market: link; the second test
        // covers the fallback to the web page.
        assertEquals("market://details?id=com.rennetra.englishidioms", rate.dataString)

        val more = tap(activity, R.id.nav_more)
        assertEquals(OurDictionariesActivity::class.java.name, more.component!!.className)
        val (our, rows) = ourApps(more)
        assertEquals("Our Dictionaries", our.title)
        // The order and count of the rows are fixed: three apps, with the paragraphs app at index
        // 1, which the next lines rely on.
        assertEquals(listOf("English Dictionary Offline", "English Paragraphs", "Popular English Phrases"), rows.map { it.tvName.text.toString() })
        assertTrue(rows[1].tvDesciption.text.startsWith("Short English paragraphs"))
        // The Download button of that row opens the store page of the paragraphs app by its
        // package name.
        rows[1].btnDownload.performClick()
        val download = shadowOf(our).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("market://details?id=com.rennetra.englishparagraphs", download.dataString)
    }

    @Test
    fun withoutStoreAppRateOpensTheWebPageAndDownloadSaysWhy() {
        // Granted up front, so launch raises no notification permission request during this test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // checkActivities(true) makes startActivity fail for intents that nothing resolves, so the
        // market: link has no handler while the web page resolves to the browser added below.
        shadowOf(app).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), browser)
        val activity = launch()

        val rate = tap(activity, R.id.nav_rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate fell back to the https store page once the market: link could not be started.
        assertEquals(storePage, rate.dataString)

        val (our, rows) = ourApps(Intent(activity, OurDictionariesActivity::class.java))
        rows[0].btnDownload.performClick()
        // No intent was started for the download's link, and exactly one toast was shown in its
        // place.
        assertNull(shadowOf(our).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
