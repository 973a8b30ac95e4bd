package com.rennetra.englishidioms.idioms

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.constant.Configs
import com.rennetra.englishidioms.function.idioms.IdiomListActivity
import com.rennetra.englishidioms.function.idioms.alphabet.AlphabetWordFragment
import com.rennetra.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.scrollToEnd
import com.rennetra.englishidioms.start
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IdiomRulesTest {

    @After
    fun realSchedulers() = RxJavaPlugins.reset()

    private fun dictionary() = start<IdiomListActivity>()
    private val IdiomListActivity.rows get() = findViewById<RecyclerView>(R.id.rcv_base)
    private fun IdiomListActivity.star(position: Int) = rows.row(position).findViewById<View>(R.id.btnFavorite).performClick()

    @Test
    fun dictionaryPagesThroughEveryIdiomOnceEvenWhenARowIsStarredOnTheWay() {
        val list = dictionary()
        list.star(3)
        list.rows.scrollToEnd()
        assertEquals((1..104).toList(), list.arrIdioms.map { it.iid })
    }

    @Test
    fun starAddsToAndRemovesFromFavoritesWhichTheDictionaryThenLeavesOut() {
        dictionary().star(0)
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast())
        assertEquals("add fuel to the fire", dictionary().arrIdioms.first().idiom)

        start<IdiomListActivity>(Intent().putExtra("FAVORITE", 999)).star(0)
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast())
        assertEquals("a piece of cake", dictionary().arrIdioms.first().idiom)
    }

    @Test
    fun alphabetPageMatchesOnlyTheLetterAtTheStartAndPagesToItsEnd() {
        val alphabet = start<IdiomAlphabetActivity>()
        val page = alphabet.supportFragmentManager.fragments.filterIsInstance<AlphabetWordFragment>()
            .first { it.arguments!!.getString("KEY_WORD") == "B" }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rcv_base)
        assertEquals(20, rows.adapter!!.itemCount)
        assertEquals(26, rows.scrollToEnd())
        assertEquals((9..34).toList(), page.arrIdioms.map { it.iid })
    }

    @Test
    fun searchDropsCharactersOtherThanLettersDigitsAndSpaces() {
        rxClock()
        val search = start<SearchActivity>(Intent().putExtra(Configs.TYPE, "IDIOMS"))
        val input = search.findViewById<EditText>(R.id.edt_search_input)
        val results = search.findViewById<RecyclerView>(R.id.rcv_search_result)
        fun find(text: String): Int {
            input.setText(text)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            return results.adapter!!.itemCount
        }
        assertEquals(2, find("bite!"))
        assertEquals(0, find("c_t"))   // no LIKE wildcard: "cat got your tongue" does not match
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tv_no_result).visibility)
    }
}
