/*
 * Checks the three ways an idiom reminder is raised: the job service, the boot broadcast and the
 * alarm receiver. Each one posts a notification for the next idiom and arranges the following
 * reminder. Notifications, pending jobs and alarms are read back from the Robolectric shadows of
 * the system services. A notification's tap intent is then fed into a new MainActivity to check
 * which idiom it opens.
 */
package com.rennetra.englishidioms.settings

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.widget.TextView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.function.idioms.DetaiIdiomFragment
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.notification.MyBroadcastReceiver
import com.rennetra.englishidioms.function.notification.MyJobService
import com.rennetra.englishidioms.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val jobs get() = app.getSystemService(JobScheduler::class.java)
    /**
     * Both are getters, so every use fetches the service from app again.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Reads the title extra of the notification posted under the given id.
     */
    private fun title(id: Int) = notifications.getNotification(id).extras.getString(Notification.EXTRA_TITLE)

    @Test
    fun reminderJobShowsTheNextIdiomAndItsTapOpensTheIdiomSheet() {
        val service = Robolectric.buildService(MyJobService::class.java).create().get()
        service.onStartJob(null)
        jobs.cancelAll() // the next run schedules the one after it
        service.onStartJob(null)
        // Successive runs post under ids 1 and then 2, moving on by one idiom each time.
        assertEquals("Idiom: a piece of cake", title(1))
        assertEquals("Idiom: add fuel to the fire", title(2))
        // The following run is set 6 hours out, which is 21,600,000 ms.
        assertEquals(6 * 3_600_000L, jobs.getPendingJob(2222)!!.minLatencyMillis)

        // savedIntent is the intent wrapped in the notification's PendingIntent. Starting
        // MainActivity with it should show the detail sheet tagged "detailWordFragment" for that
        // idiom.
        val tap = shadowOf(notifications.getNotification(2).contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idle()
        val sheet = opened.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIdiomFragment
        assertEquals("add fuel to the fire", sheet.requireView().findViewById<TextView>(R.id.tv_keyword).text.toString())
    }

    @Test
    fun afterARebootTheReminderIsScheduledAgain() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(6 * 3_600_000L, jobs.getPendingJob(2222)!!.minLatencyMillis)
    }

    @Test
    fun alarmReceiverShowsTheNextIdiomAndRearmsPushTimeHoursAhead() {
        MySharePreference(app).savePushTime(3)
        val receiver = MyBroadcastReceiver()
        // An intent without ACTION_PUSH is ignored, and nothing is posted.
        receiver.onReceive(app, Intent("OTHER"))
        assertTrue(notifications.allNotifications.isEmpty())

        val before = java.util.Calendar.getInstance().timeInMillis
        receiver.onReceive(app, Intent(receiver.ACTION_PUSH))
        assertEquals("Idiom: a piece of cake", title(1))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // With a push time of 3, the first alarm falls 10,800,000 ms after the call, with up to a
        // minute allowed for time that passes in between; after that it repeats daily.
        assertTrue(alarm.triggerAtTime - before in 3 * 3_600_000L..3 * 3_600_000L + 60_000)
    }
}
