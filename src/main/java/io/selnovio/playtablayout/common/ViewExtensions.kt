/*
 * Gives every View a "backgroundColor" Property so an animator can read and set the view's
 * background colour as an int.
 */
package io.selnovio.playtablayout.common

import android.graphics.drawable.ColorDrawable
import android.util.Property
import android.view.View

/**
 * The getter builds a new property object on each access.
 */
internal val View.BACKGROUND_COLOR: Property<View, Int>
    get() = object : ViewUtils.IntProperty<View>("backgroundColor") {

        override fun setValue(type: View, value: Int) {
            type.setBackgroundColor(value)
        }

        override fun get(view: View): Int {
            // A background that is not a ColorDrawable, including a null one, reads as 0, which is
            // fully transparent black.
            return (view.background as? ColorDrawable)?.color ?: 0

        }
    }
