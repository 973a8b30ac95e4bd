/*
 * Holds the views of one item_our_app row. Each view is looked up once, when the holder is
 * created, so binding reuses them.
 */
package com.rennetra.englishidioms.function.our

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class OutHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvName: CustomTextView = itemView.findViewById(R.id.tv_app_name)

    var tvDesciption: CustomTextView = itemView.findViewById(R.id.tv_desciption)
    var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
    /**
     * OutAdapter sets the click listener on this text view.
     */
    var btnDownload: CustomTextView = itemView.findViewById(R.id.btn_download)
}
