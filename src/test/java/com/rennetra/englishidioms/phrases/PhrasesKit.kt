package com.rennetra.englishidioms.phrases

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.MyTextToSpeech
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Test helpers shared by the phrases tests. */
internal val app get() = RuntimeEnvironment.getApplication()

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** The speech engine is one object for the whole run; each test starts with a new one. */
internal fun freshSpeech() = MyTextToSpeech.getInstance(app).stopTTS()

/** Lets the engine report ready, so queued text is spoken; returns the engine. */
internal fun speech(): TextToSpeech {
    val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
    shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    return tts
}

internal fun spoken(): String? = shadowOf(speech()).lastSpokenText

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

internal fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** Scrolls the row to the top of the list and returns its view. */
internal fun RecyclerView.row(i: Int): View {
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
    idle()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Scrolls to the last row until no more rows load; returns the row count. */
internal fun RecyclerView.scrollToEnd(): Int {
    var count = -1
    while (count != adapter!!.itemCount) {
        count = adapter!!.itemCount
        scrollToPosition(count - 1)
        idle()
    }
    return count
}

internal fun sharedText(activity: Activity): String? =
    shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        .getStringExtra(Intent.EXTRA_TEXT)

internal fun clipText() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
    .primaryClip!!.getItemAt(0).text.toString()
