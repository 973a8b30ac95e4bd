package com.rennetra.englishidioms.function.slang

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.baseclass.IItemClickListener
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.databinding.ActivitySlangsBinding
import com.rennetra.englishidioms.function.DialogWheelChoice
import com.rennetra.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.model.Slangs
import java.util.ArrayList

/**
 * Lists all slangs from the database in a RecyclerView and opens a SlangFragment bottom sheet for
 * the chosen one. A slang can be chosen by tapping a row or by picking from a wheel dialog; the
 * dialog reports back through onPositionChoice. arrListSlangs is loaded once in onCreate. The
 * adapter callbacks, the wheel dialog and onPositionChoice all index into that same list, so
 * positions must match its order.
 */
class SlangsActivity : BaseActivity(), DialogWheelChoice.ReturnPosition {
    lateinit var binding : ActivitySlangsBinding
    private var dbQuery: DBQuery? = null
    private var arrListSlangs: ArrayList<Slangs> ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlangsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.slang)

        dbQuery = DBQuery(this)
        // Loaded only here; later database changes, such as favorite toggles, are not reloaded
        // into this list.
        arrListSlangs = dbQuery!!.getListSlang()
        val listSlang = arrListSlangs
        listSlang?.let {
            val mSlangAdapter = SlangAdapter(it, object : IItemClickListener {
                override fun itemClickPos(pos: Int) {
                    openDetailSlang(listSlang[pos])
                }

                override fun setFavorite(pos: Int, status: Int) {
                    // Writes the new status straight to the database using the row's slangID; the
                    // list itself is not changed here.
                    dbQuery?.setFavoriteSlang(listSlang[pos].slangID, status)
                }

            })
            val layoutManager = LinearLayoutManager(this)
            binding.rcvSlang.layoutManager = layoutManager
            binding.rcvSlang.setHasFixedSize(true)
            binding.rcvSlang.itemAnimator = DefaultItemAnimator()
            binding.rcvSlang.adapter = mSlangAdapter
        }

    }

    override fun getLayoutId(): Int {
        // The layout is inflated through view binding in onCreate rather than from this id.
        return 0
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_question, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_show_list ->{
                showListSlangPick()
            }
            R.id.action_open_favorite -> {
                startActivity(Intent(this, PhrasalFavoriteActivity::class.java))
            }
            R.id.action_open_translate -> {
                val translateDialogFragment = TranslateDialogFragment()
                translateDialogFragment.show(supportFragmentManager,"translateDialogFragment")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Each of the three handled ids is reported as consumed; any other id goes to the
        // superclass.
        return true
    }
    private fun showListSlangPick() {
        // Wheel labels are numbered from 1, for example the third slang becomes "3: <slang>", but
        // the label is only display text.
        val listSlang = ArrayList<String>()
        arrListSlangs?.let {
            var index = 0
            for (slang in it){
                index ++
                listSlang.add(index.toString() + ": " + slang.slang)
            }
            val dialog = DialogWheelChoice().newInstance(listSlang)
            dialog.show(supportFragmentManager,"")

            // onPositionChoice uses the returned position directly as an index into arrListSlangs.
            dialog.setListener(this)
        }
    }

    override fun onPositionChoice(pos: Int) {
        // Nothing opens if the list was never loaded.
        arrListSlangs?.let { openDetailSlang(it[pos]) }
    }

    private fun openDetailSlang(slang: Slangs) {
        val fragment = SlangFragment()
        fragment.newInstance(slang)
            .show(supportFragmentManager,"detailWordFragment")
    }
}
