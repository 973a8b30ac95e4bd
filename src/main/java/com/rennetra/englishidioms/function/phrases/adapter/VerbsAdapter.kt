/*
 * Shows a list of Verbs with the same item_proverbs layout and ProverbsHolder as proverbs: the
 * verb goes in the title view and its content in the meaning view. Binding follows the proverb
 * adapter. The star notifies the listener and then flips the flag locally, and a tap requests the
 * verb's detail. A long press copies only the verb, and the speech button reads the verb in the
 * saved speech language.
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
import com.rennetra.englishidioms.model.Verbs

class VerbsAdapter(private val arrVerbs: ArrayList<Verbs>, private val mContext: Context, private val verbsListenr: VerbListener) : RecyclerView.Adapter<ProverbsHolder>() {

    /**
     * Implemented by the host. setFavorite receives the verb before its flag is flipped here.
     */
    interface VerbListener {
        fun setFavorite(verb: Verbs)
        fun showDetailVerb(verb: Verbs)
    }

    override fun onBindViewHolder(holder: ProverbsHolder, position: Int) {
        val verbs = arrVerbs[position]
        holder.tvProverbs.text = verbs.verb
        // When getDART() is true, the content is set as plain text after HTML conversion.
        // Otherwise it is rendered as HTML through Utils.showHTMLTextView.
        if (MySharePreference(holder.tvMeaning.context).getInstance().getDART()) {
            val sSplit = Utils.convertHTMLToString(verbs.content)
            holder.tvMeaning.text = sSplit
        } else Utils.showHTMLTextView(holder.tvMeaning, verbs.content)
        if (verbs.favorite == 1)
            holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
        else holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
        holder.imgFavorite.setOnClickListener {
            // Called first, so the listener sees the favorite value from before this click.
            verbsListenr.setFavorite(verbs)
            if (verbs.favorite == 1) {
                // This writes to the entry at the position captured at bind time, which is the
                // same object as verbs.
                arrVerbs[position].favorite = 0
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
            } else {
                arrVerbs[position].favorite = 1
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
            }
        }
        holder.itemView.setOnClickListener { verbsListenr.showDetailVerb(verbs) }
        holder.itemView.setOnLongClickListener {
            // Unlike the proverb rows, the content is not copied, only the verb text.
            Utils.copyClipboard(mContext, verbs.verb)
            Toast.makeText(mContext, "Copy " + verbs.verb + " to Clipboard!", Toast.LENGTH_SHORT).show()
            // Consuming the long press keeps the tap from also opening the detail.
            true
        }
        holder.btnSpeech.setOnClickListener {
            MyTextToSpeech.getInstance(holder.btnSpeech.context).speechText(verbs.verb, MySharePreference(holder.btnSpeech.context).getInstance().langSpeak)
        }
    }

    override fun getItemCount(): Int {
        return arrVerbs.size
    }

    /**
     * This reuses the proverb row layout, so every view ID that ProverbsHolder looks up must exist
     * in item_proverbs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProverbsHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_proverbs, parent, false)
        return ProverbsHolder(view)
    }
}
