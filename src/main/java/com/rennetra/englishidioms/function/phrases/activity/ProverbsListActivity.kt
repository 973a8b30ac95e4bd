/*
 * Shows the proverb list in pages fetched by PhrasesPersenter. onCreate asks for offset 0, and the
 * presenter answers through showListProverbs, which sets up the RecyclerView and an endless-scroll
 * listener. Later pages come back through showListProverbsLoadMore, which appends to the same
 * arrProverbs list. That list is shared by the adapter, the load-more listener and the card
 * button, so none of them may run before the first page has been shown. Tapping a row opens a
 * detail dialog, the star toggle sends the flipped value to the presenter, and the menu opens
 * translation or a proverb search.
 */
package com.rennetra.englishidioms.function.phrases.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.rennetra.englishidioms.function.phrases.PhrasesPersenter
import com.rennetra.englishidioms.function.phrases.PhrasesView
import com.rennetra.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.rennetra.englishidioms.function.phrases.proverbs_flashcard.ProverbsCardActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.Proverbs

class ProverbsListActivity : BaseActivity(), PhrasesView, ProverbsAdapter.ProverbListener {

    /**
     * Built in onCreate with this activity as both the context and the view callback.
     */
    lateinit var phraPresenter: PhrasesPersenter
    /**
     * Assigned on the first showListProverbs call; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arrProverbs: ArrayList<Proverbs>
    lateinit var adapter: ProverbsAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "500 " + this.getString(R.string.english_proverbs)
        phraPresenter = PhrasesPersenter(this, this)
        // The first page starts at offset 0; later pages use the offset computed in onLoadMore.
        getDataProverbs(0)

        findViewById<FloatingActionButton>(R.id.btn_change_to_card).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.btn_change_to_card).setOnClickListener {
            // The cast needs the layout manager that showListProverbs sets, so this handler relies
            // on the first page having arrived.
            val mLayoutManager = findViewById<RecyclerView>(R.id.rcv_base).layoutManager as LinearLayoutManager
            // get first visible item
            val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()

            val intent = Intent(this, ProverbsCardActivity::class.java)
            // The card screen gets the unstarred rows above the top visible row, the offset of that
            // row in its query, which leaves favorites out, so it opens at the same proverb.
            intent.putExtra("POSITION", (0 until firstVisibleItemPosition).count { arrProverbs[it].favorite == 0 })
            startActivity(intent)
        }

        findViewById<FloatingActionButton>(R.id.btn_favorite).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.btn_favorite).setOnClickListener {
            val intent = Intent(this, PhrasalFavoriteActivity::class.java)
            startActivity(intent)
        }
    }


    fun getDataProverbs(pos: Int) {
        phraPresenter.getListProverbs(pos)
    }

    override fun proverbClick(proverb: Proverbs) {
        DetaiIProverbFragment().newInstance(proverb).show(supportFragmentManager, "detailWordFragment")
    }

    /**
     * Any value other than 1, including 0, is treated as unstarred and sent as 1; the toast
     * appears right after the request, without waiting for its result.
     */
    override fun setFavorite(proverb: Proverbs) {
        if (proverb.favorite == 1) {
            phraPresenter.setFavoriteProverbs(proverb.pvid, 0)
            Toast.makeText(this, this.getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        }
        else {
            phraPresenter.setFavoriteProverbs(proverb.pvid, 1)
            Toast.makeText(this, this.getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Called for the first page only; it gives the adapter this very list, so later appends show
     * up once they are notified.
     */
    override fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {
        this.arrProverbs = arrProverbs
        adapter = ProverbsAdapter(arrProverbs, this, this)
        val mLinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_base).layoutManager = mLinearLayoutManager
        findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_base).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter
        findViewById<RecyclerView>(R.id.rcv_base).addOnScrollListener(object: EndlessRecyclerOnScrollListener(mLinearLayoutManager){
            override fun onLoadMore(current_page: Int) {
                Log.d("OnLoadMore: Page -> ", current_page.toString())
                Log.d("OnLoadMore: Size ->", arrProverbs.size.toString())
                // This is the same list object that showListProverbsLoadMore appends to. The
                // query leaves favorites out, so the rows not starred since loading are the
                // offset of the next page: 20 loaded items mean the next request starts at 20.
                getDataProverbs(arrProverbs.count { it.favorite == 0 })
            }

        })
    }

    override fun showListProverbsLoadMore(arrProverbs: ArrayList<Proverbs>) {
        // An empty page changes nothing and sends no notification.
        if (arrProverbs.isNotEmpty()) {
            val prevSize: Int = this.arrProverbs.size
            this.arrProverbs.addAll(arrProverbs)
            // This is the number of rows added, not a position: 20 rows plus a page of 20 gives
            // prevSize 20 and a count of 20, so rows 20 to 39 are announced.
            val newPosition: Int = this.arrProverbs.size - prevSize
            Log.d("prevSize", prevSize.toString())
            Log.d("newPositionPosition", newPosition.toString())
            // Posting defers the notify to the view's message queue, outside any scroll or layout
            // pass in progress.
            findViewById<RecyclerView>(R.id.rcv_base).post { adapter.notifyItemRangeInserted(prevSize, newPosition) }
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
                // Tells the search screen to look in proverbs.
                intentSearch.putExtra(Configs.TYPE, "PROVERBS")
                startActivity(intentSearch)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
