/*
 * Re-arms the idiom push after any broadcast that carries an action, because alarms and
 * unpersisted jobs do not outlast a reboot. Lollipop and later use the job chain, and older
 * releases use the daily alarm.
 */
package com.rennetra.englishidioms.function.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context?.let {
                    ScheduleUtils.scheduleJob(context)
                }
            } else {
                context?.let {
                    MyBroadcastReceiver().setupAlarm(it)
                }
            }
        }
    }
}
