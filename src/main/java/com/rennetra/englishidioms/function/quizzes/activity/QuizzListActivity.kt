/*
 * Pages through the quizzes of one category, reading the id from the "ID" extra and calling
 * DBQuery directly instead of going through a presenter. Loading happens once, in onCreate. It
 * fills arrListQuizz, sets a count title, and attaches a ViewPager adapter. checkPosition and
 * isLastQuestion read the pager's current page against that list. The options menu opens a
 * translation bottom sheet.
 */
package com.rennetra.englishidioms.function.quizzes.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.quizzes.QuizzView
import com.rennetra.englishidioms.function.quizzes.adapter.QuizzViewPagerAdapter
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.Quizzes

import androidx.viewpager.widget.ViewPager

class QuizzListActivity : BaseActivity(), QuizzView {
    private val view_pager_quizz get() = findViewById<ViewPager>(R.id.view_pager_quizz)
    /**
     * Set only by showQuizzList, so isLastQuestion throws if called before onCreate has run.
     */
    lateinit var arrListQuizz :ArrayList<Quizzes>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        showQuizzList(intent.getIntExtra("ID",0))
    }

    private fun showQuizzList(cat_id:Int){
        arrListQuizz = DBQuery(this).getListQuizzByCategory(cat_id)
        // For 12 quizzes the title reads "12 question", and an empty category gives "0 question".
        title = arrListQuizz.size.toString() +" question"
        view_pager_quizz.adapter = QuizzViewPagerAdapter(supportFragmentManager, arrListQuizz)
        // Keeps every page alive, so 12 quizzes keep 12 page fragments. ViewPager raises a limit
        // below 1 to 1.
        view_pager_quizz.offscreenPageLimit = arrListQuizz.size
    }

    fun checkPosition():Int{
        return view_pager_quizz.currentItem
    }

    fun isLastQuestion(): Boolean{
        // With 4 quizzes the last index is 3. For an empty list the target is -1, so this never
        // returns true.
        return view_pager_quizz.currentItem == arrListQuizz.size - 1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shows TranslateDialogFragment under a fixed tag and consumes the event. Any other
            // item goes to the default handling.
            R.id.action_open_translate -> {

                val bottomSheetDialogFragment = TranslateDialogFragment()
                bottomSheetDialogFragment.show(supportFragmentManager, "translateDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_quizz_detail
    }
}
