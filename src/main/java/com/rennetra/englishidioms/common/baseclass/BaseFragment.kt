/*
 * Base for the app's fragments: onCreate fetches the preference object from the host activity, and
 * onCreateView inflates the layout id the subclass returns. The framework's onViewCreated is
 * forwarded to a one-argument abstract onViewCreated, where subclasses set up their views.
 * Lifecycle callbacks log under the class name.
 */
package com.rennetra.englishidioms.common.baseclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rennetra.englishidioms.common.utils.AppLog
import com.rennetra.englishidioms.common.utils.MySharePreference

abstract class BaseFragment : Fragment() {
    var TAG = javaClass.simpleName
    lateinit var mySharePreference: MySharePreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mySharePreference = MySharePreference(requireActivity()).getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching, because the fragment manager adds it to the
        // container itself.
        val view = setViewContent(inflater, getLayoutId(), container)
        // Inflate the layout for this fragment
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view argument is not passed on, so subclasses reach it through the fragment's view
        // property.
        onViewCreated(savedInstanceState)
    }

    private fun setViewContent(inflater: LayoutInflater, resLayout: Int, container: ViewGroup?): View {
        return inflater.inflate(resLayout, container, false)
    }

    abstract fun getLayoutId(): Int
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        AppLog.log("onResume", TAG)
    }

    override fun onStop() {
        super.onStop()
        AppLog.log("onStop ", TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("onDestroy ", TAG)
    }

    fun getStr(id: Int): String {
        return getString(id)
    }

}
