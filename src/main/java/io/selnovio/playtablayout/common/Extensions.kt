/*
 * Small internal helpers: a colour lookup by resource id through ContextCompat, and a branch on
 * whether the device runs API level 21 or higher.
 */
package io.selnovio.playtablayout.common

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun Context.color(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/**
 * Because the function is inline, both lambdas are inlined at the call site; up runs on Lollipop
 * or newer, and down runs otherwise.
 */
internal inline fun on21orAbove(up: () -> Unit, down: () -> Unit) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        up()
    } else down()

}
