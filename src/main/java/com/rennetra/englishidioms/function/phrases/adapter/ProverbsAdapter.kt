/*
 * Binds a list of Proverbs into rows inflated from item_proverbs, one ProverbsHolder per row. Each
 * bind fills the proverb text and the HTML meaning, sets the star icon from the favorite flag, and
 * wires four actions. The star notifies the listener and then flips the flag in the list. A tap is
 * forwarded to the listener, a long press copies the text with a toast, and the speech button
 * reads the proverb in the language saved in MySharePreference.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Proverbs

class ProverbsAdapter(private val arrProverbs: ArrayList<Proverbs>, private val mContext: Context, private val proverbsListenr: ProverbListener) : RecyclerView.Adapter<ProverbsHolder>() {

    /**
     * Implemented by the hosting screen. The adapter itself only changes its in-memory list.
     */
    interface ProverbListener {
        fun setFavorite(proverb: Proverbs)
        fun proverbClick(proverb: Proverbs)
    }

    override fun onBindViewHolder(holder: ProverbsHolder, position: Int) {
        val proverbs = arrProverbs[position]
        holder.tvProverbs.text = proverbs.proVerb
        // meanings must be non-null here, or the !! throws while the row is being bound.
        Utils.showHTMLTextView(holder.tvMeaning, proverbs.meanings!!)
        if (proverbs.favorite == 1)
            holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
        else holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
        holder.imgFavorite.setOnClickListener {
            // The listener runs before the flag flips, so it receives the item still holding its
            // old value, for example 1 when the star is being removed.
            proverbsListenr.setFavorite(proverbs)
            if (proverbs.favorite == 1) {
                // arrProverbs[position] refers to the same object as proverbs at bind time, so the
                // listener's item also sees the new value.
                arrProverbs[position].favorite = 0
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
            } else {
                arrProverbs[position].favorite = 1
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
            }
        }
        holder.itemView.setOnClickListener { proverbsListenr.proverbClick(proverbs) }
        holder.itemView.setOnLongClickListener {
            // The copied text is the proverb, a newline, then the meaning after
            // Utils.convertHTMLToString.
            Utils.copyClipboard(mContext, proverbs.proVerb + "\n" + Utils.convertHTMLToString(proverbs.meanings!!))
            Toast.makeText(mContext, "Copy " + proverbs.proVerb + " to Clipboard!", Toast.LENGTH_SHORT).show()
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            true
        }
        holder.btnSpeech.setOnClickListener {
            MyTextToSpeech.getInstance(holder.btnSpeech.context).speechText(proverbs.proVerb, MySharePreference(holder.btnSpeech.context).getInstance().langSpeak)
        }
    }

    override fun getItemCount(): Int {
        return arrProverbs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProverbsHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_proverbs, parent, false)
        return ProverbsHolder(view)
    }
}
