/*
 * Walks SlangsActivity from the list to a slang sheet and the wheel picker, then out to the
 * favourites screen and the translator, and finally recreates it with the wheel open. sheet takes
 * the last SlangFragment in the manager, so it reads the one shown most recently. The wheel is a
 * DialogWheelChoice whose WheelPicker holds a ListView of numbered rows as its first child.
 */
package com.rennetra.englishidioms.phrases

import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.DialogWheelChoice
import com.rennetra.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.rennetra.englishidioms.function.slang.SlangFragment
import com.rennetra.englishidioms.function.slang.SlangsActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.spoken
import com.rennetra.englishidioms.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlangTest {

    @Test
    fun slangListStarsSpeaksOpensSheetsWheelFavouritesAndTranslator() {
        val controller = Robolectric.buildActivity(SlangsActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvSlang)
        // The list shows 13 slang rows; rows 0 to 2 are bail, binge-watch and cringe in the checks
        // below.
        assertEquals(13, list.adapter!!.itemCount)
        list.row(0).click(R.id.btnMarkFavorite)
        assertEquals(listOf("bail"), DBQuery(app).getListSlangFavorite().map { it.slang })
        // spoken gives the speech recorder, and its last text is the tapped row's slang.
        assertEquals("binge-watch", spoken { list.row(1).click(R.id.btnSound) }.lastSpokenText)

        list.row(2).performClick()
        idle()
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<SlangFragment>().last().requireView()
        assertEquals("cringe", sheet().text(R.id.tv_slang))

        shadowOf(activity).clickMenuItem(R.id.action_show_list)
        idle()
        val wheel = activity.supportFragmentManager.fragments.filterIsInstance<DialogWheelChoice>().single().requireView()
        val rows = wheel.findViewById<WheelPicker>(R.id.wheel_list).getChildAt(0) as ListView
        // Wheel rows are numbered from 1, so list index 3 reads 4: flex.
        assertEquals("4: flex", rows.adapter.getItem(3))
        // The item click marks index 3 as chosen, and Select then opens that slang's sheet.
        rows.performItemClick(null, 3, 3)
        wheel.click(R.id.btn_select)
        assertEquals("flex", sheet().text(R.id.tv_slang))

        shadowOf(activity).clickMenuItem(R.id.action_open_favorite)
        assertEquals(PhrasalFavoriteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.action_open_translate)
        idle()
        // The translate action shows the same dialog, under the same tag, as on the main screen.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("translateDialogFragment") is TranslateDialogFragment)

        // Recreated with the wheel open, Select still opens the slang at the wheel's row.
        shadowOf(activity).clickMenuItem(R.id.action_show_list)
        val again = controller.recreate().get()
        // The new activity's fragments are queried; idle first lets the restored dialog build its
        // view.
        idle()
        again.supportFragmentManager.fragments.filterIsInstance<DialogWheelChoice>().single().requireView().click(R.id.btn_select)
        // The sheet shown after Select is compared with row 4 of getListSlang.
        assertEquals(DBQuery(app).getListSlang()[4].slang, again.supportFragmentManager.fragments
            .filterIsInstance<SlangFragment>().last().requireView().text(R.id.tv_slang))
    }
}
