/*
 * Shows proverb flashcards in a ViewPager, starting from the row offset in the intent extra
 * "POSITION" (0 by default). onCreate asks PhrasesPersenter for the first batch, and the presenter
 * answers through the PhrasesView callback showListProverbs. That callback appends the cards to
 * arrProverbsFull and puts a ProverbsPagerAdapter over the same list. It also fetches the next
 * batch from DBQuery whenever the last page is selected. The options menu opens a
 * TranslateDialogFragment.
 */
package com.rennetra.englishidioms.function.phrases.proverbs_flashcard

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
import com.rennetra.englishidioms.model.Proverbs

class ProverbsCardActivity : BaseActivity(), PhrasesView {

    /**
     * Set once in onCreate from the intent. It is the base of every load-more offset.
     */
    var position = 0
    /**
     * The adapter holds this same list object, so appending here and then calling
     * notifyDataSetChanged is how new pages appear.
     */
    lateinit var arrProverbsFull: ArrayList<Proverbs>
    lateinit var phraPresenter: PhrasesPersenter

    override fun getLayoutId() : Int {
        return R.layout.activity_proverb_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the presenter is asked for data, so showListProverbs can append to it
        // when results arrive.
        arrProverbsFull = arrayListOf()
        title = "Proverbs Flashcards"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        phraPresenter = PhrasesPersenter(this, this)

        position = intent.getIntExtra("POSITION", 0)
        AppLog.log("POSITION", position.toString())
        phraPresenter.getListProverbsCard(position)
    }

    override fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {
        arrProverbsFull.addAll(arrProverbs)
        val adapter = ProverbsPagerAdapter(supportFragmentManager, arrProverbsFull)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // The listener reads arrProverbsFull at selection time, so its last-page test follows the
        // list as it grows.
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {

                // Load more cards once the last one is shown
                if(position == arrProverbsFull.size - 1) {
                    // The offset is the start row plus the cards still unstarred, as the query
                    // leaves favorites out. For example, started at row 10 with 20 cards, the
                    // offset is 30. If nothing is returned, the
                    // list stays the same and this check runs again the next time the last page is
                    // selected.
                    arrProverbsFull.addAll(DBQuery(this@ProverbsCardActivity).getListProVerbs(this@ProverbsCardActivity.position+arrProverbsFull.count { it.favorite == 0 }))
                    // Without this, the pager keeps its old page count and cannot scroll onto the
                    // appended cards.
                    adapter.notifyDataSetChanged()
                    AppLog.log("LOADMORE CARD!!!")
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true to mark the item handled. Other items go to the base class.
            R.id.action_open_translate -> {
                val dialog = TranslateDialogFragment()
                dialog.show(supportFragmentManager, "translateDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
