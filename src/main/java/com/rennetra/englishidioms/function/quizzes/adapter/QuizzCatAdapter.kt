/*
 * Shows quiz categories in a RecyclerView, with one item_quizz_cat row per QuizzesMenu item held
 * by QuizzCatHolder. Each bound row shows the category text and passes taps to the
 * QuizzCatListener with that row's item. It also colours a status dot by whether the item's
 * content is blank. Rows read the list by position at bind time, so the count and the bindings
 * follow the list as it stands then.
 */
package com.rennetra.englishidioms.function.quizzes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.model.QuizzesMenu

class QuizzCatAdapter(
    private var arrQuizzesMenu: ArrayList<QuizzesMenu>,
    private val mContext: Context,
    private val catListener: QuizzCatListener
) :
    RecyclerView.Adapter<QuizzCatHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizzCatHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_quizz_cat, parent, false)
        return QuizzCatHolder(view)
    }

    /**
     * Holders are recycled, so each bind replaces the click listener and the dot. The listener
     * captures this position's item, so a tap always reports the item last bound to the row.
     */
    override fun onBindViewHolder(holder: QuizzCatHolder, position: Int) {
        val quizzesMenu = arrQuizzesMenu[position]
        holder.tvQuizzCat.text = quizzesMenu.quizzCategories
        holder.itemView.setOnClickListener {
            catListener.itemCatClick(quizzesMenu)
        }
        // Red dot for categories without content, green otherwise
        if (quizzesMenu.content?.trim().isNullOrEmpty()) {
            // Null content and whitespace-only content such as "  " both land here, because trim
            // keeps null as null and turns blanks into "".
            holder.imgStatus.background =
                ContextCompat.getDrawable(holder.imgStatus.context, R.drawable.bg_dot_red)
        } else {
            holder.imgStatus.background =
                ContextCompat.getDrawable(holder.imgStatus.context, R.drawable.bg_dot_green)
        }
    }

    override fun getItemCount(): Int {
        return arrQuizzesMenu.size
    }

    /**
     * Implemented by the screen that owns the list; it receives the exact item of the tapped row.
     */
    interface QuizzCatListener {
        fun itemCatClick(quizzMenu: QuizzesMenu)
    }

}
