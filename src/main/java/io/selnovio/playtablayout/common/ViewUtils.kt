package io.selnovio.playtablayout.common

import android.util.Property

object ViewUtils {

    /**
     * A Property of an Int value that subclasses set through setValue, so animators can drive it.
     */
    abstract class IntProperty<T>(name: String) : Property<T, Int>(Int::class.java, name) {

        abstract fun setValue(type: T, value: Int)

        override fun set(type: T, value: Int) {
            setValue(type, value)
        }
    }
}
