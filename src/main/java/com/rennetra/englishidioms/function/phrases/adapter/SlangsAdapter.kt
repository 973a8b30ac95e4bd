/*
 * Binds a list of Slangs into RecyclerView rows that reuse the fragment_slang layout through
 * SlangsHolder. Each bind fills the title with the row's 1-based position and the four HTML
 * sections, then sets section visibility and the star icon. It also attaches click listeners: the
 * star hands the entry to SlangListener and flips its favorite flag locally, and tapping the row
 * speaks the slang through MyTextToSpeech, with the flag taken from MySharePreference's langSpeak.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Slangs

class SlangsAdapter(
    private var arrSlangs: ArrayList<Slangs>, private var mContext: Context,
    private var slangListener: SlangListener
) : RecyclerView.Adapter<SlangsHolder>() {

    override fun onBindViewHolder(holder: SlangsHolder, position: Int) {
        val mSlang = arrSlangs[position]

        // Rows are numbered by list position, not by slangID, so position 0 shows "1:".
        holder.tvSlang.text = "${position + 1}:\t ${mSlang.slang}"
        Utils.showHTMLTextView(
            holder.tvDefine,
            "<font size=\"3\" color=\"blue\">Definition: </font><br>${mSlang.define}"
        )
        Utils.showHTMLTextView(
            holder.tvExample,
            "<br><font size=\"3\" color=\"blue\">Example: </font>${mSlang.example}"
        )
        Utils.showHTMLTextView(
            holder.tvEtymology,
            "<font size=\"3\" color=\"blue\">Etymology: </font><br>${mSlang.etymology}"
        )
        Utils.showHTMLTextView(
            holder.tvSynonyms,
            "<br><font size=\"3\" color=\"blue\">Synonyms: </font><br>${mSlang.synonyms}"
        )
        // Both branches are needed because holders are reused, and without the VISIBLE branch a
        // row bound after an empty one would stay hidden.
        if (mSlang.etymology == "") {
            holder.tvEtymology.visibility = View.GONE
        } else {
            holder.tvEtymology.visibility = View.VISIBLE
        }
        if (mSlang.synonyms == "") {
            holder.tvSynonyms.visibility = View.GONE
        } else {
            holder.tvSynonyms.visibility = View.VISIBLE
        }

        if (mSlang.favorite == 1) {
            holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full, 0, 0, 0)
        } else {
            holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border, 0, 0, 0)
        }

        // The listener gets the entry before its flag is flipped, so it sees the old value, and
        // mSlang is the object at arrSlangs[position] at bind time, so the flip changes that same
        // object.
        holder.imgFavorite.setOnClickListener {
            slangListener.setFavorite(mSlang)
            if (mSlang.favorite == 1) {
                arrSlangs[position].favorite = 0

                holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border, 0, 0, 0)
            } else {
                arrSlangs[position].favorite = 1

                holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full, 0, 0, 0)
            }
        }

        // The preference is read on each tap, so a change takes effect without rebinding.
        holder.itemView.setOnClickListener {
            if (MySharePreference(mContext).getInstance().langSpeak) {
                MyTextToSpeech.getInstance(mContext).speechText(mSlang.slang, true)
            } else {
                MyTextToSpeech.getInstance(mContext).speechText(mSlang.slang, false)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrSlangs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlangsHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fragment_slang, parent, false)
        return SlangsHolder(view)
    }

    /**
     * This is called from the star's click with the tapped entry.
     */
    interface SlangListener {
        fun setFavorite(slang: Slangs)
    }

}
