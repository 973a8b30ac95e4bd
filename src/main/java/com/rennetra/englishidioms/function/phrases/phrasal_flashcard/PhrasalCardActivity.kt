/*
 * Hosts a ViewPager of verb flashcards that starts at the row given by the "POSITION" extra and
 * loads more rows when the last card is reached. onCreate asks the presenter for the first batch.
 * showListVerbs receives it, appends it to arrVerbsFull and attaches an adapter over that same
 * list. Later batches from DBQuery are appended to the list and announced with
 * notifyDataSetChanged, so the adapter sees them without being rebuilt.
 */
package com.rennetra.englishidioms.function.phrases.phrasal_flashcard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.viewpager.widget.ViewPager

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.function.phrases.PhrasesPersenter
import com.rennetra.englishidioms.function.phrases.PhrasesView
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.Verbs

class PhrasalCardActivity : BaseActivity(), PhrasesView {
    lateinit var phraPresenter: PhrasesPersenter
    lateinit var arrVerbsFull: ArrayList<Verbs>
    /**
     * The start row read from the intent, 0 by default; it is reused as the base of each later
     * load.
     */
    var position = 0
    private val viewPager get() = findViewById<ViewPager>(R.id.viewPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrVerbsFull = ArrayList()
        title = "Phrasal Flashcards"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        phraPresenter = PhrasesPersenter(this, this)
        position = intent.getIntExtra("POSITION", 0)
        AppLog.log("POSITION", "" + position)
        phraPresenter.getListVerbsCard(position)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_proverb_card
    }

    override fun showListVerbs(arrVerbs: ArrayList<Verbs>) {
        arrVerbsFull.addAll(arrVerbs)
        // The adapter holds arrVerbsFull itself, so cards appended later show up after
        // notifyDataSetChanged.
        val adapter = PhrasalCardActivityPagerAdapter(supportFragmentManager, arrVerbsFull)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // If a load returns nothing, the size stays the same, and selecting the last card
                // again tries once more.
                if (position == arrVerbsFull.size - 1) {
                    // The offset is the unstarred cards plus the start row, as the query leaves
                    // favorites out: with 20 loaded from row 1196, it is 1216.
                    arrVerbsFull.addAll(DBQuery(this@PhrasalCardActivity).getListVerbs(arrVerbsFull.count { it.favorite == 0 } + this@PhrasalCardActivity.position))
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Only the translate item is handled here, shown with the tag "translateDialogFragment"; other
     * items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        if (item.itemId == R.id.action_open_translate) {
            val dialog = TranslateDialogFragment()
            dialog.show(supportFragmentManager, "translateDialogFragment")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
