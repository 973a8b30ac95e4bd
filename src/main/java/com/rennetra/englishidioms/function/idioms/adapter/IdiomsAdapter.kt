/*
 * Shows idioms as RecyclerView rows with the idiom, its definition rendered as HTML, a favorite
 * star and a speak button. onCreateViewHolder inflates item_idioms into an IdiomsHolder.
 * onBindViewHolder fills it from arrIdioms by position and wires three taps. The row opens details
 * through IdiomsListener.showDetail, the star calls setFavorite and flips the flag in the list,
 * and the speak button reads the idiom aloud in the language stored in MySharePreference.
 */
package com.rennetra.englishidioms.function.idioms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Idioms

class IdiomsAdapter(
    private val arrIdioms: ArrayList<Idioms>,
    private val mContext: Context,
    private val idiomListener: IdiomsListener
) : RecyclerView.Adapter<IdiomsHolder>() {

    interface IdiomsListener {
        fun showDetail(idiom: Idioms)
        fun setFavorite(idiom: Idioms)
    }

    override fun onBindViewHolder(holder: IdiomsHolder, position: Int) {

        val idioms = arrIdioms[position]
        holder.tvIdiom.text = idioms.idiom
        // define must be non-null here; a null throws NullPointerException.
        Utils.showHTMLTextView(holder.tvDefine, idioms.define!!)
        // update favorite
        if (idioms.favorite == 1) {
            holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
        } else {
            holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
        }
        // click set favourite
        holder.imgFavorite.setOnClickListener {
            // setFavorite is called before the flag flips, so the listener sees the value the star
            // was showing. The flag then toggles from 1 to 0, or from any other value to 1, and
            // the icon is swapped without rebinding the row.
            idiomListener.setFavorite(idioms)
            if (idioms.favorite == 1) {
                arrIdioms[position].favorite = 0
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_border))
            } else {
                arrIdioms[position].favorite = 1
                holder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star_full))
            }
        }
        // click show detail
        holder.itemView.setOnClickListener {
            idiomListener.showDetail(idioms)
        }
        // click speech
        holder.btnSpeech.setOnClickListener{
            MyTextToSpeech.getInstance(holder.btnSpeech.context).speechText(idioms.idiom,
                MySharePreference(holder.btnSpeech.context).getInstance().langSpeak)
        }
    }

    override fun getItemCount(): Int {
        return arrIdioms.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomsHolder {

        return IdiomsHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_idioms, parent, false)
        )
    }
}
