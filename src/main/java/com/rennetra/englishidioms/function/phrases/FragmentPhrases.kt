/*
 * Shows a fixed four-entry menu in a RecyclerView and hands each tapped entry to the host
 * activity. onAttach casts the host to MainCallBack, so the host must implement it before any
 * click can arrive. onViewCreated builds the list and gives it to a MenuAdapter with this fragment
 * as listener. itemClick then passes the chosen item unchanged to the callback, which decides what
 * to open.
 */
package com.rennetra.englishidioms.function.phrases

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.adapter.MenuAdapter
import com.rennetra.englishidioms.function.main.MainCallBack
import com.rennetra.englishidioms.model.MenuItems

class FragmentPhrases : BaseFragment(), MenuAdapter.MenuListener{

    private lateinit var callback: MainCallBack

    override fun getLayoutId(): Int = R.layout.fragment_base

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement MainCallBack fails here, at attach time, with a
            // message naming the context, instead of failing later on the first click.
            callback = context as MainCallBack
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallBack")
        }
    }

    override fun itemClick(menu: MenuItems) {
        // Relies on onAttach having run; callback is lateinit, so a click before attach would
        // throw.
        callback.checkClickMenu(menu)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        val arrMenu = arrayListOf<MenuItems>()
        // Each entry pairs a Configs key with a title, a description and an icon. The order of
        // these adds is the order the rows appear; the key is what the callback receives to tell
        // the entries apart.
        arrMenu.add(MenuItems(Configs.PROVERBS,getString(R.string.english_proverbs), getString(R.string.proverb_desciption), R.drawable.ic_notification))
        arrMenu.add(MenuItems(Configs.PHRASAL_VERB,getString(R.string.phrasal_verb), getString(R.string.verb_desciption), R.drawable.ic_paragraph))
        arrMenu.add(MenuItems(Configs.SLANG,getString(R.string.slang), getString(R.string.slang_des), R.drawable.ic_favorite))
        arrMenu.add(MenuItems(Configs.PHRASES_FAVORITE,getString(R.string.favorite), getString(R.string.favori_des), R.drawable.ic_favorite_red))

        val adapterMenu = MenuAdapter(arrMenu, requireActivity(), this)
        // Each findViewById call looks up the same RecyclerView in this fragment's view again. The
        // layout manager, fixed size, animator and divider are set before the adapter is attached.
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Attaching the adapter last means the list first lays out with its final settings.
        requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment).adapter = adapterMenu
    }

}
