/*
 * Lists idiom categories and opens the idiom list for the tapped one. onCreate asks
 * IdiomsPersenter for categories, which it reads from DBQuery and hands straight back through
 * showCategory to build the list. A tap reaches itemCatClick, which starts IdiomListActivity with
 * the Categories under the "CATEGORY" extra.
 */
package com.rennetra.englishidioms.function.idioms

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.function.idioms.adapter.CategoryAdapter
import com.rennetra.englishidioms.model.Categories

class IdiomCategoryActivity : BaseActivity(), IdiomsView, CategoryAdapter.CategoriesListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getStr(R.string.idiom_categories)
        IdiomsPersenter(this, this).getCategoryIdioms()
    }

    override fun showCategory(arrCat: ArrayList<Categories>) {
        val adapter = CategoryAdapter(arrCat, this, this)
        findViewById<RecyclerView>(R.id.rcv_base).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_base).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter
    }

    override fun itemCatClick(cate: Categories) {
        // The key must match the one IdiomListActivity checks, and Categories must be
        // Serializable, since the receiver reads it with getSerializableExtra.
        startActivity(Intent(this, IdiomListActivity::class.java).putExtra("CATEGORY", cate))
    }
}
