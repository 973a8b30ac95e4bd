/*
 * Drives the quiz screens end to end under Robolectric. It opens the quizzes tab of the main
 * activity, follows each started intent into the category list and then the question pager, ticks
 * options on chosen pages, and checks the result label, its colour and the sound that follows.
 * Sound players are gathered by a ShadowMediaPlayer create listener that openQuiz installs, so the
 * last entry belongs to the latest answer. Whether a category is finished is read back from the
 * database through DBQuery, not from the screen.
 */
package com.rennetra.englishidioms.quizzes

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.quizzes.FragmentQuizzes
import com.rennetra.englishidioms.function.quizzes.activity.QuizzCateActivity
import com.rennetra.englishidioms.function.quizzes.activity.QuizzListActivity
import com.rennetra.englishidioms.function.quizzes.adapter.QuizzCatHolder
import com.rennetra.englishidioms.function.quizzes.fragment.QuizzDetailFragment
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.translate.LangDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class QuizzesTest {
    /**
     * Filled only after openQuiz installs the create listener; JUnit builds a new test instance
     * for each test, so every test starts with an empty list.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    private fun clickRow(rows: RecyclerView, position: Int) {
        idle()
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test, so idle() runs first.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun dot(rows: RecyclerView, position: Int): Int {
        idle()
        val holder = rows.findViewHolderForAdapterPosition(position) as QuizzCatHolder
        // The dot's GradientDrawable holds its fill as a ColorStateList; its default colour is
        // what the tests compare with R.color.red or R.color.green.
        return (holder.imgStatus.background as GradientDrawable).color!!.defaultColor
    }

    private fun openQuiz(intent: Intent): QuizzListActivity {
        // Each shadow player reports a 200 ms duration with no preparation delay, so a started
        // sound can run to its end within a later idle().
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val list = Robolectric.buildActivity(QuizzListActivity::class.java, intent).setup().get()
        idle()
        return list
    }

    /**
     * Puts the category id in the "ID" extra, which lets a test open a quiz without going through
     * the category screen.
     */
    private fun openQuiz(catId: Int) = openQuiz(Intent(app, QuizzListActivity::class.java).putExtra("ID", catId))

    /** Shows the page as the current one and ticks its option (0..3 for a..d). */
    private fun answer(list: QuizzListActivity, page: Int, option: Int): TextView {
        list.findViewById<ViewPager>(R.id.view_pager_quizz).currentItem = page
        idle()
        val view = page(list, page).requireView()
        view.findViewById<TextView>(OPTIONS[option]).performClick()
        // The label is returned rather than checked here, because one test answers the same page
        // twice and checks each result.
        return view.findViewById(R.id.tv_lable_correct)
    }

    /**
     * Pages are matched by their number, not by pager position; single() fails if that page has no
     * fragment yet or has two.
     */
    private fun page(list: QuizzListActivity, page: Int) = list.supportFragmentManager.fragments
        .filterIsInstance<QuizzDetailFragment>().single { it.number == page }

    /**
     * Looks the id up across idiom and phrasal categories together. single() throws when the id is
     * missing or appears twice, and a category counts as finished only when its content is exactly
     * "done".
     */
    private fun done(catId: Int) = (DBQuery(app).getQuizzIdiomCategory() + DBQuery(app).getQuizzPhrasalCategory())
        .single { it.catID == catId }.content == "done"

    @Test
    fun idiomQuizFromTheQuizzesTabAnswersAndTurnsTheCategoryGreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FragmentQuizzes>().single()
        clickRow(tab.requireView().findViewById(R.id.rcv_base_fragment), 0)
        // Built from the intent the main activity started on the row click, so the test follows
        // the app's own navigation.
        val cateController = Robolectric.buildActivity(QuizzCateActivity::class.java,
            shadowOf(main).nextStartedActivity).setup()
        val cate = cateController.get()
        val rows = cate.findViewById<RecyclerView>(R.id.rcv_base)
        assertEquals("Idiom Quizz", cate.title)
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(ContextCompat.getColor(app, R.color.red), dot(rows, 0))

        clickRow(rows, 0)
        val list = openQuiz(shadowOf(cate).nextStartedActivity)
        assertEquals("5 question", list.title)
        // Question 1 of category 101: the key is c, the third option ("very easy").
        val first = answer(list, 0, 2)
        assertEquals("Correct!", first.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.green), first.currentTextColor)
        assertEquals(R.raw.correct, players.last().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        idle()
        // With the 200 ms duration set in openQuiz, playback ends during idle(), and the player is
        // then expected to be released.
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)

        // Question 5 is answered with a, which is wrong, yet the dot below still turns green, so
        // any answer on the last question completes the category.
        val last = answer(list, 4, 0)
        assertEquals("Incorrect!", last.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.red), last.currentTextColor)
        assertEquals(R.raw.incorrect, players.last().sourceResId)

        // The dot is only redrawn once the category screen goes through pause and resume, which
        // the controller drives here.
        cateController.pause().resume()
        assertEquals(ContextCompat.getColor(app, R.color.green), dot(rows, 0))
    }

    @Test
    fun questionTranslatesIntoTheFlagsLanguageAndAskFriendsSharesItsOptions() {
        val list = openQuiz(201)
        val view = page(list, 0).requireView()
        val question = view.findViewById<TextView>(R.id.tv_quizz_question)
        val translation = view.findViewById<TextView>(R.id.tv_question_translate)
        question.performClick()
        idle()
        // The translator's reply is the text prefixed by the target code, so "[vi] " shows that
        // Vietnamese is the flag's starting language.
        assertEquals("[vi] " + question.text, translation.text.toString())

        view.findViewById<android.view.View>(R.id.btn_choose_language).performClick()
        idle()
        val picker = page(list, 0).childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        // Row 1 of the language list switches the target to French, as the next prefix shows.
        clickRow(picker.requireView().findViewById(R.id.rcv_language), 1)
        question.performClick()
        idle()
        assertEquals("[fr] " + question.text, translation.text.toString())

        view.findViewById<TextView>(R.id.btn_ask_friends).performClick()
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        val options = OPTIONS.map { view.findViewById<TextView>(it).text.toString() }
        assertTrue(shared, shared.startsWith("Find answer:\n" + question.text))
        // The shared text begins with the "Find answer:" heading and the question, and ends with
        // the options in a..d order, one per line.
        assertTrue(shared, shared.endsWith(options.joinToString("\n")))
    }

    @Test
    fun eachOptionStandsForItsLetterInTheAnswerKey() {
        // Category 201 keys: a, a, b, b, d.
        val list = openQuiz(201)
        assertEquals("Correct!", answer(list, 0, 0).text.toString())
        assertEquals("Correct!", answer(list, 2, 1).text.toString())
        // The same question is answered twice: c reads wrong and then d reads right, so the label
        // follows the latest choice.
        assertEquals("Incorrect!", answer(list, 4, 2).text.toString())
        assertEquals("Correct!", answer(list, 4, 3).text.toString())
    }

    @Test
    fun onlyAnAnswerOnTheLastQuestionMarksThatCategoryDone() {
        val list = openQuiz(102)
        // Questions 1 to 4 are answered, right or wrong, and none of this marks any category done.
        for (page in 0..3) answer(list, page, 0)
        assertTrue(listOf(101, 102, 103, 201).none { done(it) })
        // An answer on question 5 marks only category 102 done; the other three stay unfinished.
        answer(list, 4, 3)
        assertTrue(done(102))
        assertTrue(listOf(101, 103, 201).none { done(it) })
    }

    companion object {
        /**
         * Listed in a..d order, so index 0..3 in answer() matches a letter of the answer key.
         */
        private val OPTIONS = listOf(R.id.option_one, R.id.option_two, R.id.option_three, R.id.option_for)
    }
}
