/*
 * Looks up the badge and name views of an item_category row once, when the holder is created, so
 * CategoryAdapter can fill them on each bind.
 */
package com.rennetra.englishidioms.function.idioms.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvAlpha: CustomTextView
    var tvCatName: CustomTextView

    init {
        tvAlpha = itemView.findViewById(R.id.tv_alpha)
        tvCatName = itemView.findViewById(R.id.tv_cat_name)
    }
}
