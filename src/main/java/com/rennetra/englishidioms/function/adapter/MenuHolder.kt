/*
 * Finds the title, description and icon views of one item_menu row once, when the holder is built,
 * so that every later bind reuses them.
 */
package com.rennetra.englishidioms.function.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvMenuTitle: CustomTextView = itemView.findViewById(R.id.tv_menu_name)
    var tvMenuDes: CustomTextView = itemView.findViewById(R.id.tv_menu_des)
    var tvMenuIcon: ImageView = itemView.findViewById(R.id.img_menu_icon)
}
