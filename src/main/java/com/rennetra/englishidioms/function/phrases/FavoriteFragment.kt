/*
 * Shows one kind of favorite entry, chosen by the TAB_NUMBER argument, in a single list and
 * handles its item callbacks. newInstance stores the tab number. onViewCreated opens the database
 * helper and then calls one of three show methods. Each of these loads favorites from DBQuery,
 * reveals the empty message when there are none and binds an adapter to the same RecyclerView.
 * Clicks open a detail dialog through the child fragment manager, and favorite toggles write
 * straight to the database.
 */
package com.rennetra.englishidioms.function.phrases

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.baseclass.IItemClickListener
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.rennetra.englishidioms.function.phrases.activity.DetaiIVerbFragment
import com.rennetra.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.rennetra.englishidioms.function.phrases.adapter.VerbsAdapter
import com.rennetra.englishidioms.function.slang.SlangAdapter
import com.rennetra.englishidioms.function.slang.SlangFragment
import com.rennetra.englishidioms.model.Proverbs
import com.rennetra.englishidioms.model.Verbs

class FavoriteFragment : BaseFragment(), VerbsAdapter.VerbListener, ProverbsAdapter.ProverbListener {
    /**
     * Created in onViewCreated; a callback that reaches setFavorite before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: DBQuery

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun proverbClick(proverb: Proverbs) {
        // Shown as a dialog owned by this fragment's child fragment manager, under the same tag
        // the verb and slang details use.
        val detaiIProverbFragment= DetaiIProverbFragment().newInstance(proverb)
        detaiIProverbFragment.show(childFragmentManager, "detailWordFragment")
    }

    override fun showDetailVerb(verb: Verbs) {
        val detaiIVerbFragment= DetaiIVerbFragment().newInstance(verb)
        detaiIVerbFragment.show(childFragmentManager, "detailWordFragment")
    }

    /**
     * Flips the stored flag: 1 becomes 0 and any other value becomes 1, e.g. favorite 1 writes 0
     * and shows the remove toast. Only the database row changes; the verb object and the shown
     * list stay as they are.
     */
    override fun setFavorite(verb: Verbs) {
        if (verb.favorite == 1) {
            db.setFavoriteVerbs(verb.verbID, 0)
            Toast.makeText(requireActivity(), getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        } else {
            db.setFavoriteVerbs(verb.verbID, 1)
            Toast.makeText(requireActivity(), getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called on a throwaway instance to build a fresh fragment. The tab number goes into its
     * arguments, so it is kept when the system recreates the fragment.
     */
    fun newInstance(tab: Int): FavoriteFragment {
        val fragment = FavoriteFragment()
        val args = Bundle()
        args.putInt("TAB_NUMBER", tab)
        fragment.arguments = args
        return fragment
    }

    /**
     * Same toggle as for verbs, keyed by pvid and written through setFavoriteProverbs.
     */
    override fun setFavorite(proverb: Proverbs) {
        if (proverb.favorite == 1) {
            db.setFavoriteProverbs(proverb.pvid, 0)
            Toast.makeText(requireActivity(), getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        } else {
            db.setFavoriteProverbs(proverb.pvid, 1)
            Toast.makeText(requireActivity(), getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        db = DBQuery(requireActivity())
        // Throws if the fragment was not built through newInstance, since arguments is then null.
        // Tab 1 shows proverbs, 2 verbs and 3 slang; any other value binds nothing.
        val position = arguments!!.getInt("TAB_NUMBER")
        when (position) {
            1 -> showProverbFavorite()
            2 -> showVerbFavorite()
            3 -> showSlangFavorite()
        }
    }

    private fun showSlangFavorite() {
        val listSlangFavorite = db.getListSlangFavorite()
        // The empty message is only revealed, never hidden again, and the empty list is still
        // bound below.
        if (listSlangFavorite.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.tv_message_empty).visibility = View.VISIBLE
        }
        // Slang uses an inline listener instead of this fragment's interfaces; positions index
        // listSlangFavorite, the same list the adapter shows.
        val adapter = SlangAdapter(listSlangFavorite, (object : IItemClickListener {
            override fun itemClickPos(position: Int) {
                val slangFragment= SlangFragment().newInstance(listSlangFavorite[position])
                slangFragment.show(childFragmentManager, "detailWordFragment")            }

            override fun setFavorite(position: Int, favorite: Int) {
                // The favorite value comes from the adapter and is written as given, without the
                // toggle logic used for verbs and proverbs.
                db.setFavoriteSlang(listSlangFavorite[position].slangID, favorite)
            }
        }))

        // Unlike the other two lists, this one gets no divider decoration.
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).adapter = adapter
    }

    private fun showVerbFavorite() {
        val listVerbsFavorite = db.getListVerbsFavorite()
        if (listVerbsFavorite.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.tv_message_empty).visibility = View.VISIBLE
        }
        // Passing this makes the fragment receive showDetailVerb and setFavorite from the adapter.
        val adapter = VerbsAdapter(listVerbsFavorite, requireActivity(),this)
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).adapter = adapter

    }

    private fun showProverbFavorite() {
        val listProVerbsFavorite = db.getListProVerbsFavorite()
        if (listProVerbsFavorite.size == 0) {
            requireView().findViewById<CustomTextView>(R.id.tv_message_empty).visibility = View.VISIBLE
        }
        // This fragment handles proverbClick and setFavorite for the proverb rows.
        val adapter = ProverbsAdapter(listProVerbsFavorite, requireActivity(),this)
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rcv_favorite_phrasal).adapter = adapter

    }
}
