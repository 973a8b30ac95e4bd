/*
 * Feeds the flashcard pager from the activity's shared list. getCount reads its current size, and
 * under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.rennetra.englishidioms.function.phrases.phrasal_flashcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rennetra.englishidioms.model.Verbs

class PhrasalCardActivityPagerAdapter(
    fm: FragmentManager,
    var arrListVerbs: ArrayList<Verbs>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Builds a card for the Verbs at that index through newInstance.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = FragmentFlashCard()
        val obj = arrListVerbs[position]
        return fragment.newInstance(obj)
    }

    override fun getCount(): Int {
        return arrListVerbs.size
    }
}
