package com.rennetra.englishidioms.function.phrases.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rennetra.englishidioms.function.phrases.activity.SlangFragment
import com.rennetra.englishidioms.model.Slangs

class SlangViewpager(
    fm: FragmentManager, private var arrayListSlang: ArrayList<Slangs>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // The fragment made here is only a receiver; the returned page is the one that
        // newInstance creates.
        return SlangFragment().newInstance(arrayListSlang[position])
    }

    override fun getCount(): Int {
        return arrayListSlang.size
    }

    /**
     * Treats every page as changed, so notifyDataSetChanged rebuilds all pages and edited items or
     * favorites are shown.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
