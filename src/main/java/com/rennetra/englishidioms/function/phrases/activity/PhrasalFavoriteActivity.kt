/*
 * Shows saved favourites in three swipeable tabs titled Proverbs, Phrasal Verb and Slang, each a
 * FavoriteFragment made with the argument 1, 2 or 3. The fragments and titles go to TabAdapter in
 * the same order on the ViewPager, and the PlayTabLayout's inner tab layout is then bound to that
 * pager and styled.
 */
package com.rennetra.englishidioms.function.phrases.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.function.phrases.FavoriteFragment
import com.rennetra.englishidioms.function.phrases.adapter.TabAdapter

import io.selnovio.playtablayout.core.PlayTabLayout

import java.util.ArrayList

class PhrasalFavoriteActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_phrasal_favorite
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragments = ArrayList<FavoriteFragment>()

        // The fragment list and the title list pair by position, so index 0 joins argument 1 with
        // "Proverbs".
        fragments.add(FavoriteFragment().newInstance(1))
        fragments.add(FavoriteFragment().newInstance(2))
        fragments.add(FavoriteFragment().newInstance(3))

        // Three colour resource ids are given, one for each of the three tabs.
        findViewById<PlayTabLayout>(R.id.playTabLayout).setColors(intArrayOf(R.color.s, R.color.t, R.color.four))
        val list = ArrayList<String>()
        list.add("Proverbs")
        list.add("Phrasal Verb")
        list.add("Slang")
        findViewById<ViewPager>(R.id.view_pager_favorite).adapter = TabAdapter(supportFragmentManager, fragments, list)
        val tabLayout = findViewById<PlayTabLayout>(R.id.playTabLayout).tabLayout

        // The adapter is set first, so the tabs take their titles from it when bound to the pager.
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager_favorite))
        tabLayout.setSelectedTabIndicatorHeight(7)
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
        // Unselected tab text uses the resource colour, and the selected tab text is white.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.unselected_tab_color), Color.WHITE)

    }
}
