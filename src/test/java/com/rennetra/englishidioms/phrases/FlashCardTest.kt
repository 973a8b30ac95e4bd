/*
 * Opens the proverb and phrasal verb flash card screens with a POSITION extra and checks each
 * card's text against DBQuery, the speak, star, share and copy buttons, and the loading of more
 * cards at the last one. card sets the ViewPager's page, idles, and finds that page's fragment by
 * the android:switcher tag built from the pager id and page. DBQuery reads the same data the
 * screens show, so expected values come from it rather than being written out.
 */
package com.rennetra.englishidioms.phrases

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.click
import com.rennetra.englishidioms.clipText
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.rennetra.englishidioms.function.phrases.proverbs_flashcard.ProverbsCardActivity
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.sharedText
import com.rennetra.englishidioms.spoken
import com.rennetra.englishidioms.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FlashCardTest {

    /**
     * POSITION is the database offset the screen starts its cards from; both screens are opened
     * through this one helper.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>, position: Int): T =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra("POSITION", position)).setup().get()

    /** Shows the page, as a swipe ends, and returns its card. */
    private fun AppCompatActivity.card(page: Int): View {
        findViewById<ViewPager>(R.id.viewPager).currentItem = page
        idle()
        // The tag has the form FragmentPagerAdapter gives its pages; the !! fails if the page was
        // never created.
        return supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$page")!!.requireView()
    }

    private fun AppCompatActivity.cardCount() = findViewById<ViewPager>(R.id.viewPager).adapter!!.count

    @Test
    fun proverbCardsSwipeSpeakStarShareAndCopy() {
        val activity = open(ProverbsCardActivity::class.java, 0)
        // getListProVerbs(0) is the batch from offset 0, so index i of the list matches card i.
        val proverbs = DBQuery(app).getListProVerbs(0)
        assertEquals(proverbs[0].proVerb, activity.card(0).text(R.id.tv_proverb))
        val card = activity.card(1)
        assertEquals(proverbs[1].proVerb, card.text(R.id.tv_proverb))

        // spoken records the speech done while the tap runs; the UK button speaks the card's
        // proverb with Locale.UK.
        val tts = spoken { card.click(R.id.img_sound_uk) }
        assertEquals(proverbs[1].proVerb to Locale.UK, tts.lastSpokenText to tts.currentLanguage)
        card.click(R.id.img_favorite)
        // Card 1 holds pvid 2, the second row, so the favourites list holds just 2.
        assertEquals(listOf(2), DBQuery(app).getListProVerbsFavorite().map { it.pvid })

        // Share and copy both send the proverb, the meaning label and the meaning, each on its own
        // line.
        val text = proverbs[1].proVerb + "\n" + activity.getString(R.string.meaning) + "\n" + card.text(R.id.tv_meaning)
        card.click(R.id.btn_share)
        assertEquals(text, sharedText(activity))
        card.click(R.id.btn_copy)
        assertEquals(text, clipText())
    }

    @Test
    fun lastCardLoadsTheUnstarredRowsAfterIt() {
        // Opened at offset 10, the screen holds 20 cards, rows 10 to 29; reaching card 19 loads 20
        // more, so card 20 must be the first row at offset 30, read here before anything is
        // starred.
        val nextProverb = DBQuery(app).getListProVerbs(30)[0].proVerb
        val nextVerb = DBQuery(app).getListVerbs(1216)[0].verb
        val proverbs = open(ProverbsCardActivity::class.java, 10)
        assertEquals(20, proverbs.cardCount())
        // Starring a card in the current batch must not shift the offset the next batch starts
        // from.
        proverbs.card(1).click(R.id.img_favorite)
        proverbs.card(19)
        assertEquals(40, proverbs.cardCount())
        assertEquals(nextProverb, proverbs.card(20).text(R.id.tv_proverb))

        // Phrasal cards opened at 1196 load the same way: the first batch covers 1196 to 1215, so
        // card 20 is the first row at 1216.
        val verbs = open(PhrasalCardActivity::class.java, 1196)
        verbs.card(1).click(R.id.img_favorite)
        verbs.card(19)
        assertEquals(nextVerb, verbs.card(20).text(R.id.tv_proverb))
    }
}
