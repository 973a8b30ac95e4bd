/*
 * Shows a fixed menu of four entries in a RecyclerView and forwards each tap to the hosting
 * activity. onAttach casts the host context to MainCallBack and keeps it. The BaseFragment hook
 * onViewCreated builds the list and wires MenuAdapter with this fragment as its listener.
 * itemClick then passes the tapped MenuItems on to callback.checkClickMenu, so the cast must have
 * succeeded before any click arrives, since callback is lateinit.
 */
package com.rennetra.englishidioms.function.idioms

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

class FragmentIdioms : BaseFragment(), MenuAdapter.MenuListener {
    private lateinit var callback: MainCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Make sure that container activity implement the callback interface
        try {
            callback = context as MainCallBack
        } catch (e: ClassCastException) {
            // The rethrow names the host context in the message, so the crash shows which activity
            // lacks the interface.
            throw ClassCastException((context.toString() + " must implement MainCallBack"))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base
    }

    /**
     * Reached from MenuAdapter, because setupMenu passes this fragment as the adapter's listener.
     */
    override fun itemClick(menu: MenuItems) {
        callback.checkClickMenu(menu)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupMenu()
    }

    private fun setupMenu() {
        val arrMenu = ArrayList<MenuItems>()

        // Entries appear in the order they are added. Each carries a Configs id, a title from
        // string resources, an inline description and an icon.
        arrMenu.add(MenuItems(Configs.DICTIONARY, getString(R.string.idioms_dictionary), "The largest dictionary of idioms.\nOver 9000 idioms.", R.drawable.ic_dictionary))
        arrMenu.add(MenuItems(Configs.CATEGORIES, getString(R.string.idiom_categories), "A list of idioms, explanations and example - arranged in category.", R.drawable.ic_popular))
        arrMenu.add(MenuItems(Configs.IDIOM_ALPHABET, getString(R.string.idiom_alphabet), "A list of idioms, explanations and example - arranged in alphabet.", R.drawable.ic_dictionary))
        arrMenu.add(MenuItems(Configs.FAVORITE, getString(R.string.idiom_favorite), "A list of your favorite idioms", R.drawable.ic_favorite))

        val adapter = MenuAdapter(arrMenu, requireActivity(), this)
        // view!! is non-null here only because setupMenu runs from onViewCreated; calling it
        // before the view exists would throw.
        view!!.findViewById<RecyclerView>(R.id.rcv_base_fragment).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rcv_base_fragment).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rcv_base_fragment).itemAnimator = DefaultItemAnimator()
        view!!.findViewById<RecyclerView>(R.id.rcv_base_fragment).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        view!!.findViewById<RecyclerView>(R.id.rcv_base_fragment).adapter = adapter
    }
}
