/*
 * Lists the quiz categories for either idioms or phrasal verbs, chosen by the Configs.TYPE intent
 * extra. On each resume, a fresh QuizzesPersenter loads the categories and calls back into
 * showQuizzCate, which builds the adapter. A tapped category opens QuizzListActivity, with the
 * category id passed under the "ID" key.
 */
package com.rennetra.englishidioms.function.quizzes.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.quizzes.QuizzView
import com.rennetra.englishidioms.function.quizzes.QuizzesPersenter
import com.rennetra.englishidioms.function.quizzes.adapter.QuizzCatAdapter
import com.rennetra.englishidioms.model.QuizzesMenu

import androidx.recyclerview.widget.RecyclerView

class QuizzCateActivity : BaseActivity(),QuizzView, QuizzCatAdapter.QuizzCatListener {
    private val rcv_base get() = findViewById<RecyclerView>(R.id.rcv_base)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        // The !! throws if the theme supplies no action bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // A missing extra defaults to 0 and gives the idiom categories. Any other value, such as
        // 1, gives the phrasal verb categories.
        if (intent.getIntExtra(Configs.TYPE, 0) == 0) {
            title = "Idiom Quizz"
            // Because loading happens in onResume, returning from QuizzListActivity reloads the
            // list and replaces the adapter.
            QuizzesPersenter(this, this).getQuizzIdiomCat()
        } else {
            title = "Phrasal Verb Quizz"
            QuizzesPersenter(this, this).getQuizzPhrasalCat()
        }
    }

    override fun showQuizzCate(arrQuizzCate: ArrayList<QuizzesMenu>) {
        showDataAdapter(arrQuizzCate)
    }

    private fun showDataAdapter(arrMenu: ArrayList<QuizzesMenu>){
        val adapter = QuizzCatAdapter(arrMenu,  this,this)
        val layoutManager = LinearLayoutManager(this)
        rcv_base.layoutManager = layoutManager
        rcv_base.setHasFixedSize(true)
        rcv_base.itemAnimator = DefaultItemAnimator()
        rcv_base.adapter = adapter

    }

    override fun itemCatClick(quizzMenu: QuizzesMenu) {
        val intent = Intent(this, QuizzListActivity::class.java)
            .putExtra("ID", quizzMenu.catID)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

}
