package com.rennetra.englishidioms.idioms

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.function.idioms.DetaiIdiomFragment
import com.rennetra.englishidioms.function.idioms.IdiomCategoryActivity
import com.rennetra.englishidioms.function.idioms.IdiomListActivity
import com.rennetra.englishidioms.function.idioms.alphabet.AlphabetWordFragment
import com.rennetra.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.rennetra.englishidioms.function.search.SearchActivity
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.row
import com.rennetra.englishidioms.scrollToEnd
import com.rennetra.englishidioms.spoken
import com.rennetra.englishidioms.start
import com.rennetra.englishidioms.text
import com.rennetra.englishidioms.translate.LangDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IdiomJobsTest {

    @After
    fun realSchedulers() = RxJavaPlugins.reset()

    @Test
    fun dictionaryShowsTwentyLoadsMoreOnScrollSpeaksAndOpensTheDetailSheet() {
        MySharePreference(app).saveLangSpeak(true)
        val list = start<IdiomListActivity>(fromIdiomsTab(R.string.idioms_dictionary))
        val rcv = list.findViewById<RecyclerView>(R.id.rcv_base)
        assertEquals(20, rcv.adapter!!.itemCount)
        assertEquals(104, rcv.scrollToEnd())
        assertEquals("add fuel to the fire", list.arrIdioms[1].idiom)
        assertEquals("change of heart", list.arrIdioms[37].idiom)

        val tts = spoken { rcv.row(0).findViewById<View>(R.id.btn_speech).performClick() }
        assertEquals("a piece of cake", tts.lastSpokenText)
        assertEquals(Locale.UK, tts.currentLanguage)

        rcv.row(1).performClick()
        idle()
        val sheet = list.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIdiomFragment
        assertEquals("add fuel to the fire", sheet.requireView().findViewById<TextView>(R.id.tv_keyword).text.toString())
    }

    @Test
    fun categoriesListTheNineCategoriesAndATapListsThatCategory() {
        val categories = start<IdiomCategoryActivity>(fromIdiomsTab(R.string.idiom_categories))
        val rcv = categories.findViewById<RecyclerView>(R.id.rcv_base)
        assertEquals(9, rcv.adapter!!.itemCount)
        rcv.row(2).performClick()
        val list = start<IdiomListActivity>(shadowOf(categories).nextStartedActivity)
        assertEquals("Colours", list.title)
        assertEquals(10, list.findViewById<RecyclerView>(R.id.rcv_base).adapter!!.itemCount)
        assertTrue(list.arrIdioms.all { it.CatId == 3 })
    }

    @Test
    fun alphabetHasTabsAToZAndEachPageListsItsLetter() {
        val alphabet = start<IdiomAlphabetActivity>(fromIdiomsTab(R.string.idiom_alphabet))
        val tabs = alphabet.findViewById<TabLayout>(R.id.tabLayOur)
        assertEquals(('A'..'Z').map { it.toString() }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()
        idle()
        val page = alphabet.supportFragmentManager.fragments.filterIsInstance<AlphabetWordFragment>()
            .first { it.arguments!!.getString("KEY_WORD") == "C" }
        assertEquals(9, page.requireView().findViewById<RecyclerView>(R.id.rcv_base).adapter!!.itemCount)
        assertTrue(page.arrIdioms.all { it.idiom.startsWith("c") })
    }

    @Test
    fun favoritesShowTheEmptyMessageThenTheStarredIdiomsAlsoFromTheDictionaryButton() {
        val empty = start<IdiomListActivity>(fromIdiomsTab(R.string.idiom_favorite))
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tv_message_empty).visibility)

        val dictionary = start<IdiomListActivity>(fromIdiomsTab(R.string.idioms_dictionary))
        dictionary.findViewById<RecyclerView>(R.id.rcv_base).row(3).findViewById<View>(R.id.btnFavorite).performClick()
        dictionary.findViewById<View>(R.id.btn_favorite).performClick()
        val favorites = start<IdiomListActivity>(shadowOf(dictionary).nextStartedActivity)
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.tv_message_empty).visibility)
        assertEquals(listOf("all ears"), favorites.arrIdioms.map { it.idiom })
    }

    @Test
    fun detailSheetSpeaksTranslatesWithThePickedLanguageSharesAndCopies() {
        val controller = Robolectric.buildActivity(IdiomListActivity::class.java, fromIdiomsTab(R.string.idioms_dictionary)).setup()
        val list = controller.get()
        list.findViewById<RecyclerView>(R.id.rcv_base).row(0).performClick()
        idle()
        val sheet = list.supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIdiomFragment
        val view = sheet.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals("a piece of cake", text(R.id.tv_keyword))
        assertTrue(text(R.id.tv_define).isNotEmpty() && text(R.id.tv_example).isNotEmpty())

        val us = spoken { view.findViewById<View>(R.id.img_sound_us).performClick() }
        assertEquals("a piece of cake" to Locale.US, us.lastSpokenText to us.currentLanguage)
        val uk = spoken { view.findViewById<View>(R.id.img_sound_uk).performClick() }
        assertEquals(Locale.UK, uk.currentLanguage)

        view.findViewById<View>(R.id.tv_keyword).performClick()
        idle()
        assertEquals("[vi] a piece of cake", text(R.id.tv_keyword_translate))

        val flag = view.findViewById<ImageView>(R.id.btn_choose_language)
        val vietnamese = flag.drawable
        flag.performClick()
        idle()
        val picker = sheet.childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        picker.requireView().findViewById<RecyclerView>(R.id.rcv_language).row(1).performClick() // French
        idle()
        assertTrue(flag.drawable !== vietnamese)
        view.findViewById<View>(R.id.tv_example).performClick()
        idle()
        assertEquals("[fr] " + text(R.id.tv_example), text(R.id.tv_example_translate))

        val sent = "a piece of cake\nDefinition:\n${text(R.id.tv_define)}\nExample:\n${text(R.id.tv_example)}"
        view.findViewById<View>(R.id.btn_share).performClick()
        val share = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(sent, share.getStringExtra(Intent.EXTRA_TEXT))
        view.findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = list.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(sent, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Recreated with the picker open, the sheet keeps its idiom and the picked language.
        flag.performClick()
        val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag("detailWordFragment") as DetaiIdiomFragment
        idle()
        restored.childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rcv_language).row(2).performClick() // Spanish
        restored.requireView().click(R.id.tv_keyword)
        assertEquals("[es] a piece of cake", restored.requireView().text(R.id.tv_keyword_translate))
    }

    @Test
    fun searchFromTheDictionaryFindsAsYouTypeOnTheSearchKeyAndSaysNoResult() {
        val clock = rxClock()
        val dictionary = start<IdiomListActivity>(fromIdiomsTab(R.string.idioms_dictionary))
        dictionary.onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        val search = start<SearchActivity>(shadowOf(dictionary).nextStartedActivity)
        val input = search.findViewById<EditText>(R.id.edt_search_input)
        val results = search.findViewById<RecyclerView>(R.id.rcv_search_result)
        val noResult = search.findViewById<View>(R.id.tv_no_result)

        input.setText("ice")
        clock.advanceTimeBy(599, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(0, results.adapter!!.itemCount)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(3, results.adapter!!.itemCount)   // break the ice, on thin ice, tip of the iceberg

        input.setText("zzz")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(0, results.adapter!!.itemCount)
        assertEquals(View.VISIBLE, noResult.visibility)
    }
}
