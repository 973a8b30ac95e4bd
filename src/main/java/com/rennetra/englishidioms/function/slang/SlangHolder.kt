/*
 * Holds the five child views of one slang list row. Each is looked up once by id when the holder
 * is created, so binding a row needs no further lookups.
 */
package com.rennetra.englishidioms.function.slang

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView

class SlangHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    var btnSound : ImageView = itemView.findViewById(R.id.btnSound)
    var tvKeyWord : CustomTextView = itemView.findViewById(R.id.tv_key_word)
    var tvDefine : CustomTextView = itemView.findViewById(R.id.tvDefine)
    var tvPartOfSpeech: CustomTextView = itemView.findViewById(R.id.tv_part_of_speech)
    var btnMarkFavorite : ImageView = itemView.findViewById(R.id.btnMarkFavorite)

}
