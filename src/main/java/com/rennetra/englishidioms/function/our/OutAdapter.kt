/*
 * Binds each AppModel to an OutHolder row that shows the app's name and description. Each row has
 * a download button that opens the app's store page. The list and context are given at
 * construction, and the item count follows the list size.
 */
package com.rennetra.englishidioms.function.our

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R

class OutAdapter(private var arrApp: ArrayList<AppModel>, private var mContext: Context) : RecyclerView.Adapter<OutHolder>() {

    override fun getItemCount(): Int {
        return arrApp.size
    }

    override fun onBindViewHolder(holder: OutHolder, position: Int) {
        val model = arrApp[position]
        holder.tvName.text = model.app_name
        holder.tvDesciption.text = model.des
        holder.btnDownload.setOnClickListener {
            val uri = Uri.parse("market://details?id=" + model.packages)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                mContext.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return OutHolder(LayoutInflater.from(mContext).inflate(R.layout.item_our_app, parent, false))
    }
}
