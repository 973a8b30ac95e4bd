/*
 * Serves as the JobScheduler entry point for the idiom push on Lollipop and later. Each run posts
 * a notification for the stored idiom, then asks ScheduleUtils for the next one-shot job, so
 * pushes continue only as a chain of runs. onStartJob returns false because all work finishes
 * synchronously before it returns. onStopJob returns false so the system does not retry a stopped
 * job.
 */
package com.rennetra.englishidioms.function.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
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

class MyJobService : JobService() {
    override fun onStopJob(params: JobParameters?): Boolean {
        AppLog.log("onStopJob... Checking")
        return false
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        AppLog.log("onStartJob... Checking")
        // The notification is posted first and the next job is scheduled after it. Failures inside
        // pushNotification are caught there, so rescheduling still happens.
        pushNotification(applicationContext)
        ScheduleUtils.scheduleJob(applicationContext)
        return false
    }

    private fun pushNotification(context: Context) {
        // The request code and idiom id come from MySharePreference. A null idiom from DBQuery
        // means nothing is posted.
        val pendingIntentCode = MySharePreference(context).getInstance().pendingIntentCode
        val idioms = DBQuery(context).getDetailIdioms(
            MySharePreference(context).getInstance().idiomPush
        )

        if (idioms != null) {
            try {
                AppLog.log("pushNotification", idioms.toString())

                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("IDIOM_PUSH", idioms)
                // The request code, like the notification id below, is `pendingIntentCode`, so each
                // notification keeps its own idiom.
                val pendingIntent = PendingIntent.getActivity(context, pendingIntentCode, intent,
                    when {
                        // From Android S a PendingIntent must declare mutability.
                        // FLAG_UPDATE_CURRENT replaces the IDIOM_PUSH extra on a matching existing
                        // one.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        else -> PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                // The expanded BigTextStyle and the collapsed content text both show the
                // definition as plain text. A null define throws, and the catch below drops this
                // push.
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
                // Errors are only logged, and onStartJob still goes on to schedule the next job.
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts HTML the same way as MyBroadcastReceiver: the mode argument from Android N, the
     * one-argument form before that.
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
}
