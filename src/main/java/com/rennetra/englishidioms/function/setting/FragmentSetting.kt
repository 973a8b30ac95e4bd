/*
 * Settings screen that shows the stored auto-sound, UK/US speech, dark-mode and push-interval
 * preferences as radio selections, and writes each change back to mySharePreference as soon as the
 * user picks it. onCreate first checks the buttons that match the stored values and only then
 * attaches the group listeners, so restoring the screen does not save anything or show toasts.
 * Changing dark mode saves the flag and restarts MainActivity as the root of a fresh task, closing
 * this screen. Picking a push interval saves the number of hours and schedules delivery through
 * setUpAlarm, while "off" saves 0 and cancels through ScheduleUtils instead.
 */
package com.rennetra.englishidioms.function.setting

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.notification.MyBroadcastReceiver
import com.rennetra.englishidioms.function.notification.ScheduleUtils

class FragmentSetting : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        // The non-null assertion throws if the activity's theme provides no action bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.nav_setting)

        // setting auto sound
        if (mySharePreference.autoSound) {
            // autoSound true maps to sound_enable and false to sound_disable, the same buttons the
            // group2 listener reads when saving.
            findViewById<RadioButton>(R.id.sound_enable).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.sound_disable).isChecked = true
        }

        // speak language
        if (mySharePreference.langSpeak) {
            // langSpeak true means UK and false means US, the same flag SlangAdapter passes to
            // speechText.
            findViewById<RadioButton>(R.id.english_uk).isChecked = true
        } else {
            findViewById<RadioButton>(R.id.english_us).isChecked = true
        }

        // dark mode
        findViewById<RadioButton>(R.id.dart_enable).isChecked = mySharePreference.getDART()

        // push interval:  0-> off   1-> 1h    12 -> 12h
        when (mySharePreference.pushTime) {
            // Stored 0 means off and 1 to 12 are hours; any other stored value leaves every button
            // in the group unchecked.
            0 -> findViewById<RadioButton>(R.id.push_turnOff).isChecked = true
            1 -> findViewById<RadioButton>(R.id.push_1h).isChecked = true
            2 -> findViewById<RadioButton>(R.id.push_2h).isChecked = true
            3 -> findViewById<RadioButton>(R.id.push_3h).isChecked = true
            4 -> findViewById<RadioButton>(R.id.push_4h).isChecked = true
            5 -> findViewById<RadioButton>(R.id.push_5h).isChecked = true
            6 -> findViewById<RadioButton>(R.id.push_6h).isChecked = true
            7 -> findViewById<RadioButton>(R.id.push_7h).isChecked = true
            8 -> findViewById<RadioButton>(R.id.push_8h).isChecked = true
            9 -> findViewById<RadioButton>(R.id.push_9h).isChecked = true
            10 -> findViewById<RadioButton>(R.id.push_10h).isChecked = true
            11 -> findViewById<RadioButton>(R.id.push_11h).isChecked = true
            12 -> findViewById<RadioButton>(R.id.push_12h).isChecked = true
        }

        // setting Dark Mode
        findViewById<RadioGroup>(R.id.group3).setOnCheckedChangeListener { _, i ->
            AppLog.log("Group 3 $i")
            // The state comes from dart_enable rather than from the checked id i, so any other
            // button in group3 is treated as dark mode disabled.
            if (findViewById<RadioButton>(R.id.dart_enable).isChecked) {
                Toast.makeText(applicationContext, "Dark Mode : Enable!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Dark Mode : Disable!", Toast.LENGTH_SHORT).show()
            }
            // The flag is saved before MainActivity is started, so the restarted screens can read
            // the new value.
            mySharePreference.saveDART(findViewById<RadioButton>(R.id.dart_enable).isChecked)
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK clears the task's existing activities, so MainActivity
            // starts as the only activity and nothing built under the old setting remains on the
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // This screen is also finished; after the restart the user lands on MainActivity, not
            // back in settings.
            finish()
        }
        // setting push
        findViewById<RadioGroup>(R.id.group5).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Every hour case saves its number of hours and then schedules. For example,
                // push_3h saves 3, which the restore block above maps back to push_3h the next
                // time the screen opens.
                R.id.push_1h -> {
                    AppLog.log("Push 1h")
                    mySharePreference.savePushTime(1)
                    setUpAlarm()
                    Toast.makeText(applicationContext, "Push 1h Enable!", Toast.LENGTH_SHORT).show()
                }
                R.id.push_2h -> {
                    AppLog.log("Push 2h")
                    mySharePreference.savePushTime(2)
                    Toast.makeText(applicationContext, "Push 2h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_3h -> {
                    AppLog.log("Push 3h")
                    mySharePreference.savePushTime(3)
                    Toast.makeText(applicationContext, "Push 3h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_4h -> {
                    AppLog.log("Push 4h")
                    mySharePreference.savePushTime(4)
                    Toast.makeText(applicationContext, "Push 4h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_5h -> {
                    AppLog.log("Push 5h")
                    mySharePreference.savePushTime(5)
                    Toast.makeText(applicationContext, "Push 5h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_6h -> {
                    AppLog.log("Push 6h")
                    mySharePreference.savePushTime(6)
                    Toast.makeText(applicationContext, "Push 6h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_7h -> {
                    AppLog.log("Push 7h")
                    mySharePreference.savePushTime(7)
                    Toast.makeText(applicationContext, "Push 7h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_8h -> {
                    AppLog.log("Push 8h")
                    mySharePreference.savePushTime(8)
                    Toast.makeText(applicationContext, "Push 8h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_9h -> {
                    AppLog.log("Push 9h")
                    mySharePreference.savePushTime(9)
                    Toast.makeText(applicationContext, "Push 9h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_10h -> {
                    AppLog.log("Push 10h")
                    mySharePreference.savePushTime(10)
                    Toast.makeText(applicationContext, "Push 10h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_11h -> {
                    AppLog.log("Push 11h")
                    mySharePreference.savePushTime(11)
                    Toast.makeText(applicationContext, "Push 11h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                R.id.push_12h -> {
                    AppLog.log("Push 12h")
                    mySharePreference.savePushTime(12)
                    Toast.makeText(applicationContext, "Push 12h Enable!", Toast.LENGTH_SHORT).show()
                    setUpAlarm()
                }
                // Off stores 0, the value the restore block maps to push_turnOff, and cancels the
                // schedule instead of calling setUpAlarm.
                R.id.push_turnOff -> {
                    AppLog.log("Push Off")
                    mySharePreference.savePushTime(0)
                    ScheduleUtils.turnOffSchedule(this)
                    Toast.makeText(applicationContext, "Push Turn Off!", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // setting english UK/US
        findViewById<RadioGroup>(R.id.group1).setOnCheckedChangeListener { _, _ ->
            mySharePreference.saveLangSpeak(findViewById<RadioButton>(R.id.english_uk).isChecked)
            // The value saved just above is true only when english_uk is checked, so choosing US
            // stores false.
            Toast.makeText(this, "Save Change!", Toast.LENGTH_SHORT).show()
        }

        // setting auto sound enable/ disable
        findViewById<RadioGroup>(R.id.group2).setOnCheckedChangeListener { _, _ ->
            mySharePreference.saveAutoSound(findViewById<RadioButton>(R.id.sound_enable).isChecked)
            // The value saved just above is true only when sound_enable is checked, so choosing
            // disable stores false.
            Toast.makeText(this, "Save Change!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called only from the push listener after a nonzero interval is saved. On API 21 (Lollipop)
     * and above it uses ScheduleUtils.scheduleJob, and on older versions it uses
     * MyBroadcastReceiver.setupAlarm.
     */
    private fun setUpAlarm() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ScheduleUtils.scheduleJob(this)
        } else {
            val myBroadcastReceiver = MyBroadcastReceiver()
            myBroadcastReceiver.setupAlarm(this)
        }
    }

    /**
     * Supplies the layout that holds every radio button and group id that onCreate looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }
}
