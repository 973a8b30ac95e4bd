/*
 * Exercises the settings screen. Each radio tap is saved at once through MySharePreference, and
 * the push choice also reschedules or cancels the job with id 2222. A newly built screen then
 * shows the stored choices. Other tests check that turning sound off silences quiz answers, and
 * that turning dark mode on finishes the screen and restarts MainActivity under the night themes.
 */
package com.rennetra.englishidioms.settings

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.quizzes.activity.QuizzListActivity
import com.rennetra.englishidioms.function.quizzes.fragment.QuizzDetailFragment
import com.rennetra.englishidioms.function.setting.FragmentSetting
import com.rennetra.englishidioms.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each read makes a new MySharePreference over the same stored values.
     */
    private val prefs get() = MySharePreference(app)

    /**
     * Reads the checked button of the sound, speech accent, dark mode and push groups, in that
     * order, so index 2 is dark mode.
     */
    private fun checked(setting: Activity) = listOf(R.id.group2, R.id.group1, R.id.group3, R.id.group5)
        .map { setting.findViewById<RadioGroup>(it).checkedRadioButtonId }

    private fun primary(activity: Activity) =
        TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    @Test
    fun settingsShowTheStoredChoicesAndSaveAndScheduleChanges() {
        val setting = Robolectric.buildActivity(FragmentSetting::class.java).setup().get()
        // Defaults: sound on, US speech, dark mode off and push every 6 hours.
        assertEquals(listOf(R.id.sound_enable, R.id.english_us, R.id.dart_disable, R.id.push_6h), checked(setting))

        setting.findViewById<View>(R.id.sound_disable).performClick()
        setting.findViewById<View>(R.id.english_uk).performClick()
        setting.findViewById<View>(R.id.push_12h).performClick()
        assertFalse(prefs.autoSound)
        // langSpeak is true for the UK accent.
        assertTrue(prefs.langSpeak)
        assertEquals(12, prefs.pushTime)
        val jobs = app.getSystemService(JobScheduler::class.java)
        // A minute of slack an hour.
        val job = jobs.getPendingJob(2222)!!
        // For 12 hours this gives 43,200,000 ms of minimum latency and 43,920,000 ms of maximum
        // delay.
        assertEquals(12 * 3_600_000L to 12 * 3_660_000L, job.minLatencyMillis to job.maxExecutionDelayMillis)

        setting.findViewById<View>(R.id.push_turnOff).performClick()
        assertEquals(0, prefs.pushTime)
        // Turning push off stores 0 and leaves no job pending at all.
        assertTrue(jobs.allPendingJobs.isEmpty())
        val again = Robolectric.buildActivity(FragmentSetting::class.java).setup().get()
        // A newly built screen restores every saved choice, including push turned off.
        assertEquals(listOf(R.id.sound_disable, R.id.english_uk, R.id.dart_disable, R.id.push_turnOff), checked(again))
    }

    @Test
    fun soundOffSilencesTheQuiz() {
        prefs.saveAutoSound(false)
        val players = ArrayList<ShadowMediaPlayer>()
        // Installed before the quiz starts, so any player the quiz created would be recorded.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val quiz = Robolectric.buildActivity(QuizzListActivity::class.java,
            Intent(app, QuizzListActivity::class.java).putExtra("ID", 101)).setup().get()
        idle()
        val page = quiz.supportFragmentManager.fragments.filterIsInstance<QuizzDetailFragment>().single { it.number == 0 }
        page.requireView().findViewById<View>(R.id.option_three).performClick()
        // The answer is still judged; only the sound is left out.
        assertEquals(app.getString(R.string.correct), page.requireView().findViewById<android.widget.TextView>(R.id.tv_lable_correct).text)
        assertTrue(players.isEmpty())
    }

    @Test
    fun darkModeRestartsTheAppWithTheDarkThemes() {
        val setting = Robolectric.buildActivity(FragmentSetting::class.java).setup().get()
        setting.findViewById<View>(R.id.dart_enable).performClick()
        assertTrue(prefs.getDART())
        assertTrue(setting.isFinishing)
        val restart = shadowOf(setting).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // CLEAR_TASK together with NEW_TASK drops the old task, so the app starts again from
        // MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        val night = ContextCompat.getColor(app, R.color.colorPrimaryNight)
        // Both the restarted main screen and a new settings screen resolve colorPrimary to the
        // night colour.
        assertEquals(night, primary(Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()))
        val shown = Robolectric.buildActivity(FragmentSetting::class.java).setup().get()
        assertEquals(night, primary(shown))
        assertEquals(R.id.dart_enable, checked(shown)[2])
    }
}
