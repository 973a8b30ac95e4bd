package com.rennetra.englishidioms

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.function.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Test helpers shared by every test. */
internal val app get() = RuntimeEnvironment.getApplication()

/** Runs the main thread's work while two seconds pass, which ends the drawer's slide. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** Starts the app from its launcher intent, as the phone's launcher does. */
internal fun launch(): MainActivity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

internal inline fun <reified A : Activity> start(intent: Intent = Intent()): A =
    Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()

/** Lets time pass and draws a frame, as the screen does, which moves the drawer's slide on. */
internal fun frame(activity: Activity) {
    idle()
    val root = activity.window.decorView
    root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    idle()
}

/** Scrolls the row to the top of the list and returns its view. */
internal fun RecyclerView.row(i: Int): View {
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
    idle()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Scrolls to the last row until no more rows load, as a reader reaching the end does; returns the row count. */
internal fun RecyclerView.scrollToEnd(): Int {
    var count = -1
    while (count != adapter!!.itemCount) {
        count = adapter!!.itemCount
        scrollToPosition(count - 1)
        idle()
    }
    return count
}

/** The shared speech engine outlives a test's app: drop it, run [speak], let the new engine start. */
internal fun spoken(speak: () -> Unit): ShadowTextToSpeech {
    MyTextToSpeech.getInstance(app).stopTTS()
    speak()
    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    tts.onInitListener.onInit(TextToSpeech.SUCCESS)
    return tts
}

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

internal fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

internal fun sharedText(activity: Activity): String? =
    shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        .getStringExtra(Intent.EXTRA_TEXT)

internal fun clipText() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
    .primaryClip!!.getItemAt(0).text.toString()
