/*
 * Caches the six views of one fragment_slang row so SlangsAdapter can bind them without repeated
 * lookups.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class SlangsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvSlang: CustomTextView = itemView.findViewById(R.id.tv_slang)
    var tvDefine: CustomTextView = itemView.findViewById(R.id.tv_define)
    var tvExample: CustomTextView = itemView.findViewById(R.id.tv_example)
    var tvEtymology: CustomTextView = itemView.findViewById(R.id.tv_etymology)
    var tvSynonyms: CustomTextView = itemView.findViewById(R.id.tv_synonyms)
    /**
     * The favorite star is a CustomTextView that draws its icon as a left compound drawable.
     */
    var imgFavorite: CustomTextView = itemView.findViewById(R.id.btnFavorite)
}
