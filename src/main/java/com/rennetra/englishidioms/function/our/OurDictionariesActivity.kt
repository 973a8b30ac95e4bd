/*
 * Lists the apps described in the list_app.json asset on a screen with an up button. Gson parses
 * the JSON into AppModel objects. These go straight to OutAdapter and are shown in a vertical
 * RecyclerView with dividers between rows.
 */
package com.rennetra.englishidioms.function.our

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseActivity
import com.rennetra.englishidioms.common.utils.Utils

class OurDictionariesActivity : BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_our
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if this activity has no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getStr(R.string.out_dictionaries)
        val json = Utils.loadJSONFromAsset(this, "list_app.json")
        val gson = Gson()
        // An anonymous TypeToken keeps the generic element type, so Gson builds AppModel objects
        // rather than generic maps.
        val listType = object : TypeToken<List<AppModel>>() {}.type
        val arrApp = gson.fromJson<ArrayList<AppModel>>(json, listType)
        val adapter = OutAdapter(arrApp, this)
        findViewById<RecyclerView>(R.id.rcv_our_app).layoutManager = LinearLayoutManager(this)
        // setHasFixedSize tells the RecyclerView that changes to its items don't alter its own
        // size.
        findViewById<RecyclerView>(R.id.rcv_our_app).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_our_app).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rcv_our_app).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.rcv_our_app).adapter = adapter
    }
}
