/*
 * Loads Lato typefaces from the fonts asset folder by text style and caches each one by its file
 * name.
 */
package com.rennetra.englishidioms.common.customview

import android.content.Context
import android.graphics.Typeface
import java.util.HashMap

object FontUtil {
    /**
     * The cache is shared by every caller, so a face loaded once is reused on each later call.
     */
    private val fontCache = HashMap<String, Typeface>()

    fun getTCFont(ctx: Context, style: Int): Typeface? {
        val fontName = getFontName(style)
        return getTCFont(ctx, fontName)
    }

    private fun getTCFont(ctx: Context, asset: String): Typeface? {
        var tf = fontCache[asset]
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(ctx.assets, "fonts/$asset")
            } catch (e: Exception) {
                // A failed load returns null and is not cached, so the next call tries again.
                return null
            }
            fontCache[asset] = tf
        }

        return tf
    }

    private fun getFontName(fonts: Int): String {
        // Any style other than BOLD or ITALIC, including BOLD_ITALIC, maps to the regular face.
        return when (fonts) {
            Typeface.ITALIC -> "Lato-Italic.ttf"
            Typeface.BOLD -> "Lato-Bold.ttf"
            else -> "Lato.ttf"
        }
    }
}
