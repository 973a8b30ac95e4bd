/*
 * Shows one Slangs entry on a page. newInstance packs the entry into the fragment's arguments
 * under "SLANG", and onViewCreated reads it back, fills the title and four HTML-formatted
 * sections, and wires three buttons. The favorite button flips the entry's favorite flag between 1
 * and 0, passes the new value to PhrasesPersenter and swaps the star icon to match. Share and copy
 * build the same text from the slang and the text the four section views hold. Fragments must be
 * made through newInstance, because onViewCreated expects the argument to be present.
 */
package com.rennetra.englishidioms.function.phrases.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.function.phrases.PhrasesPersenter
import com.rennetra.englishidioms.function.phrases.PhrasesView
import com.rennetra.englishidioms.model.Slangs

class SlangFragment : BaseFragment(), PhrasesView {

    /**
     * This is set in onViewCreated, so any use before that throws, since it is lateinit.
     */
    lateinit var phraPresenter: PhrasesPersenter

    /**
     * This builds and returns a new fragment rather than setting up the receiver, and the entry
     * goes into the arguments as a Serializable under the same key onViewCreated reads.
     */
    fun newInstance(slang: Slangs): SlangFragment {
        val mBundle = Bundle()
        mBundle.putSerializable("SLANG", slang)
        val fragment = SlangFragment()
        fragment.arguments = mBundle
        return fragment
    }

    override fun getLayoutId(): Int = R.layout.fragment_slang

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached, and a new presenter is made each time
        // the view is created.
        phraPresenter = PhrasesPersenter(this, activity!!)
        val mSlang = arguments!!.getSerializable("SLANG") as Slangs
        // The title uses the entry's own slangID, so slangID 7 with slang "x" shows "7:\t x".
        requireView().findViewById<CustomTextView>(R.id.tv_slang).text =
            "${mSlang.slangID}:\t ${mSlang.slang}"
        Utils.showHTMLTextView(
            requireView().findViewById(R.id.tv_define),
            "<font size=\"3\" color=\"blue\">Definition: </font><br>${mSlang.define}"
        )
        Utils.showHTMLTextView(
            requireView().findViewById(R.id.tv_example),
            "<br><font size=\"3\" color=\"blue\">Example: </font>${mSlang.example}"
        )
        Utils.showHTMLTextView(
            requireView().findViewById(R.id.tv_etymology),
            "<font size=\"3\" color=\"blue\">Etymology: </font><br>${mSlang.etymology}"
        )
        Utils.showHTMLTextView(
            requireView().findViewById(R.id.tv_synonyms),
            "<br><font size=\"3\" color=\"blue\">Synonyms: </font><br>${mSlang.synonyms}"
        )
        // The HTML text is set before these checks, so an empty etymology or synonyms section
        // still has its label filled but is hidden.
        if (mSlang.etymology == "") {
            requireView().findViewById<CustomTextView>(R.id.tv_etymology).visibility = View.GONE
        }
        if (mSlang.synonyms == "") {
            requireView().findViewById<CustomTextView>(R.id.tv_synonyms).visibility = View.GONE
        }
        // Only the value 1 counts as favorite, and any other value shows the empty star.
        if (mSlang.favorite == 1) {
            requireView().findViewById<CustomTextView>(R.id.btnFavorite)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full, 0, 0, 0)
        } else {
            requireView().findViewById<CustomTextView>(R.id.btnFavorite)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border, 0, 0, 0)
        }
        requireView().findViewById<CustomTextView>(R.id.btnFavorite).setOnClickListener {
            // mSlang is updated first so that the next tap reads the new state, and the presenter
            // gets that same new value.
            if (mSlang.favorite == 1) {
                mSlang.favorite = 0
                phraPresenter.setFavoriteSlang(mSlang.slangID, 0)
                Toast.makeText(activity!!, getString(R.string.remove_favorite), Toast.LENGTH_SHORT)
                    .show()
                requireView().findViewById<CustomTextView>(R.id.btnFavorite)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border, 0, 0, 0)
            } else {
                mSlang.favorite = 1
                phraPresenter.setFavoriteSlang(mSlang.slangID, 1)
                Toast.makeText(activity!!, getString(R.string.add_favorite), Toast.LENGTH_SHORT)
                    .show()
                requireView().findViewById<CustomTextView>(R.id.btnFavorite)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full, 0, 0, 0)
            }
        }
        requireView().findViewById<CustomTextView>(R.id.btn_share).setOnClickListener {
            // This takes the text the four views currently hold rather than the raw fields, and
            // hidden sections are still read, so an empty etymology or synonyms section still adds
            // its line.
            val strShare =
                StringBuilder().append(mSlang.slang).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_define).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_example).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_etymology).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_synonyms).text
                    ).toString()
            Utils.shareText(activity!!, strShare)
        }
        requireView().findViewById<CustomTextView>(R.id.btn_copy).setOnClickListener {
            // This builds the same text as the share button but sends it to the clipboard and
            // confirms it with a toast.
            val strShare =
                StringBuilder().append(mSlang.slang).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_define).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_example).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_etymology).text
                    ).append("\n").append(
                        requireView().findViewById<CustomTextView>(R.id.tv_synonyms).text
                    ).toString()
            Utils.copyClipboard(activity!!, strShare)

            Toast.makeText(activity!!, getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT)
                .show()
        }
    }

}
