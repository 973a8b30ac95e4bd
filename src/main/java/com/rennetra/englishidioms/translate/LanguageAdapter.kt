/*
 * Lists languages in a RecyclerView with one row per entry, showing the language name and its
 * flag, and passes a tapped entry to the OnAdapterClick listener. The adapter reads the given list
 * in place, so changes to arrLang show only after the adapter is notified.
 */
package com.rennetra.englishidioms.translate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Language
import android.view.View

class LanguageAdapter(private val mContext: Context, private val arrLang: ArrayList<Language>,
                      private val listener: OnAdapterClick)
    : RecyclerView.Adapter<LanguageAdapter.LangHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangHolder {
        return LangHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lang, parent, false))
    }

    override fun getItemCount(): Int {
        return arrLang.size
    }

    override fun onBindViewHolder(holder: LangHolder, position: Int) {
        val item = arrLang[position]
        holder.tvLang.text = item.name

        // The drawable name is built from the language code, so code "fr" asks Utils for
        // "flag_fr".
        holder.imgFlag.setImageDrawable(Utils.getDrawable(mContext, "flag_${item.code}"))

        // The lambda captures the item bound at this moment, so a recycled holder gets a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener {
            listener.onAdapterClick(item)
        }
    }

    /**
     * Looks up both views once per holder, so binding a row does not search the layout again.
     */
    class LangHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgFlag: ImageView = itemView.findViewById(R.id.img_flag)
        var tvLang: CustomTextView = itemView.findViewById(R.id.tv_lang_name)
    }
}
