/*
 * Covers VerbsActivity's two tabs, each a fragment with its own rcv_base list, the detail sheet a
 * phrasal row opens, the card and search entries, and where the verbs list ends and the phrasal
 * list begins. verbs and phrasals find the single fragment of each type and return its list. Both
 * lists index into DBQuery.getListVerbs, verbs from offset 0 and phrasal verbs from 1196, which
 * the second test confirms by scrolling each list to its end.
 */
package com.rennetra.englishidioms.phrases

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.clipText
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.phrases.activity.DetaiIVerbFragment
import com.rennetra.englishidioms.function.phrases.activity.VerbsActivity
import com.rennetra.englishidioms.function.phrases.fragment.PhrasalVerbsFragment
import com.rennetra.englishidioms.function.phrases.fragment.VerbFragment
import com.rennetra.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.scrollToEnd
import com.rennetra.englishidioms.spoken
import com.rennetra.englishidioms.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerbsTest {

    private fun open() = Robolectric.buildActivity(VerbsActivity::class.java).setup().get()

    /**
     * single fails if the manager holds no VerbFragment or more than one.
     */
    private fun VerbsActivity.verbs() = supportFragmentManager.fragments.filterIsInstance<VerbFragment>()
        .single().requireView().findViewById<RecyclerView>(R.id.rcv_base)

    private fun VerbsActivity.phrasals() = supportFragmentManager.fragments.filterIsInstance<PhrasalVerbsFragment>()
        .single().requireView().findViewById<RecyclerView>(R.id.rcv_base)

    @Test
    fun verbTabsPageOpenSheetCardsAndSearch() {
        val controller = Robolectric.buildActivity(VerbsActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Verbs", "Phrasal Verbs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(20, activity.verbs().adapter!!.itemCount)
        assertEquals("abandon", activity.verbs().row(0).text(R.id.tv_proverb))
        val phrasals = activity.phrasals()
        assertEquals(20, phrasals.adapter!!.itemCount)

        // Offset 1196 is the first phrasal verb, account for, the first row of the phrasal tab.
        val verb = DBQuery(app).getListVerbs(1196)[0]
        val auto = spoken {
            phrasals.row(0).performClick()
            idle()
        }
        // The sheet lives in the PhrasalVerbsFragment's child manager, not the activity's, under
        // detailWordFragment.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PhrasalVerbsFragment>().single()
            .childFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIVerbFragment
        val view = sheet.requireView()
        val meaning = HtmlCompat.fromHtml(verb.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        assertEquals("account for", view.text(R.id.tv_keyword))
        assertEquals(meaning, view.text(R.id.tv_meaning))
        // The sheet spoke its keyword on opening, and spoken caught it during the tap.
        assertEquals("account for", auto.lastSpokenText)
        view.click(R.id.tv_keyword)
        assertEquals("[vi] account for", view.text(R.id.tv_keyword_translate))
        view.click(R.id.btn_copy)
        // Copy joins keyword and meaning with a single newline, without the meaning label that
        // proverbs use.
        assertEquals("account for\n$meaning", clipText())

        // The same checks run on both tabs; each list's card button sits in the list's parent
        // view, so it is found there and not on the activity.
        for (list in listOf(phrasals, activity.verbs())) {
            // Row 1 is starred first, and the card button's POSITION must still match row 5.
            list.row(1).click(R.id.btnFavorite)
            val top = list.row(5).text(R.id.tv_proverb)
            (list.parent as View).findViewById<View>(R.id.btn_change_to_card).performClick()
            val cards = shadowOf(activity).nextStartedActivity
            assertEquals(PhrasalCardActivity::class.java.name, cards.component!!.className)
            // POSITION is an offset into getListVerbs for both tabs, so the phrasal tab's offsets
            // start at 1196.
            assertEquals(top, DBQuery(app).getListVerbs(cards.getIntExtra("POSITION", -1))[0].verb)
        }

        shadowOf(activity).clickMenuItem(R.id.action_search)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // Search is opened with the type VERBS.
        assertEquals("VERBS", search.getStringExtra(Configs.TYPE))

        // Recreated, the sheet shows its verb again.
        val restored = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<PhrasalVerbsFragment>()
            .single().childFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIVerbFragment
        // The sheet is found again in the child manager of the restored PhrasalVerbsFragment.
        assertEquals("account for", restored.requireView().text(R.id.tv_keyword))
    }

    @Test
    fun verbsTabEndsAtRow1195AndPhrasalTabHoldsTheRest() {
        val activity = open()
        val verbs = activity.verbs()
        // 1196 rows, offsets 0 to 1195, with yield as the last.
        assertEquals(1196, verbs.scrollToEnd())
        assertEquals("yield", verbs.row(1195).text(R.id.tv_proverb))
        val phrasals = activity.phrasals()
        // 150 phrasal rows from offset 1196, so the last is at 1196 + 149 = 1345.
        assertEquals(150, phrasals.scrollToEnd())
        assertEquals(DBQuery(app).getListVerbs(1345)[0].verb, phrasals.row(149).text(R.id.tv_proverb))
    }
}
