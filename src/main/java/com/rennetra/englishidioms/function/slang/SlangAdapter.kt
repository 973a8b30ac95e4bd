/*
 * Binds a list of Slangs to rows built from the item_ielts_word layout, showing each slang and its
 * definition converted from HTML to plain text. Tapping the star flips the item's favorite flag
 * between 1 and 0 on the list object itself and reports the position and new value to
 * IItemClickListener. Tapping a row reports only its position. The sound button speaks the slang
 * through MyTextToSpeech, choosing the accent from the stored langSpeak flag.
 */
package com.rennetra.englishidioms.function.slang

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.IItemClickListener
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.model.Slangs

class SlangAdapter(
    private var arrSlangs: ArrayList<Slangs>,
    private var iItemClickListener: IItemClickListener
) : RecyclerView.Adapter<SlangHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlangHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_ielts_word, parent, false)
        return SlangHolder(v)
    }

    override fun onBindViewHolder(holder: SlangHolder, position: Int) {
        // The layout is shared with word items, and slangs have no part of speech, so that field
        // is hidden on every bind.
        holder.tvPartOfSpeech.visibility = View.GONE
        val slang = arrSlangs[position]
        holder.tvKeyWord.text = slang.slang
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // toString() drops the spans, so only the text of the HTML is kept. API 24 (N) and
            // above use the overload that takes flags, where 0 is legacy mode, and older versions
            // use the one-argument form.
            holder.tvDefine.text = Html.fromHtml(slang.define, 0).toString()
        } else {
            holder.tvDefine.text = Html.fromHtml(slang.define).toString()
        }
        // Only favorite == 1 shows the full star; any other value counts as not a favorite.
        if (slang.favorite == 1) {
            holder.btnMarkFavorite.setImageResource(R.drawable.ic_star_full)
        } else {
            holder.btnMarkFavorite.setImageResource(R.drawable.ic_star_border)
        }
        holder.btnMarkFavorite.setOnClickListener {
            // slang is the same object as arrSlangs[position], so this reads the current value.
            // The icon is updated directly, without notifying the adapter, and the listener
            // receives the value after the flip.
            if (slang.favorite == 1) {
                arrSlangs[position].favorite = 0
                holder.btnMarkFavorite.setImageResource(R.drawable.ic_star_border)
            } else {
                arrSlangs[position].favorite = 1
                holder.btnMarkFavorite.setImageResource(R.drawable.ic_star_full)
            }
            iItemClickListener.setFavorite(position, arrSlangs[position].favorite)
        }

        holder.itemView.setOnClickListener {
            iItemClickListener.itemClickPos(position)
        }

        holder.btnSound.setOnClickListener { view ->
            val prefs = MySharePreference(view.context)
            // A stored true passes true to speechText for the UK accent, and false passes false
            // for the US accent.
            if (prefs.getInstance().langSpeak) {
                MyTextToSpeech.getInstance(holder.btnSound.context).speechText(slang.slang, true)
            } else {
                MyTextToSpeech.getInstance(holder.btnSound.context).speechText(slang.slang, false)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrSlangs.size
    }
}
