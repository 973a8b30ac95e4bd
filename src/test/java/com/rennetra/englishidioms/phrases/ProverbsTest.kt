/*
 * Drives ProverbsListActivity: paging of its list, starring, the card and search entries, and the
 * detail sheet that a row tap opens. Values are compared with DBQuery rows, so the checks follow
 * the bundled data. The sheet test wraps taps in spoken to read what text-to-speech was asked to
 * say, and the translations it checks come back prefixed with the language code in brackets.
 */
package com.rennetra.englishidioms.phrases

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.clipText
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.rennetra.englishidioms.function.phrases.activity.ProverbsListActivity
import com.rennetra.englishidioms.function.phrases.proverbs_flashcard.ProverbsCardActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.scrollToEnd
import com.rennetra.englishidioms.sharedText
import com.rennetra.englishidioms.spoken
import com.rennetra.englishidioms.text
import com.rennetra.englishidioms.translate.LangDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProverbsTest {

    @Test
    fun proverbListPagesStarsSearchesAndOpensCardsAtTopRow() {
        val activity = Robolectric.buildActivity(ProverbsListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcv_base)
        // The list starts with one page of 20 rows.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("A bird in the hand is worth two in the bush.", list.row(0).text(R.id.tv_proverb))
        // scrollToEnd pages through the whole list, and 55 is the count it reports at the end.
        assertEquals(55, list.scrollToEnd())

        // Row 2 is pvid 3, so starring it gives a favourites list of just 3 and the add toast.
        list.row(2).click(R.id.btnFavorite)
        assertEquals(listOf(3), DBQuery(app).getListProVerbsFavorite().map { it.pvid })
        assertEquals(activity.getString(R.string.add_favorite), ShadowToast.getTextOfLatestToast())

        val top = list.row(30).text(R.id.tv_proverb)
        activity.findViewById<View>(R.id.btn_change_to_card).performClick()
        val cards = shadowOf(activity).nextStartedActivity
        assertEquals(ProverbsCardActivity::class.java.name, cards.component!!.className)
        // The card button's POSITION must be an offset at which getListProVerbs starts with row
        // 30's proverb.
        assertEquals(top, DBQuery(app).getListProVerbs(cards.getIntExtra("POSITION", -1))[0].proVerb)

        shadowOf(activity).clickMenuItem(R.id.action_search)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // Search is told which list it came from through Configs.TYPE, here PROVERBS.
        assertEquals("PROVERBS", search.getStringExtra(Configs.TYPE))
    }

    @Test
    fun proverbSheetShowsMeaningSpeaksTranslatesSharesAndCopies() {
        val controller = Robolectric.buildActivity(ProverbsListActivity::class.java).setup()
        val activity = controller.get()
        val proverb = DBQuery(app).getListProVerbs(0)[2]
        // Tapping a row opens the sheet, which speaks by itself; idle lets it show before the
        // recorded speech is read.
        val auto = spoken {
            activity.findViewById<RecyclerView>(R.id.rcv_base).row(2).performClick()
            idle()
        }
        // The sheet is shown in the activity's fragment manager under the tag detailWordFragment.
        val sheet = activity.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIProverbFragment
        val view = sheet.requireView()
        // Meanings are stored as HTML, so the expected text is its plain string in legacy mode.
        val meaning = HtmlCompat.fromHtml(proverb.meanings!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        assertEquals(proverb.proVerb, view.text(R.id.tv_keyword))
        assertEquals(meaning, view.text(R.id.tv_define))
        // Auto sound is on by default: the sheet speaks the proverb in the US voice.
        assertEquals(proverb.proVerb to Locale.US, auto.lastSpokenText to auto.currentLanguage)
        assertEquals(Locale.UK, spoken { view.click(R.id.img_sound_uk) }.currentLanguage)

        // Tapping the keyword fills its translation view, here in vi.
        view.click(R.id.tv_keyword)
        assertEquals("[vi] " + proverb.proVerb, view.text(R.id.tv_keyword_translate))
        view.click(R.id.btn_choose_language)
        // The language picker is a child of the sheet; its row 1 selects fr, used by the next
        // translation.
        val picker = sheet.childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        picker.requireView().findViewById<RecyclerView>(R.id.rcv_language).row(1).performClick()
        idle()
        view.click(R.id.tv_define)
        assertEquals("[fr] $meaning", view.text(R.id.tv_define_translate))

        // Share and copy both join keyword, meaning label and meaning with newlines.
        val text = proverb.proVerb + "\n" + activity.getString(R.string.meaning) + "\n" + meaning
        view.click(R.id.btn_share)
        assertEquals(text, sharedText(activity))
        view.click(R.id.btn_copy)
        assertEquals(text, clipText())

        // Recreated, the sheet shows its proverb again.
        val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag("detailWordFragment")
        // The lookup runs on the new activity's manager, since the old activity's views are gone
        // after recreate.
        assertEquals(proverb.proVerb, (restored as DetaiIProverbFragment).requireView().text(R.id.tv_keyword))
    }
}
