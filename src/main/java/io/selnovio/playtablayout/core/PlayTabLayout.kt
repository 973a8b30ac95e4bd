package io.selnovio.playtablayout.core

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.google.android.material.tabs.TabLayout
import io.selnovio.playtablayout.common.BACKGROUND_COLOR
import io.selnovio.playtablayout.common.color
import io.selnovio.playtablayout.common.on21orAbove
import io.selnovio.playtablayout.common.onEnd

/**
 * A tab strip whose background takes the colour of the selected tab. The TabLayout inside is
 * transparent; callers fill it, e.g. with setupWithViewPager.
 */
class PlayTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tabLayout = TabLayout(context)

    /**
     * Colour resource ids, one per tab in tab order; a tab past the end keeps the current colour.
     */
    private var colors = IntArray(0)

    private var colorAnimator: Animator? = null

    init {
        tabLayout.setBackgroundColor(Color.TRANSPARENT)
        addView(tabLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                colors.getOrNull(tab.position)?.let { changeColor(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun setColors(colors: IntArray) {
        this.colors = colors
        colors.getOrNull(tabLayout.selectedTabPosition.coerceAtLeast(0))?.let {
            setBackgroundColor(context.color(it))
        }
    }

    // Fades from the current background to the tab's colour on API 21 and up; older devices switch
    // at once.
    private fun changeColor(@ColorRes colorResId: Int) {
        val target = context.color(colorResId)
        colorAnimator?.cancel()
        on21orAbove({
            colorAnimator = ObjectAnimator.ofInt(this, BACKGROUND_COLOR, BACKGROUND_COLOR.get(this), target).apply {
                setEvaluator(ArgbEvaluator())
                duration = 300
                onEnd { colorAnimator = null }
                start()
            }
        }, { setBackgroundColor(target) })
    }
}
