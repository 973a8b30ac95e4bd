/*
 * Shows one letter's idioms in a list that grows as the user scrolls. The letter comes in through
 * the arguments set by newInstance, and onViewCreated asks the presenter for offset 0. The list
 * received in showListIdioms is wired into the RecyclerView with a scroll listener. Each
 * onLoadMore requests the next batch at an offset equal to the number of idioms held, and
 * showidiomsLoadMore appends it and reports the inserted range.
 */
package com.rennetra.englishidioms.function.idioms.alphabet

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.rennetra.englishidioms.function.idioms.DetaiIdiomFragment
import com.rennetra.englishidioms.function.idioms.IdiomsPersenter
import com.rennetra.englishidioms.function.idioms.IdiomsView
import com.rennetra.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.rennetra.englishidioms.model.Idioms

     class AlphabetWordFragment : BaseFragment(), IdiomsView, IdiomsAdapter.IdiomsListener {
         companion object {
             /**
              * Stores the keyword under "KEY_WORD", the same key onViewCreated reads back.
              */
             fun newInstance(keyword: String): AlphabetWordFragment {
                 val data = Bundle()
                 data.putString("KEY_WORD", keyword)
                 val fragment = AlphabetWordFragment()
                 fragment.arguments = data
                 return fragment
             }
         }
         /**
          * The RecyclerView rcv_base that showListIdioms looks up must exist in this layout.
          */
         override fun getLayoutId() = R.layout.activity_base

         /**
          * Stays empty until onViewCreated reads the argument, and a missing argument leaves it
          * empty.
          */
         private  var keyword : String = ""
         lateinit var idiomsPresenter: IdiomsPersenter
         lateinit var arrIdioms: ArrayList<Idioms>
         /**
          * Assigned only in showListIdioms, so showidiomsLoadMore must not run before the first
          * list is shown.
          */
         lateinit var adapter: IdiomsAdapter

         override fun onViewCreated(savedInstanceState: Bundle?) {

             idiomsPresenter = IdiomsPersenter(this, requireContext())
             arrIdioms = arrayListOf()
             keyword = arguments?.getString("KEY_WORD")?:""
             getDataIdioms(0)
         }

         fun getDataIdioms(offset:Int) {
             idiomsPresenter.getListIdiomAlphabet(keyword, offset)
         }

         override fun showListIdioms(arrIdioms: ArrayList<Idioms>) {
             // The adapter is built on this list and later batches are appended to it, so its size
             // counts every idiom loaded so far.
             this.arrIdioms = arrIdioms
             adapter = IdiomsAdapter(this.arrIdioms, requireContext(), this)
             val linearLayoutManager = LinearLayoutManager(requireContext())
             requireView().findViewById<RecyclerView>(R.id.rcv_base).layoutManager = linearLayoutManager
             requireView().findViewById<RecyclerView>(R.id.rcv_base).setHasFixedSize(true)
             requireView().findViewById<RecyclerView>(R.id.rcv_base).itemAnimator = DefaultItemAnimator()
             requireView().findViewById<RecyclerView>(R.id.rcv_base).addItemDecoration(
                     DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
             requireView().findViewById<RecyclerView>(R.id.rcv_base).adapter = adapter
             requireView().findViewById<RecyclerView>(R.id.rcv_base).addOnScrollListener(object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                 // arrIdioms here is the parameter, the same list object as the field, so after 20
                 // first items and one appended batch of 20 the next request uses offset 40.
                 override fun onLoadMore(current_page:Int) {
                     Log.d("OnLoadMore: Page -> ", current_page.toString())
                     Log.d("OnLoadMore: Size ->", arrIdioms.size.toString())
                     getDataIdioms(arrIdioms.size)
                 }
             })
         }

         override fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>) {
             // An empty batch changes nothing and sends no notification.
             if (arrIdioms.isNotEmpty()) {
                 val prevSize = this.arrIdioms.size
                 this.arrIdioms.addAll(arrIdioms)
                 // This is the count of added items: with 20 held and 15 received, the list grows
                 // to 35 and the range (20, 15) is reported.
                 val newPosition = this.arrIdioms.size - prevSize
                 Log.d("prevSize", prevSize.toString())
                 Log.d("newPositionPosition", newPosition.toString())
                 // Posting defers the notification to the view's message queue, outside the scroll
                 // callback that triggered the load.
                 requireView().findViewById<RecyclerView>(R.id.rcv_base).post {
                     adapter.notifyItemRangeInserted(prevSize, newPosition)
                 }
             }
         }

         override fun setFavorite(idiom: Idioms) {
             // A stored 1 is sent as 0 and any other value as 1; the idiom object itself is not
             // changed here.
             if(idiom.favorite==1) {
                 idiomsPresenter.setFavorite(idiom.iid, 0)
                 Toast.makeText(requireContext(), getString(R.string.remove_favorite),Toast.LENGTH_SHORT).show()
             }
             else {
                 idiomsPresenter.setFavorite(idiom.iid, 1)
                 Toast.makeText(requireContext(), getString(R.string.add_favorite),Toast.LENGTH_SHORT).show()
             }
         }

         override fun showDetail(idiom: Idioms) {
             val detailWordFragment = DetaiIdiomFragment().newInstance(idiom)
             detailWordFragment.show(childFragmentManager, "detailWordFragment")
         }
     }
