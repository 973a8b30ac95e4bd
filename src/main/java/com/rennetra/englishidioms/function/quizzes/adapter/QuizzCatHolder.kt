/*
 * Looks up the row's category text view and status dot once per holder, so each bind reuses them
 * instead of searching the view tree again.
 */
package com.rennetra.englishidioms.function.quizzes.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class QuizzCatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvQuizzCat: CustomTextView = itemView.findViewById(R.id.tv_quizz_cat)
    var imgStatus: ImageView = itemView.findViewById(R.id.imgStatus)

}
