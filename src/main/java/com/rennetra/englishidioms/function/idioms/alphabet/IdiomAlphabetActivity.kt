/*
 * Hosts twenty-six tabs, one per letter from A to Z, each backed by an AlphabetWordFragment
 * created for that letter. onCreate inflates the view binding and turns on the up button. It then
 * hands the fragments and their letter titles to a ViewPagerAdapter, which is attached to both the
 * pager and the tab strip. The options menu adds a translate action that opens
 * TranslateDialogFragment.
 */
package com.rennetra.englishidioms.function.idioms.alphabet

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.databinding.ActivityAlphabetBinding
import com.rennetra.englishidioms.function.adapter.ViewPagerAdapter
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment

class IdiomAlphabetActivity: BaseActivity()
{
    lateinit var binding: ActivityAlphabetBinding

    override fun getLayoutId(): Int = R.layout.activity_alphabet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlphabetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Alphabet"

        binding.tabLayOur.tabMode = TabLayout.MODE_SCROLLABLE
        // Titles and fragments are matched by index, so this list and the fragment list below must
        // stay in the same A-to-Z order: index 0 is "A" and fragment 0 is built with "A".
        val listAlphabet = listOf("A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z")
        val pageHeaderList = ArrayList<String>()
        pageHeaderList.addAll(listAlphabet)
        val listFragment = arrayListOf<AlphabetWordFragment>()
        listFragment.add(AlphabetWordFragment.newInstance("A"))
        listFragment.add(AlphabetWordFragment.newInstance("B"))
        listFragment.add(AlphabetWordFragment.newInstance("C"))
        listFragment.add(AlphabetWordFragment.newInstance("D"))
        listFragment.add(AlphabetWordFragment.newInstance("E"))
        listFragment.add(AlphabetWordFragment.newInstance("F"))
        listFragment.add(AlphabetWordFragment.newInstance("G"))
        listFragment.add(AlphabetWordFragment.newInstance("H"))
        listFragment.add(AlphabetWordFragment.newInstance("I"))
        listFragment.add(AlphabetWordFragment.newInstance("J"))
        listFragment.add(AlphabetWordFragment.newInstance("K"))
        listFragment.add(AlphabetWordFragment.newInstance("L"))
        listFragment.add(AlphabetWordFragment.newInstance("M"))
        listFragment.add(AlphabetWordFragment.newInstance("N"))
        listFragment.add(AlphabetWordFragment.newInstance("O"))
        listFragment.add(AlphabetWordFragment.newInstance("P"))
        listFragment.add(AlphabetWordFragment.newInstance("Q"))
        listFragment.add(AlphabetWordFragment.newInstance("R"))
        listFragment.add(AlphabetWordFragment.newInstance("S"))
        listFragment.add(AlphabetWordFragment.newInstance("T"))
        listFragment.add(AlphabetWordFragment.newInstance("U"))
        listFragment.add(AlphabetWordFragment.newInstance("V"))
        listFragment.add(AlphabetWordFragment.newInstance("W"))
        listFragment.add(AlphabetWordFragment.newInstance("X"))
        listFragment.add(AlphabetWordFragment.newInstance("Y"))
        listFragment.add(AlphabetWordFragment.newInstance("Z"))
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, listFragment, pageHeaderList)
        binding.viewPager.adapter = pagerAdapter
        // Up to five pages on each side of the current one are kept alive instead of being
        // destroyed while the user switches letters.
        binding.viewPager.offscreenPageLimit = 5
        // Creates one tab per pager page, labelled from the adapter's titles, and keeps tab
        // selection and page scrolling in sync.
        binding.tabLayOur.setupWithViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true lets the inflated menu be displayed.
        return true
    }

    /**
     * The translate item is handled here by showing the dialog under its tag; every other item is
     * passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_translate -> {
                val newFragment =  TranslateDialogFragment()
                newFragment.show(supportFragmentManager, "translateDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
