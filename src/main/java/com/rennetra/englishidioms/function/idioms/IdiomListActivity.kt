/*
 * Shows idioms in one of three modes chosen from the launching intent: favorites, a single
 * category, or the whole dictionary paged from offset 0. Each mode asks IdiomsPersenter, which
 * calls back showListIdioms or showListIdiomFavorite with the first batch. Only in dictionary mode
 * does a scroll listener request further pages; those results arrive in showidiomsLoadMore and are
 * appended to the list the adapter was built with. Taps from IdiomsAdapter open a detail dialog or
 * flip the favorite flag in the database.
 */
package com.rennetra.englishidioms.function.idioms

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.rennetra.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.Categories
import com.rennetra.englishidioms.model.Idioms
import android.widget.Toast

class IdiomListActivity : BaseActivity(), IdiomsView, IdiomsAdapter.IdiomsListener {
    lateinit var idiomsPresenter: IdiomsPersenter
    lateinit var arrIdioms: ArrayList<Idioms>
    lateinit var adapter: IdiomsAdapter
    /**
     * 0 means dictionary paging and 1 means category mode; favorites mode leaves it at 0 but goes
     * through showListIdiomFavorite, which never reads it.
     */
    var TYPE_IDIOMS = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.idioms_dictionary)
        idiomsPresenter = IdiomsPersenter(this, this)
        arrIdioms = ArrayList()
        // The favorites check comes first, so if both extras are present the favorites mode wins.
        // Only the key's presence matters, not its value.
        if (intent.hasExtra("FAVORITE")) {
            title = getStr(R.string.favorite)
            getFavorite()
        } else if (intent.hasExtra("CATEGORY")) {
            val category = intent.getSerializableExtra("CATEGORY") as Categories
            title = category.catName
            // This must be set before the query, because the presenter calls showListIdioms during
            // getIdiomsByCat, and that method reads the flag to skip paging.
            TYPE_IDIOMS = 1
            getIdiomsByCat(category.id)
        } else {
            getDataIdioms(0)
        }
    }

    private fun getIdiomsByCat(i: Int) {
        idiomsPresenter.getListIdiomWithCat(i)
    }

    private fun getFavorite() {
        idiomsPresenter.getListIdiomsFavorite()
    }

    internal fun getDataIdioms(offset: Int) {
        idiomsPresenter.getListIdiom(offset)
    }

    override fun showListIdioms(arrIdioms: ArrayList<Idioms>) {
        // The same list object goes to the adapter and is later grown by showidiomsLoadMore.
        this.arrIdioms = arrIdioms
        adapter = IdiomsAdapter(arrIdioms, this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_base).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_base).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter

        // Category results come in a single batch, so only dictionary mode attaches the load-more
        // listener.
        if (TYPE_IDIOMS == 0) {
            findViewById<RecyclerView>(R.id.rcv_base).addOnScrollListener(object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    Log.d("OnLoadMore: Page -> ", current_page.toString())
                    Log.d("OnLoadMore: Size ->", arrIdioms.size.toString())
                    // The query leaves favorites out, so the rows not starred since loading are
                    // the next offset. A nonzero offset routes the result to showidiomsLoadMore.
                    getDataIdioms(arrIdioms.count { it.favorite == 0 })
                }
            })
        }

        // Only the dictionary and category screens show this button, because showListIdiomFavorite
        // never touches it. It opens a new instance of this activity in favorites mode.
        findViewById<FloatingActionButton>(R.id.btn_favorite).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.btn_favorite).setOnClickListener {
            startActivity(Intent(this, IdiomListActivity::class.java).putExtra("FAVORITE", 999))
        }
    }

    override fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>) {
        // An empty page changes nothing, so reaching the end of the data stops the list from
        // growing.
        if (arrIdioms.isNotEmpty()) {
            val prevSize = this.arrIdioms.size
            this.arrIdioms.addAll(arrIdioms)
            // This is the count of new rows, not a position. For example, with 20 rows and a page
            // of 20, prevSize is 20 and the count is 20, so rows 20 to 39 are inserted.
            val newPositionPosition = this.arrIdioms.size - prevSize
            Log.d("prevSize", prevSize.toString())
            Log.d("newPositionPosition", newPositionPosition.toString())
            // post defers the notification to a later pass of the message loop, outside the scroll
            // callback that triggered the load.
            findViewById<RecyclerView>(R.id.rcv_base).post { adapter.notifyItemRangeInserted(prevSize, newPositionPosition) }
        }
    }

    override fun showListIdiomFavorite(arrIdioms: ArrayList<Idioms>) {
        // The empty-state message shows only when there are no favorites.
        if (arrIdioms.size > 0) findViewById<CustomTextView>(R.id.tv_message_empty).visibility = View.GONE
        else findViewById<CustomTextView>(R.id.tv_message_empty).visibility = View.VISIBLE
        this.arrIdioms = arrIdioms
        adapter = IdiomsAdapter(arrIdioms, this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_base).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_base).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter
    }

    /**
     * Categories are never shown on this screen, so the callback does nothing.
     */
    override fun showCategory(list: ArrayList<Categories>) {}

    override fun showDetail(idiom: Idioms) {
        val fm = supportFragmentManager
        val detaiIdiomFragment = DetaiIdiomFragment().newInstance(idiom)
        detaiIdiomFragment.show(fm, "detailWordFragment")
    }

    /**
     * Flips the stored flag: 1 becomes 0, and any other value becomes 1. A toast confirms which
     * way it went.
     */
    override fun setFavorite(idiom: Idioms) {
        if (idiom.favorite == 1) {
            idiomsPresenter.setFavorite(idiom.iid, 0)
            Toast.makeText(this, getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        } else {
            idiomsPresenter.setFavorite(idiom.iid, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    /**
     * Search opens SearchActivity with the type "IDIOMS", and translate opens a dialog. Any other
     * item, such as the up button, is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> startActivity(Intent(this, SearchActivity::class.java).putExtra(Configs.TYPE, "IDIOMS"))
            R.id.action_open_translate -> {
                val fm = supportFragmentManager
                val translateDialogFragment = TranslateDialogFragment()
                translateDialogFragment.show(fm, "translateDialogFragment")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
