/*
 * Shows a scrolling list of Verbs rows from row 0, loads more as the user scrolls until 1196 rows
 * are held, and can open PhrasalCardActivity at the row on screen. The flow matches
 * PhrasalVerbsFragment, with three differences: requests go through getListVerbs, offsets have no
 * base added, and both the load-more check and the append cap the list at 1196 rows. Row taps come
 * back through VerbsAdapter.VerbListener as showDetailVerb and setFavorite.
 */
package com.rennetra.englishidioms.function.phrases.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.rennetra.englishidioms.function.phrases.PhrasesPersenter
import com.rennetra.englishidioms.function.phrases.PhrasesView
import com.rennetra.englishidioms.function.phrases.activity.DetaiIVerbFragment
import com.rennetra.englishidioms.function.phrases.adapter.VerbsAdapter
import com.rennetra.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.rennetra.englishidioms.model.Verbs

class VerbFragment : BaseFragment(), PhrasesView, VerbsAdapter.VerbListener {

    lateinit var adapter: VerbsAdapter
    lateinit var arrVerbs: ArrayList<Verbs>
    lateinit var phraPresenter: PhrasesPersenter

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        phraPresenter = PhrasesPersenter(this, requireActivity())
        // getDataVerbs needs phraPresenter, so the presenter is built on the line above. The first
        // request asks for offset 0.
        getDataVerbs(0)
        //set OnClickFloatingButton Change To Card
        requireView().findViewById<FloatingActionButton>(R.id.btn_change_to_card).visibility = View.VISIBLE
        requireView().findViewById<FloatingActionButton>(R.id.btn_change_to_card).setOnClickListener {
            val manager =
                requireView().findViewById<RecyclerView>(R.id.rcv_base).layoutManager as LinearLayoutManager
            // The unstarred rows above the top visible row, as the card query leaves favorites
            // out: unlike PhrasalVerbsFragment, no base offset is added, because this list begins
            // at row 0.
            val position = (0 until manager.findFirstVisibleItemPosition()).count { arrVerbs[it].favorite == 0 }
            startActivity(
                Intent(
                    requireActivity(),
                    PhrasalCardActivity::class.java
                ).putExtra("POSITION", position)
            )
        }
    }

    /**
     * Every request, the first page and each later one, passes its offset to getListVerbs through
     * here.
     */
    internal fun getDataVerbs(offset: Int) {
        phraPresenter.getListVerbs(offset)
    }

    /**
     * Assigns arrVerbs and adapter, so it has to run before showListVerbsLoadMore or a tap on the
     * card button. The ArrayList passed in is the one kept here and handed to VerbsAdapter, so
     * later appends change that same object.
     */
    override fun showListVerbs(arrVerbs: ArrayList<Verbs>) {
        this.arrVerbs = arrVerbs
        adapter = VerbsAdapter(arrVerbs, requireActivity(), this)
        val manager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rcv_base).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_base)
            .addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    DividerItemDecoration.VERTICAL
                )
            )
        requireView().findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcv_base)
            .addOnScrollListener(object : EndlessRecyclerOnScrollListener(manager) {
                override fun onLoadMore(current_page: Int) {
                    Log.d("OnLoadMore: Page -> ", current_page.toString())
                    Log.d("OnLoadMore: Size ->", arrVerbs.size.toString())
                    // Stops asking for pages once 1196 rows are held. At 1195 rows one more
                    // request goes out, and at 1196 none does.
                    if (arrVerbs.size < 1196) {
                        // The query leaves favorites out, so rows starred since loading are not
                        // counted in the offset.
                        getDataVerbs(arrVerbs.count { it.favorite == 0 })
                    }
                }

            })
    }

    /**
     * Appends at most 1196 - prevSize rows. With 1190 held and 20 arriving, take keeps 6,
     * newPosition is 6, and the adapter is told that 6 rows were inserted at 1190. An empty page
     * changes nothing.
     */
    override fun showListVerbsLoadMore(arrIVerbs: ArrayList<Verbs>) {
        if (arrIVerbs.isEmpty()) {
            return
        } else {
            val prevSize = arrVerbs.size
            arrVerbs.addAll(arrIVerbs.take(1196 - prevSize))
            val newPosition = arrVerbs.size - prevSize
            Log.d("prevSize", prevSize.toString())
            Log.d("newPositionPosition", newPosition.toString())
            // Posted so the insert notice runs after the current call returns rather than inside
            // it, and that call may come from a scroll callback.
            requireView().findViewById<RecyclerView>(R.id.rcv_base).post {
                adapter.notifyItemRangeInserted(prevSize, newPosition)
            }
        }
    }

    /**
     * Uses childFragmentManager, which ties what is shown to this fragment rather than to its
     * activity.
     */
    override fun showDetailVerb(verb: Verbs) {
        val fragmentBottomSheet = DetaiIVerbFragment().newInstance(verb)
        fragmentBottomSheet.show(childFragmentManager, "detailWordFragment")

    }

    /**
     * Any favorite value other than 1 is treated as unstarred and set to 1. verb.favorite is not
     * changed here, so counts over arrVerbs keep the value as loaded unless something else updates
     * it.
     */
    override fun setFavorite(verb: Verbs) {
        if (verb.favorite == 1) {
            phraPresenter.setFavoriteVerbs(verb.verbID, 0)
            Toast.makeText(requireActivity(), getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()

        } else {
            phraPresenter.setFavoriteVerbs(verb.verbID, 1)
            Toast.makeText(requireActivity(), getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }
}
