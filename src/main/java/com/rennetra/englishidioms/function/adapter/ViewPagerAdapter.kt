/*
 * Gives a ViewPager a fixed list of fragments and their titles, looked up by position, and resumes
 * only the page being shown.
 */
package com.rennetra.englishidioms.function.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    private var mFragmentList: List<Fragment>,
    private var titleFragment: ArrayList<String>
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return this.mFragmentList[position]
    }

    override fun getCount(): Int {
        return this.mFragmentList.size
    }

    /**
     * titleFragment needs at least as many entries as mFragmentList, or this call throws for the
     * last pages.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return this.titleFragment[position]
    }

    /**
     * POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager rebuilds
     * pages instead of keeping the old ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
