/*
 * Checks the phrase favourites screen: its three PlayTabLayout tabs, the bar colour each tab sets,
 * the empty message, and unstarring from each tab's rows, along with the star toggle on the verbs
 * list. Favourites are seeded through DBQuery before the screen is built, and the database is read
 * again after each tap. page selects a tab, idles, and finds the one FavoriteFragment whose
 * TAB_NUMBER argument is that tab index plus one.
 */
package com.rennetra.englishidioms.phrases

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.phrases.FavoriteFragment
import com.rennetra.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.rennetra.englishidioms.function.phrases.activity.VerbsActivity
import com.rennetra.englishidioms.function.phrases.fragment.VerbFragment
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.text
import io.selnovio.playtablayout.core.PlayTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhraseFavoriteTest {

    private fun open() = Robolectric.buildActivity(PhrasalFavoriteActivity::class.java).setup().get()

    /** Selects the tab and returns its page's view. */
    private fun PhrasalFavoriteActivity.page(tab: Int): View {
        findViewById<PlayTabLayout>(R.id.playTabLayout).tabLayout.getTabAt(tab)!!.select()
        idle()
        // TAB_NUMBER counts from 1, so tab 0 has TAB_NUMBER 1; single fails if no fragment, or
        // more than one, has that number.
        return supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>()
            .single { it.requireArguments().getInt("TAB_NUMBER") == tab + 1 }.requireView()
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.rcv_favorite_phrasal)

    private fun PhrasalFavoriteActivity.colour() =
        (findViewById<PlayTabLayout>(R.id.playTabLayout).background as ColorDrawable).color

    @Test
    fun favouriteTabsListEachKindInTheirColoursAndUnstarRemoves() {
        // Proverb 5 and slang 3 are starred and no phrasal verb is, so the second tab shows its
        // empty message.
        DBQuery(app).setFavoriteProverbs(5, 1)
        DBQuery(app).setFavoriteSlang(3, 1)
        val activity = open()
        val tabs = activity.findViewById<PlayTabLayout>(R.id.playTabLayout).tabLayout
        assertEquals(listOf("Proverbs", "Phrasal Verb", "Slang"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // On opening, the first tab is shown and the bar has that tab's colour.
        assertEquals(ContextCompat.getColor(app, R.color.s), activity.colour())

        assertEquals(View.VISIBLE, activity.page(1).findViewById<View>(R.id.tv_message_empty).visibility)
        assertEquals(ContextCompat.getColor(app, R.color.t), activity.colour())
        // Slang 3 is cringe, the only starred slang, so it is the first row of the slang tab.
        assertEquals("cringe", activity.page(2).list().row(0).text(R.id.tv_key_word))
        assertEquals(ContextCompat.getColor(app, R.color.four), activity.colour())

        val proverbs = activity.page(0)
        assertEquals(View.GONE, proverbs.findViewById<View>(R.id.tv_message_empty).visibility)
        assertEquals(DBQuery(app).getListProVerbsFavorite()[0].proVerb, proverbs.list().row(0).text(R.id.tv_proverb))
        // Unstarring in the tab removes the proverb from the database and shows the remove toast.
        proverbs.list().row(0).click(R.id.btnFavorite)
        assertEquals(0, DBQuery(app).getListProVerbsFavorite().size)
        assertEquals(app.getString(R.string.remove_favorite), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun verbStarTogglesAndTheFavouriteTabsUnstarVerbsAndSlang() {
        val db = DBQuery(app)
        // Row 0 of the VerbFragment's list in VerbsActivity, which is abandon.
        val verbs = Robolectric.buildActivity(VerbsActivity::class.java).setup().get().supportFragmentManager
            .fragments.filterIsInstance<VerbFragment>().single().requireView().findViewById<RecyclerView>(R.id.rcv_base).row(0)
        verbs.click(R.id.btnFavorite)
        assertEquals(listOf("abandon"), db.getListVerbsFavorite().map { it.verb })
        // A second tap on the same row unstars it, so the button toggles.
        verbs.click(R.id.btnFavorite)
        assertEquals(0, db.getListVerbsFavorite().size)

        // Unstarring in the favourites tabs, whose verb and slang rows have their own handlers.
        db.setFavoriteVerbs(1, 1)
        db.setFavoriteSlang(1, 1)
        // Opened after seeding verb 1 and slang 1, each of these tabs has a single row 0.
        val favourites = open()
        favourites.page(1).list().row(0).click(R.id.btnFavorite)
        assertEquals(0, db.getListVerbsFavorite().size)
        // Slang rows star through btnMarkFavorite, not btnFavorite.
        favourites.page(2).list().row(0).click(R.id.btnMarkFavorite)
        assertEquals(0, db.getListSlangFavorite().size)
    }
}
