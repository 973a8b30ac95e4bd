/*
 * Pages through a list of Quizzes, building one QuizzDetailFragment per position that gets its
 * index and its Quizzes as arguments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
 * screen is moved to the resumed state.
 */
package com.rennetra.englishidioms.function.quizzes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.rennetra.englishidioms.function.quizzes.fragment.QuizzDetailFragment
import com.rennetra.englishidioms.model.Quizzes

class QuizzViewPagerAdapter(fm: FragmentManager, var arrListQuizz: ArrayList<Quizzes>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The first fragment is only used to call newInstance, which builds the fragment that is
     * actually returned.
     */
    override fun getItem(position: Int): Fragment {
        val quizzDetailFragment = QuizzDetailFragment()
        return quizzDetailFragment.newInstance(position, arrListQuizz[position])
    }

    override fun getCount(): Int {
        return arrListQuizz.size
    }


}
