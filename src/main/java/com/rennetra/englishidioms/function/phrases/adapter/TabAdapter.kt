/*
 * Serves a fixed list of fragments to a ViewPager, taking each page title from the same index of
 * titleFragment. Only the current page is resumed, and the others are held at STARTED.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabAdapter(fm: FragmentManager, private val arrFragment: ArrayList<out Fragment>, private val titleFragment: ArrayList<String>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return arrFragment[position]
    }

    override fun getCount(): Int {
        return arrFragment.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titleFragment must be at least as long as arrFragment, or this throws an index error.
        return titleFragment[position]
    }
}
