/*
 * Runs the alarm-based idiom push used below Lollipop and cancels it on request. setupAlarm arms a
 * repeating alarm whose ACTION_PUSH broadcast returns to onReceive. pushNotification then loads
 * the stored idiom through DBQuery, posts a notification that opens MainActivity, and calls
 * setupAlarm again. setupAlarm and turnOffAlarm must build the same request code 2222 and intent
 * so that cancel finds the alarm.
 */
package com.rennetra.englishidioms.function.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.function.main.MainActivity
import java.util.Calendar

class MyBroadcastReceiver : BroadcastReceiver() {

    /**
     * Tags alarm broadcasts. onReceive ignores every other action, so setupAlarm and turnOffAlarm
     * must set this same value.
     */
    val ACTION_PUSH = "ACTION_PUSH"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            if (intent!!.action != null) {
                if (intent.action == ACTION_PUSH) {
                    pushNotification(context)
                }
            }
        }
    }

    private fun pushNotification(context: Context) {
        // The one stored code is both the PendingIntent request code and the notification id.
        // While it stays unchanged, each push replaces the previous notification.
        val pendingIntentCode = MySharePreference(context).getInstance().pendingIntentCode
        val idioms = DBQuery(context).getDetailIdioms(
            MySharePreference(context).getInstance().idiomPush
        )

        if (idioms != null) {
            try {
                AppLog.log("pushNotification", idioms.toString())

                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("IDIOM_PUSH", idioms)
                // FLAG_UPDATE_CURRENT swaps the new IDIOM_PUSH extra into an existing
                // PendingIntent with the same code. From Android S a mutability flag is required,
                // and FLAG_MUTABLE is the one given here.
                val pendingIntent = PendingIntent.getActivity(context, pendingIntentCode, intent,
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        else -> PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                // BigTextStyle shows the full plain-text definition when expanded. A null define
                // throws here, and the catch below drops this notification.
                val notificationBuilder =
                    NotificationCompat.Builder(context, Configs.ANDROID_CHANNEL_ID).apply {
                        this.setSmallIcon(R.drawable.ic_paragraph)
                            .setLargeIcon(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.mipmap.ic_launcher
                                )
                            )
                            .setAutoCancel(true)
                            .setContentTitle("Idiom: ${idioms.idiom}")
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setStyle(NotificationCompat.BigTextStyle().bigText(
                                fromHtml(idioms.define!!).toString())
                            )
                    }

                val notification = notificationBuilder.setContentText(
                    fromHtml(
                        idioms.define!!
                    ).toString()
                )
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build()

                // Assigning the field replaces the builder's flags. Auto-cancel removes the
                // notification once it is tapped.
                notification.flags = Notification.FLAG_AUTO_CANCEL

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // notificationId allows you to update the notification later on.
                notificationManager.notify(pendingIntentCode, notification)

            } catch (e: Exception) {
                // Any failure while building or posting the notification is only logged.
                e.printStackTrace()
            }
        }
        // This runs even when the idiom was null or posting failed. The next alarm is then
        // pushTime hours from now, not from the previous one.
        setupAlarm(context)
    }

    /**
     * From Android N the mode flag is passed, and older releases use the one-argument form.
     * Callers call toString, which drops the markup and keeps only the text.
     */
    fun fromHtml(source: String): Spanned {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
                source,
                Html.FROM_HTML_MODE_LEGACY
            )
            else -> Html.fromHtml(source)
        }
    }

    fun setupAlarm(context: Context) {
        val pushTime = MySharePreference(context).getInstance().pushTime
        // A pushTime of zero or below arms nothing and leaves any existing alarm in place.
        if (pushTime > 0) {
            val calendar = Calendar.getInstance()
            // Example: pushTime 3 at 09:00 sets the first fire at 12:00. That push calls
            // setupAlarm again, so the next one is at 15:00 rather than a day later.
            calendar.add(Calendar.HOUR, pushTime)

            AppLog.log("setupAlarm", calendar.timeInMillis.toString())

            val intentAlarm = Intent(context, MyBroadcastReceiver::class.java)
            intentAlarm.action = ACTION_PUSH

            // Reusing request code 2222 with an intent of the same class and action makes
            // AlarmManager replace the earlier alarm instead of adding a second one.
            val mAlarmSender: PendingIntent = PendingIntent.getBroadcast(
                context, 2222, intentAlarm,
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // set repeating alarm, Every day
            am.setRepeating(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY, mAlarmSender
            )

            val receiver = ComponentName(
                context,
                BootReceiver::class.java
            )

            val pm = context.packageManager

            // Enables BootReceiver so the push is re-armed after a reboot. DONT_KILL_APP keeps the
            // running process alive during the change.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Rebuilds the alarm's PendingIntent under code 2222 and cancels the alarm. It leaves
     * BootReceiver enabled.
     */
    fun turnOffAlarm(context: Context) {
        val reqType: Int = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        val mAlarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        // the intent must match the one used in setupAlarm, action included
        val mAlarmSender = PendingIntent.getBroadcast(
            context, 2222,
            Intent(context, MyBroadcastReceiver::class.java).apply { action = ACTION_PUSH },
            reqType
        )
        mAlarmManager!!.cancel(mAlarmSender)
    }

}
