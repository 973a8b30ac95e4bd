/*
 * Shows categories as RecyclerView rows, each with a colored badge holding the name's first letter
 * beside the full name. onCreateViewHolder inflates item_category into a CategoryHolder.
 * onBindViewHolder fills it from arrCategory by position, and a tap on the row goes to the
 * CategoriesListener.
 */
package com.rennetra.englishidioms.function.idioms.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.model.Categories
import java.util.Random

class CategoryAdapter(
    private val arrCategory: ArrayList<Categories>,
    private val mContext: Context,
    private val catListener: CategoriesListener
) :
    RecyclerView.Adapter<CategoryHolder>() {

    interface CategoriesListener {
        fun itemCatClick(cate: Categories)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {

        val categories = arrCategory[position]
        //set color
        val bgShape = holder.tvAlpha.background as GradientDrawable
        val rnd = Random()
        val color: Int = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        bgShape.setColor(color)
        //set name
        holder.tvAlpha.text = categories.catName.substring(0, 1)
        holder.tvCatName.text = categories.catName
        holder.itemView.setOnClickListener {
            catListener.itemCatClick(categories)
        }
    }

    override fun getItemCount(): Int {
        return arrCategory.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {

        return CategoryHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false)
        )
    }
}
