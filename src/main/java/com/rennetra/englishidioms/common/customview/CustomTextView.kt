/*
 * TextView that swaps its typeface for a bundled Lato face from FontUtil, chosen by the textStyle
 * given in XML, or NORMAL when it is built in code.
 */
package com.rennetra.englishidioms.common.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class CustomTextView : TextView {
    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    constructor(context: Context) : super(context) {
        this.typeface = FontUtil.getTCFont(context, Typeface.NORMAL)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Only the textStyle written on the tag itself is read; a textStyle that comes through a
        // style resource or theme is not seen here, and NORMAL is used instead.
        val style = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL)
        val typeface = FontUtil.getTCFont(context, style)
        // When the asset cannot be loaded, the view keeps the typeface it already had.
        if (typeface != null) {
            this.typeface = typeface
        }
    }
}
