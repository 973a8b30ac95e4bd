package com.rennetra.englishidioms.idioms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.function.idioms.FragmentIdioms
import com.rennetra.englishidioms.function.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

fun idle() = shadowOf(Looper.getMainLooper()).idle()

inline fun <reified A : Activity> start(intent: Intent = Intent()): A =
    Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java))
        .setup().get()

/** Opens the main screen, taps the Idioms tab's row with this title and returns what it starts. */
fun fromIdiomsTab(title: Int): Intent {
    val main = start<MainActivity>()
    val menu = main.supportFragmentManager.fragments.first { it is FragmentIdioms }.requireView()
        .findViewById<RecyclerView>(R.id.rcv_base_fragment)
    (0 until menu.adapter!!.itemCount).map { menu.row(it) }
        .first { it.findViewById<TextView>(R.id.tv_menu_name).text == main.getString(title) }.performClick()
    return shadowOf(main).nextStartedActivity
}

fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Scrolls to the last row, as a reader reaching the end of the list does. */
fun RecyclerView.scrollToEnd() {
    scrollToPosition(adapter!!.itemCount - 1)
    idle()
}

/** The shared speech engine outlives a test's app: drop it, run [speak], let the new engine start. */
fun spoken(speak: () -> Unit): ShadowTextToSpeech {
    MyTextToSpeech.getInstance(RuntimeEnvironment.getApplication()).stopTTS()
    speak()
    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    tts.onInitListener.onInit(TextToSpeech.SUCCESS)
    return tts
}

/** Puts Rx's timers (the search's debounce) on a clock the test moves; io work runs in place. Undo with RxJavaPlugins.reset(). */
fun rxClock(): TestScheduler {
    val clock = TestScheduler()
    RxJavaPlugins.setComputationSchedulerHandler { clock }
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    return clock
}
