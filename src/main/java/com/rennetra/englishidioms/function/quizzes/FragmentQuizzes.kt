/*
 * Shows a two-entry quiz menu, one entry for idiom quizzes and one for phrasal verb quizzes, in
 * the shared base RecyclerView layout. Taps on an entry are not handled here. MenuAdapter reports
 * the tap through itemClick, and the fragment forwards the chosen MenuItems to the hosting
 * activity via MainCallBack. The host reference is captured in onAttach, so the host must
 * implement MainCallBack before any item can be clicked.
 */
package com.rennetra.englishidioms.function.quizzes

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.adapter.MenuAdapter
import com.rennetra.englishidioms.function.main.MainCallBack
import com.rennetra.englishidioms.model.MenuItems

import com.rennetra.englishidioms.databinding.FragmentBaseBinding

class FragmentQuizzes: BaseFragment(), MenuAdapter.MenuListener {
    private lateinit var callback: MainCallBack
    /**
     * Each access binds the layout again from requireView(), so it throws if read before the view
     * exists or after it is destroyed.
     */
    private val rcv_base_fragment get() = FragmentBaseBinding.bind(requireView()).rcvBaseFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with the host named in the message, so a host that lacks
        // MainCallBack fails when the fragment attaches rather than on the first tap.
        callback = try {
            context as MainCallBack
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallBack")
        }

    }

    /**
     * Relies on callback having been set in onAttach, since a lateinit read before then throws.
     */
    override fun itemClick(menu: MenuItems) {
        callback.checkClickMenu(menu)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val arrMenu = ArrayList<MenuItems>()

        arrMenu.add(MenuItems(Configs.IDIOM_QUIZZ, getString(R.string.idiom_quizz), "", R.drawable.ic_question))
        arrMenu.add(MenuItems(Configs.PHRASAL_QUIZZ, getString(R.string.phrasal_quizz), "", R.drawable.ic_question))
        val adapter = MenuAdapter(arrMenu, this.requireActivity(), this)

        val mContext = activity
        rcv_base_fragment.layoutManager = LinearLayoutManager(mContext)
        rcv_base_fragment.setHasFixedSize(true)
        rcv_base_fragment.itemAnimator = DefaultItemAnimator()
        rcv_base_fragment.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
        )
        rcv_base_fragment.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base
    }
}
