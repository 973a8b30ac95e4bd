/*
 * Runs a search over phrasal verbs, proverbs or idioms, with the category picked by the
 * Configs.TYPE extra. Typed text goes into a subject and is debounced. The settled query runs on
 * the io scheduler, and the result list is redrawn on the main thread. Pressing the keyboard's
 * search action does the same query and redraw at once on the main thread. searchData fills one of
 * three list fields and updateData reads the same field, so both must switch on the same
 * typeSearch value. Adapter callbacks open detail dialogs or flip favorite flags in DBQuery.
 */
package com.rennetra.englishidioms.function.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.function.idioms.DetaiIdiomFragment
import com.rennetra.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.rennetra.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.rennetra.englishidioms.function.phrases.activity.DetaiIVerbFragment
import com.rennetra.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.rennetra.englishidioms.function.phrases.adapter.VerbsAdapter
import com.rennetra.englishidioms.model.Idioms
import com.rennetra.englishidioms.model.Proverbs
import com.rennetra.englishidioms.model.Verbs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit

class SearchActivity: BaseActivity(), IdiomsAdapter.IdiomsListener,
ProverbsAdapter.ProverbListener,
VerbsAdapter.VerbListener {

    private val edt_search_input get() = findViewById<EditText>(R.id.edt_search_input)
    private val rcv_search_result get() = findViewById<RecyclerView>(R.id.rcv_search_result)
    private val tv_no_result get() = findViewById<View>(R.id.tv_no_result)
    /**
     * Kept so onDestroy can dispose the debounced text subscription.
     */
    private var disposable : Disposable? = null
    private lateinit var db: DBQuery
    /**
     * Matches every character that is not an ASCII letter, digit or space, so that replace strips
     * them from queries.
     */
    val re = Regex("[^A-Za-z0-9 ]")
    /**
     * Holds "VERBS", "PROVERBS" or "IDIOMS". A missing extra becomes the text "null", which no
     * when branch matches, so nothing is searched or shown.
     */
    private var typeSearch = ""
    /**
     * Each list is replaced whole by searchData rather than cleared, and updateData reads it
     * afterwards.
     */
    var arrVerbs = ArrayList<Verbs>()
    var arrIdioms = ArrayList<Idioms>()
    var arrProverbs = ArrayList<Proverbs>()
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotlin's toString on a null String gives "null", so this line does not throw when the
        // extra is absent.
        typeSearch = intent.getStringExtra(Configs.TYPE).toString()
        db = DBQuery(this)

        when(typeSearch){
            "VERBS"-> title = "Search Phrases Verbs"
            "PROVERBS"->title = "Search Proverbs"
            "IDIOMS"->title = "Search Idioms"
        }
        edt_search_input.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH){
                // Returning true consumes the search action, and other editor actions return false
                // to keep default handling.
                if (p0 != null) {
                    // The query runs synchronously on the main thread here, unlike the debounced
                    // path.
                    searchData(p0.text.toString())

                    updateData()
                }

                true
            }else false
        }

        // Query the database once typing pauses, then refresh the list on the main thread
        disposable = rxSearchView(edt_search_input)
            .debounce(600,  TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map {
                // The later observeOn(Schedulers.io()) decides where this map runs, so the
                // database query stays off the main thread.
                AppLog.log("DATA", it)
                searchData(it)

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // searchData already replaced the list field, so this only redraws from it. After
                // any error the stream ends and later typing no longer reaches here.
                updateData()
            },
                {
                    it.printStackTrace()
                }
            )

        val manager = LinearLayoutManager(this)
        rcv_search_result.layoutManager = manager
        rcv_search_result.setHasFixedSize(true)
        rcv_search_result.itemAnimator = DefaultItemAnimator()
        rcv_search_result.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }


    /**
     * Wraps the EditText's text changes as a hot stream that never completes. Only non-empty text
     * is emitted, so clearing the field sends nothing and leaves the last results in place.
     */
    fun rxSearchView(editText: EditText): Observable<String> {
        val subject = PublishSubject.create<String>()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isNotEmpty()){
                    subject.onNext(p0.toString())
                    // Redraws with whatever lists are current, which are the previous results
                    // until the debounce fires.
                    updateData()
                }
            }
        })

        return subject
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.apply {
            if (!isDisposed){
                dispose()
            }
        }

    }

    /**
     * Blank input keeps the current lists. Otherwise the input is stripped by re before querying,
     * so "don't!" searches "dont" and "!!" searches an empty string.
     */
    private fun searchData(value: String){
        if (value.isNotEmpty()){
            when(typeSearch){
                "VERBS"-> arrVerbs = db.searchVerbs(re.replace(value,""))
                "PROVERBS"-> arrProverbs = db.searchProVerbs(re.replace(value,""))
                "IDIOMS"-> arrIdioms = db.searchListIdioms(re.replace(value,""))
            }
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the existing one, and shows
     * tv_no_result only when the active list is empty.
     */
    fun updateData(){
        when(typeSearch){
            "VERBS"->{
                if (arrVerbs.size == 0){
                    tv_no_result.visibility = View.VISIBLE
                }else tv_no_result.visibility = View.GONE
                val adapter = VerbsAdapter(arrVerbs, this, this)

                rcv_search_result.adapter = adapter
            }
            "PROVERBS"->{
                if (arrProverbs.size == 0){
                    tv_no_result.visibility = View.VISIBLE
                }else tv_no_result.visibility = View.GONE
                val adapter = ProverbsAdapter(arrProverbs, this, this)

                rcv_search_result.adapter = adapter
            }
            "IDIOMS"->{
                if (arrIdioms.size == 0){
                    tv_no_result.visibility = View.VISIBLE
                }else tv_no_result.visibility = View.GONE
                val adapter = IdiomsAdapter(arrIdioms, this, this)

                rcv_search_result.adapter = adapter
            }
        }
    }

    /**
     * Writes 0 when favorite is 1 and 1 for any other value, keyed by verbID, then toasts the
     * change.
     */
    override fun setFavorite(verb: Verbs) {
        if (verb.favorite==1){
            db.setFavoriteVerbs(verb.verbID, 0)
            Toast.makeText(this, getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        }else{
            db.setFavoriteVerbs(verb.verbID, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    override fun proverbClick(proverb: Proverbs) {
        // All three detail dialogs share the tag "detailWordFragment" in supportFragmentManager.
        DetaiIProverbFragment().newInstance(proverb).show(supportFragmentManager, "detailWordFragment")
    }

    /**
     * Same toggle as for verbs, keyed by pvid through setFavoriteProverbs.
     */
    override fun setFavorite(proverb: Proverbs) {
        if (proverb.favorite==1){
            db.setFavoriteProverbs(proverb.pvid, 0)
            Toast.makeText(this, getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        }else{
            db.setFavoriteProverbs(proverb.pvid, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showDetailVerb(verb: Verbs) {
        DetaiIVerbFragment().newInstance(verb).show(supportFragmentManager, "detailWordFragment")
    }

    override fun showDetail(idiom: Idioms) {
        DetaiIdiomFragment().newInstance(idiom).show(supportFragmentManager, "detailWordFragment")
    }

    /**
     * Same toggle as for verbs, keyed by iid through setFavoriteIdiom.
     */
    override fun setFavorite(idiom: Idioms) {
        if (idiom.favorite==1){
            db.setFavoriteIdiom(idiom.iid, 0)
            Toast.makeText(this, getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        }else{
            db.setFavoriteIdiom(idiom.iid, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }
}
