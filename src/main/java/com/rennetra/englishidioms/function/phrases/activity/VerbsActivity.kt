/*
 * Hosts verbs and phrasal verbs as two swipeable tabs. initTabLayout builds a fragment list and a
 * title list in matching order and hands both to ViewPagerAdapter. It then binds the TabLayout to
 * the pager and shows the favorites button. The menu opens translation or a verb search.
 */
package com.rennetra.englishidioms.function.phrases.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.adapter.ViewPagerAdapter
import com.rennetra.englishidioms.function.phrases.fragment.PhrasalVerbsFragment
import com.rennetra.englishidioms.function.phrases.fragment.VerbFragment
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment

class VerbsActivity : BaseActivity() {

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_verbs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "1800  Verbs + Phrasal Verb"
        initTabLayout()
    }

    private fun initTabLayout() {
        // Fragments and titles are added in the same order, Verbs first and Phrasal Verbs second,
        // so the entries at each index describe one tab.
        val listFM = ArrayList<Fragment>()
        listFM.add(VerbFragment())
        listFM.add(PhrasalVerbsFragment())

        val listTitle = ArrayList<String>()
        listTitle.add("Verbs")
        listTitle.add("Phrasal Verbs")

        // Passing supportFragmentManager makes the pager's fragments belong to this activity.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, listFM, listTitle)
        findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        // A limit of 2 covers both pages, so neither tab's fragment view is torn down while the
        // other is shown.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // Keeps the tab selection indicator following swipes of the pager.
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabLayout)))

        findViewById<FloatingActionButton>(R.id.btn_favorite).visibility = View.VISIBLE
        // Opens the same favorites screen that the proverb list uses.
        findViewById<FloatingActionButton>(R.id.btn_favorite).setOnClickListener {
            val intent = Intent(this, PhrasalFavoriteActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_open_translate -> {
                TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
                return true
            }

            R.id.action_search -> {
                val intentSearch = Intent(this, SearchActivity::class.java)
                // Tells the search screen to look in verbs.
                intentSearch.putExtra(Configs.TYPE, "VERBS")
                startActivity(intentSearch)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
