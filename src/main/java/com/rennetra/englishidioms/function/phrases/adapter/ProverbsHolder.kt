/*
 * Holds the four views of one item_proverbs row, looked up once so that ProverbsAdapter and
 * VerbsAdapter can rebind the row without searching again.
 */
package com.rennetra.englishidioms.function.phrases.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class ProverbsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvProverbs: CustomTextView
    var tvMeaning: CustomTextView
    var imgFavorite: ImageView
    var btnSpeech: ImageView

    /**
     * Every ID must exist in the inflated layout, or the matching property is left null.
     */
    init {
        btnSpeech = itemView.findViewById(R.id.btn_speech)
        tvProverbs = itemView.findViewById(R.id.tv_proverb)
        tvMeaning = itemView.findViewById(R.id.tv_meaning)
        imgFavorite = itemView.findViewById(R.id.btnFavorite)
    }
}
