/*
 * Makes one FragmentFlashCard per proverb in the list it holds, so the page count always follows
 * the list size. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach
 * the resumed state.
 */
package com.rennetra.englishidioms.function.phrases.proverbs_flashcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rennetra.englishidioms.model.Proverbs

class ProverbsPagerAdapter(fm: FragmentManager, var arrListProverbs: ArrayList<Proverbs>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val fragment = FragmentFlashCard()
        return fragment.newInstance(arrListProverbs[position])
    }

    override fun getCount(): Int {
        return arrListProverbs.size
    }
}
