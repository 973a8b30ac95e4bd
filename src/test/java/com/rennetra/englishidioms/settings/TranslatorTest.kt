/*
 * Tests the translate dialog that MainActivity opens from its menu item. The dialog takes its
 * input from the clipboard, lets a language picker set the target, and shows the translator's
 * reply, which comes back marked with the target code. The chosen target outlives the dialog.
 * Empty input or a missing network each show a toast instead of a translation.
 */
package com.rennetra.englishidioms.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.app
import com.rennetra.englishidioms.function.main.MainActivity
import com.rennetra.englishidioms.function.translate.TranslateDialogFragment
import com.rennetra.englishidioms.idle
import com.rennetra.englishidioms.translate.LangDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private fun openTranslator(main: MainActivity): View {
        shadowOf(main).clickMenuItem(R.id.action_open_translate)
        idle()
        // The dialog is found by its "translateDialogFragment" tag; if no fragment has that tag,
        // the lookup gives null and the cast fails.
        return (main.supportFragmentManager.findFragmentByTag("translateDialogFragment")
            as TranslateDialogFragment).requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun translateActionPrefillsTheClipboardTranslatesAndRemembersTheTarget() {
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("text", "break a leg"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = openTranslator(main)
        // The clipboard text fills the input as soon as the dialog opens.
        assertEquals("break a leg", text(sheet, R.id.edt_input))
        // Vietnamese is the target before any choice is made.
        assertEquals("Vietnamese", text(sheet, R.id.tv_target_name))

        sheet.findViewById<View>(R.id.tv_choose_target).performClick()
        idle()
        val picker = (main.supportFragmentManager.findFragmentByTag("translateDialogFragment") as TranslateDialogFragment)
            .childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        val languages = picker.requireView().findViewById<RecyclerView>(R.id.rcv_language)
        // The picker has only just been shown, so idle() runs before the holder lookup, which
        // would otherwise find no row.
        idle()
        languages.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // German
        assertEquals("German", text(sheet, R.id.tv_target_name))
        sheet.findViewById<View>(R.id.btn_translate).performClick()
        idle()
        // The reply is posted to the main thread after the click returns, so idle() must run
        // before it is read; "[de] " marks German.
        assertEquals("[de] break a leg", text(sheet, R.id.tv_response_data))

        (main.supportFragmentManager.findFragmentByTag("translateDialogFragment") as TranslateDialogFragment).dismiss()
        idle()
        // Reopened after dismiss, the dialog shows German again, so the choice was stored.
        assertEquals("German", text(openTranslator(main), R.id.tv_target_name))
    }

    @Test
    fun emptyInputAndNoNetworkAreToldInsteadOfTranslating() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = openTranslator(main)
        sheet.findViewById<EditText>(R.id.edt_input).setText("   ")
        sheet.findViewById<View>(R.id.btn_translate).performClick()
        // Input of only spaces counts as empty. The toast is read without idle(), so the check
        // happens during the click itself.
        assertEquals(app.getString(R.string.msg_not_input_data), ShadowToast.getTextOfLatestToast())

        sheet.findViewById<EditText>(R.id.edt_input).setText("hello")
        // With no active network, the dialog refuses before any request is made.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        sheet.findViewById<View>(R.id.btn_translate).performClick()
        idle()
        assertEquals(app.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast())
        // The reply field stays empty.
        assertEquals("", text(sheet, R.id.tv_response_data))
    }
}
