/*
 * Shows a bottom sheet where the user enters text and translates it from English into a target
 * language that they pick and that is stored in preferences. The input is prefilled from the
 * clipboard. onCreate makes a TranslatePresenter with this fragment as its TranslateView, and
 * onViewCreated wires the language picker and the translate button. The button checks the input
 * and the connection, shows a loading dialog and calls the presenter. The presenter answers
 * through showResultTranslate or showErrorRequest, and both of these hide the loading dialog.
 */
package com.rennetra.englishidioms.function.translate

import android.app.Dialog
import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Language
import com.rennetra.englishidioms.model.Translation
import com.rennetra.englishidioms.translate.LangDialogFragment
import com.rennetra.englishidioms.translate.OnLangClickListener

class TranslateDialogFragment : RoundedBottomSheetDialogFragment(), TranslateView {

    private var mProgressDialog: Dialog? = null

    private lateinit var translatePresenter: TranslatePresenter

    /**
     * Never changed in this class, so every request is sent from "en", matching the "English"
     * label set in onViewCreated.
     */
    private var SOURCE_CODE = "en"
    /**
     * Stays "" until a stored language or a pick sets it; while it is empty, the translate button
     * shows msg_not_input_data instead of sending.
     */
    var TARGET_CODE = ""

    /**
     * Null until onCreate runs, so every use goes through ?. and quietly does nothing if it is
     * unset.
     */
    var preference: MySharePreference? = null

    companion object {
        /**
         * The content goes through the fragment arguments under the key "CONTENT", which the
         * system keeps when it recreates the fragment.
         */
        fun newInstance(content: String): TranslateDialogFragment {
            val bundle = Bundle()
            bundle.putString("CONTENT", content)
            val fragment = TranslateDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before onViewCreated wires the button, because the click handler uses this
        // lateinit presenter.
        translatePresenter = TranslatePresenter(this)
        preference = MySharePreference(requireActivity()).getInstance()
        Toast.makeText(
            requireActivity(),
            "Please do not use special characters such as :#*&^...",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_translate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            requireView().findViewById<CustomTextView>(R.id.tv_source_name)
                .text = "English"

            // With no saved language, the label keeps its layout text and TARGET_CODE stays "", so
            // translating is refused until the user picks one.
            preference?.languageTarget?.let {
                requireView().findViewById<CustomTextView>(R.id.tv_target_name)
                    .text = it.name
                TARGET_CODE = it.language
            }

            // readFromClipboard is called twice. A failure (null) leaves the field alone, while an
            // empty clipboard returns "" and sets empty text.
            if (readFromClipboard() != null) {
                requireView().findViewById<EditText>(R.id.edt_input)
                    .setText(readFromClipboard())
            }


            requireView().findViewById<LinearLayout>(R.id.tv_choose_target)
                .setOnClickListener {
                    // Shown with childFragmentManager so the picker belongs to this sheet; the
                    // callback reads this fragment's view.
                    LangDialogFragment().also {
                        it.setCallBack(object : OnLangClickListener {

                            // A pick updates the label and TARGET_CODE right away and saves the
                            // language, so the next open restores it through the block above.
                            override fun onLangClickListener(language: Language) {
                                requireView().findViewById<CustomTextView>(R.id.tv_target_name)
                                    .text = language.name
                                TARGET_CODE = language.language
                                preference?.saveLanguageTarget(language)
                            }
                        })
                    }.show(childFragmentManager, "")
                }

            requireView().findViewById<CustomTextView>(R.id.btn_translate)
                .setOnClickListener {
                    // Checks the trimmed text, which is what gets sent.
                    if (requireView().findViewById<EditText>(R.id.edt_input)
                            .text
                            .toString().trim().isNotEmpty()
                        && SOURCE_CODE != ""
                        && TARGET_CODE != ""
                    ) {
                        // Connectivity is checked before the loading dialog, so going offline only
                        // shows a toast and never leaves a spinner on screen.
                        if (Utils.isInternetOn(requireActivity())) {
                            // Shown before the request starts. It is hidden in
                            // showResultTranslate, showErrorRequest or onDestroy.
                            showProgressDialog()
                            translatePresenter.translateLanguage(
                                requireView().findViewById<EditText>(R.id.edt_input)
                                    .text
                                    .toString().trim(), SOURCE_CODE, TARGET_CODE
                            )
                        } else
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.msg_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.msg_not_input_data),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }


    override fun showResultTranslate(translation: Translation) {
        // The reply can arrive after the fragment is detached, and requireView would then throw,
        // so the reply is dropped.
        if (isAdded) {
            hideProgressDialog()
            // The presenter sent newlines as <br>, and the reply is passed to the HTML helper
            // rather than set as plain text.
            Utils.showHTMLTextView(
                requireView().findViewById<CustomTextView>(R.id.tv_response_data),
                translation.translatedText
            )
        }
    }

    override fun showErrorRequest(throwable: Throwable) {
        if (isAdded) {
            hideProgressDialog()
            Utils.showErrorRequest(throwable, requireActivity())
        }
    }

    // Returns the clipboard text (plain or HTML), "" if none, or null on failure
    private fun readFromClipboard(): String? {
        return try {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var pasteData: String = ""
            // Only item 0 of the primary clip is read, and plain text is checked first, so a clip
            // that lists both types is taken as plain text.
            if (clipboard.hasPrimaryClip()) {
                val cdesc = clipboard.primaryClipDescription
                val pdata = clipboard.primaryClip

                if (pdata != null && cdesc != null) {
                    if (cdesc.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                        pasteData = pdata.getItemAt(0).text.toString()
                    } else if (cdesc.hasMimeType(MIMETYPE_TEXT_HTML)) {
                        // The flag overload of fromHtml needs API 24 (N); older devices use the
                        // one-argument form. Either way the markup is turned into plain text for
                        // the EditText.
                        pasteData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(pdata.getItemAt(0).text.toString(), Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                        } else {
                            Html.fromHtml(pdata.getItemAt(0).text.toString()).toString()
                        }
                    }
                }
            }
            pasteData
        } catch (e: Exception) {
            // Any exception while reading ends here, and onViewCreated then leaves the input field
            // unchanged.
            null
        }
    }

    private fun showProgressDialog() {
        // The dialog is built only once; later calls just show the same instance again.
        if (mProgressDialog == null) {
            mProgressDialog = Dialog(requireActivity()).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            // Cancelable, so Back hides the spinner while the request keeps running; its later
            // reply then calls hideProgressDialog, which does nothing.
            mProgressDialog!!.setCancelable(true)
            mProgressDialog!!.setContentView(R.layout.dialog_loading)

            if (mProgressDialog!!.window != null) {
                val layoutParams = WindowManager.LayoutParams()

                layoutParams.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // The dialog is shown before the full-screen layout parameters are applied to its
                // window.
                if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()

                mProgressDialog!!.window?.attributes = layoutParams

                mProgressDialog!!.window?.setBackgroundDrawableResource(R.color.bg_dialog)
            }

        } else {
            if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()
        }

    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so it can be called from
     * each callback and from onDestroy.
     */
    private fun hideProgressDialog() {
        mProgressDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    override fun onDestroy() {
        // A reply that comes after this is not shown, so the loading dialog closes here.
        hideProgressDialog()
        super.onDestroy()
    }
}
