/*
 * Schedules and cancels the one-shot job that drives the idiom push on Lollipop and later, under
 * job id 2222. turnOffSchedule must use that same id. scheduleJob is called from BootReceiver and
 * after each MyJobService run.
 */
package com.rennetra.englishidioms.function.notification

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.common.utils.MySharePreference

object ScheduleUtils {
    fun scheduleJob(context: Context) {
        val pushTime = MySharePreference(context).getInstance().pushTime
        // pushTime is in hours. Zero or below schedules nothing and leaves any pending job in
        // place.
        if (pushTime > 0) {
            val componentName = ComponentName(
                context,
                MyJobService::class.java
            )

            // Scheduling under an id that is already pending replaces that job, so repeated calls
            // keep a single job.
            val builder = JobInfo.Builder(2222, componentName)

            // delay in minutes
            val delay: Long = (pushTime * 60).toLong()

            // Example: pushTime 2 gives a delay of 120, a minimum latency of 7,200,000 ms (2 h)
            // and a deadline of 7,320,000 ms, two minutes later. Because delay is a Long, the
            // products do not overflow Int.
            builder.setMinimumLatency(
                1000 * 60 * delay
            )

            // Set deadline which is the maximum scheduling latency
            builder.setOverrideDeadline(
                1000 * 61 * delay
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            builder.setRequiresCharging(false)

            val jobScheduler = context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            if (jobScheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS) {
                AppLog.log("onStartJob : Created...")
            } else {
                AppLog.log("onStartJob : Failure...")
            }
        }
    }

    fun turnOffSchedule(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val jobScheduler = context.applicationContext
                .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(2222)
        } else {
            // Below Lollipop the push runs on the alarm instead, so the alarm is what gets
            // cancelled.
            MyBroadcastReceiver().turnOffAlarm(context)
        }
    }
}
