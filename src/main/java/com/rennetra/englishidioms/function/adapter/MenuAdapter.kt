/*
 * Shows a list of MenuItems as item_menu rows in a RecyclerView. MenuHolder keeps each row's
 * views, and MenuListener receives taps. The adapter reads the list it was given each time a row
 * is bound.
 */
package com.rennetra.englishidioms.function.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.model.MenuItems

class MenuAdapter(
    private var arrMenuItems: ArrayList<MenuItems>,
    private var mContext: Context,
    private var menuListener: MenuListener
) :
    RecyclerView.Adapter<MenuHolder>() {

    interface MenuListener {
        fun itemClick(menu: MenuItems)
    }

    override fun getItemCount(): Int {
        return arrMenuItems.size
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val items = arrMenuItems[position]
        holder.tvMenuTitle.text = items.menu_title
        holder.tvMenuDes.text = items.menu_des
        // Only an exactly empty description hides the line. Rows are recycled, so the else branch
        // must make a row visible again after an earlier bind hid it.
        if (items.menu_des == "") {
            holder.tvMenuDes.visibility = View.GONE
        } else {
            holder.tvMenuDes.visibility = View.VISIBLE
        }
        holder.tvMenuIcon.setImageResource(items.icon)
        // The click closure captures this row's item, so a tap reports whatever item was bound to
        // that holder most recently.
        holder.itemView.setOnClickListener {
            menuListener.itemClick(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false)
        return MenuHolder(itemView)
    }
}
