/*
 * Launches MainActivity under Robolectric and checks its toolbar translate action, tab titles and
 * menu rows, the notification channel and reminder job it sets up, the notification permission
 * flow, and the back-press sequence. tabRows walks the ViewPager's adapter and reads the
 * RecyclerView of each tab's fragment, relying on the h1000dp screen so that every row has a view
 * holder. After each tap the next started intent is taken and checked, and idle is called before
 * looking up fragments or dialogs that a tap opens.
 */
package com.rennetra.englishidioms.main

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.frame
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.notification.MyJobService
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Opening the app from its launcher entry, its main screen, and leaving it. The screen is
 * tall, so that every menu row is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainScreenTest {
    /** The menu rows of each tab, in tab order. */
    private fun tabRows(activity: MainActivity): List<List<View>> {
        // The pager's adapter gives the tab count; each tab's fragment must already have a view,
        // or requireView throws.
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.adapter!!.count).map { tab ->
            val fragment = (pager.adapter as FragmentPagerAdapter).getItem(tab)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment)
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
    }

    @Test
    fun launcherOpensMainScreenSchedulesReminderAndBackAsksBeforeClosing() {
        val activity = launch()
        idle()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Translate", toolbar.menu.findItem(R.id.action_open_translate).title)
        shadowOf(activity).clickMenuItem(R.id.action_open_translate)
        idle()
        // The dialog is found by the tag it is shown under, then dismissed so that it does not sit
        // over the checks that follow.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("translateDialogFragment") is TranslateDialogFragment)
        (activity.supportFragmentManager.findFragmentByTag("translateDialogFragment") as TranslateDialogFragment).dismiss()
        idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles in order; tabRows reads the rows in the same order, so the nested lists below
        // line up with these tabs.
        assertEquals(listOf("Idioms", "Phrases", "Quizzes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(
            listOf(
                listOf("Idioms Dictionary", "Idiom Categories", "Idioms by Alphabet", "Favorite Idioms"),
                listOf("English Proverbs", "Phrasal Verbs", "Slang", "Favorite"),
                listOf("Idiom Quiz", "Phrasal Verb Quiz"),
            ),
            tabRows(activity).map { rows -> rows.map { it.findViewById<TextView>(R.id.tv_menu_name).text.toString() } },
        )

        // The channel is looked up by Configs.ANDROID_CHANNEL_ID; getNotificationChannel gives
        // null if launch did not create it, and the next line then throws.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(Configs.ANDROID_CHANNEL_ID)
        assertEquals("Idioms&Phrases", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The default reminder interval is 6 hours.
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(2222)
        // The job is found by its id 2222; minLatencyMillis is 6 × 60 × 60 × 1000 = 21,600,000 ms.
        assertEquals(MyJobService::class.java.name, job.service.className)
        assertEquals(6 * 60 * 60 * 1000L, job.minLatencyMillis)
        // With nothing granted, launch asks for POST_NOTIFICATIONS and for nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The dialogs shown so far are counted so the first back press can be checked to show
        // none.
        val dialogs = ShadowDialog.getShownDialogs().size
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back only closes the drawer; frame lets the close finish before it
        // is checked.
        activity.onBackPressed()
        frame(activity)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // A second back, with the drawer closed, shows the confirm dialog asking whether to close
        // the app.
        activity.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to close the app?", ask.findViewById<TextView>(R.id.tv_message).text.toString())
        // No dismisses the dialog and leaves the activity running.
        ask.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(ask.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // A third back shows the dialog again, and its close button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachMenuRowOpensItsScreenWithItsExtras() {
        val activity = launch()
        idle()
        // Each row is clicked in turn and its intent taken, so one intent is read per row; the
        // result is the class's simple name plus its extras, so the favourite idioms row gives
        // IdiomListActivity FAVORITE=999.
        val opened = tabRows(activity).map { rows ->
            rows.map { row ->
                row.performClick()
                val next = shadowOf(activity).nextStartedActivity
                // Extras are sorted by key so that the string does not depend on the Bundle's
                // order; a screen started without extras gives only its class name.
                val extras = next.extras?.let { b -> b.keySet().sorted().joinToString("") { " $it=${b.get(it)}" } } ?: ""
                next.component!!.className.substringAfterLast('.') + extras
            }
        }
        assertEquals(
            listOf(
                listOf("IdiomListActivity", "IdiomCategoryActivity", "IdiomAlphabetActivity", "IdiomListActivity FAVORITE=999"),
                listOf("ProverbsListActivity", "VerbsActivity", "SlangsActivity", "PhrasalFavoriteActivity"),
                listOf("QuizzCateActivity TYPE=0", "QuizzCateActivity TYPE=1"),
            ),
            opened,
        )
    }

    @Test
    fun notificationPermissionIsNotAskedWhenGrantedAndLeadsToSettingsWhenDeniedBefore() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Already granted, the permission is not requested at launch.
        assertNull(shadowOf(launch()).lastRequestedPermission)

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Denied and with the rationale flag set, launch shows a snackbar in place of asking
        // again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val activity = launch()
        idle()
        assertNull(shadowOf(activity).lastRequestedPermission)
        val snackbarText = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Notification blocked", snackbarText.text.toString())
        // The snackbar's action opens this app's details page in Settings.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.rennetra.englishidioms", settings.dataString)
        // Only the NEW_TASK bit is masked out, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun reminderTurnedOffSchedulesNoJob() {
        // A push time of 0 turns the reminder off, so launch schedules no job at all.
        MySharePreference(app).savePushTime(0)
        launch()
        assertTrue(app.getSystemService(JobScheduler::class.java).allPendingJobs.isEmpty())
    }
}
