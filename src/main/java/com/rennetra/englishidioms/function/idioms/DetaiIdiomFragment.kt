/*
 * Shows one idiom in a bottom sheet, with its definition and example, buttons to speak, share or
 * copy it, and tap-to-translate. onCreate reads the idiom from the arguments and the saved target
 * language. onViewCreated then wires every control, but only if an idiom was found. A pick in
 * LangDialogFragment comes back through onLangClickListener and changes the language that later
 * translations use. translateWord translates English text into that language behind a progress
 * dialog.
 */
package com.rennetra.englishidioms.function.idioms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Idioms
import com.rennetra.englishidioms.model.Language
import com.rennetra.englishidioms.translate.DialogUtils
import com.rennetra.englishidioms.translate.LangDialogFragment
import com.rennetra.englishidioms.translate.OnLangClickListener
import com.mannan.translateapi.TranslateAPI
import io.reactivex.disposables.CompositeDisposable
import com.rennetra.englishidioms.databinding.DialogShowDetailBinding

class DetaiIdiomFragment : RoundedBottomSheetDialogFragment(), OnLangClickListener {
    private lateinit var idiom: Idioms
    private val compositeDisposable = CompositeDisposable()
    private lateinit var language: Language
    /**
     * Each getter binds the view again on every access and calls requireView. Use them only while
     * the view exists; otherwise they throw IllegalStateException.
     */
    private val btn_choose_language get() = DialogShowDetailBinding.bind(requireView()).btnChooseLanguage
    private val img_sound_us get() = DialogShowDetailBinding.bind(requireView()).imgSoundUs
    private val img_sound_uk get() = DialogShowDetailBinding.bind(requireView()).imgSoundUk
    private val tv_keyword get() = DialogShowDetailBinding.bind(requireView()).tvKeyword
    private val tv_keyword_translate get() = DialogShowDetailBinding.bind(requireView()).tvKeywordTranslate
    private val tv_define get() = DialogShowDetailBinding.bind(requireView()).tvDefine
    private val tv_define_translate get() = DialogShowDetailBinding.bind(requireView()).tvDefineTranslate
    private val tv_example get() = DialogShowDetailBinding.bind(requireView()).tvExample
    private val tv_example_translate get() = DialogShowDetailBinding.bind(requireView()).tvExampleTranslate
    private val btn_share get() = DialogShowDetailBinding.bind(requireView()).btnShare
    private val btn_copy get() = DialogShowDetailBinding.bind(requireView()).btnCopy

    // The idiom travels in the arguments under "IDIOM", so a fragment the system recreates reads
    // it back in onCreate.
    fun newInstance(idioms: Idioms): DetaiIdiomFragment {
        val fragment = DetaiIdiomFragment()
        fragment.arguments = Bundle().apply { putSerializable("IDIOM", idioms) }
        return fragment
    }

    // Receives the pick from LangDialogFragment, and later translations use it. The catch
    // covers a view that is already gone. A flag lookup failure only shows a toast, and the
    // language is still kept.
    override fun onLangClickListener(language: Language) {
        this.language = language
        try {
            btn_choose_language.setImageDrawable(Utils.getDrawable(requireActivity(),"flag_"+language.code))
        } catch (e: Exception) {
            Toast.makeText(activity, "Maybe sometime error!!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved target language is the default until the user picks one, so the flag and
        // translateWord always have a language to read.
        language = MySharePreference(requireActivity()).getInstance().languageTarget
        // If the arguments hold no idiom, idiom stays uninitialized, and onViewCreated wires
        // nothing.
        arguments?.getSerializable("IDIOM")?.let { idiom = it as Idioms }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_show_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This check guards every use of the lateinit idiom. Without it, the first read would
        // throw UninitializedPropertyAccessException.
        if (::idiom.isInitialized) {
            img_sound_us.setOnClickListener {
                img_sound_us.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.image_click
                    )
                )
                // The US button passes false and the UK button passes true as speechText's second
                // argument. Auto-play below uses the same values through langSpeak.
                MyTextToSpeech.getInstance(activity).speechText(
                    idiom.idiom,
                    false
                )
            }

            img_sound_uk.setOnClickListener {
                img_sound_uk.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.image_click
                    )
                )
                MyTextToSpeech.getInstance(activity).speechText(
                    idiom.idiom,
                    true
                )
            }
            // The drawable name is "flag_" plus the language code, so a code of "fr" looks up
            // flag_fr.
            btn_choose_language.setImageDrawable(
                Utils.getDrawable(
                    requireActivity(),
                    "flag_" + language.code
                )
            )
            btn_choose_language.setOnClickListener {
                val dialogFragment = LangDialogFragment()
                // With this as the callback, the chosen Language comes back to
                // onLangClickListener. The child manager attaches the dialog to this sheet.
                dialogFragment.setCallBack(this)
                dialogFragment.show(childFragmentManager, "")
            }

            // Each line translates its own source text into the translate view that belongs to it.
            // define and ex are asserted non-null, so a null value throws NullPointerException.
            tv_keyword.setOnClickListener {
                translateWord(tv_keyword_translate, idiom.idiom)
            }

            tv_define.setOnClickListener {
                translateWord(tv_define_translate, idiom.define!!)
            }

            tv_example.setOnClickListener {
                translateWord(tv_example_translate, idiom.ex!!)
            }

            tv_keyword.text = idiom.idiom
            // Share and copy read the text of these views, so they use whatever showHTMLTextView
            // put there, not the raw define and ex strings.
            Utils.showHTMLTextView(tv_define, idiom.define!!)
            Utils.showHTMLTextView(tv_example, idiom.ex!!)

            btn_share.setOnClickListener {
                val text = idiom.idiom + "\n" +
                        getString(R.string.definition) + "\n" + tv_define.text + "\n" +
                        getString(R.string.example) + "\n" + tv_example.text
                Utils.shareText(requireActivity(), text)
            }
            btn_copy.setOnClickListener {
                val text = idiom.idiom + "\n" +
                        getString(R.string.definition) + "\n" + tv_define.text + "\n" +
                        getString(R.string.example) + "\n" + tv_example.text
                Utils.copyClipboard(requireActivity(), text)
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.copy_to_clipboard),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // Auto-play runs on each view creation while autoSound is set. langSpeak picks true or
            // false for speechText, just as the UK and US buttons do.
            if (MySharePreference(requireActivity()).getInstance().autoSound) {
                if (MySharePreference(requireActivity()).getInstance().langSpeak) {
                    MyTextToSpeech.getInstance(requireActivity()).speechText(
                        idiom.idiom,
                        true
                    )
                } else {
                    MyTextToSpeech.getInstance(requireActivity()).speechText(
                        idiom.idiom,
                        false
                    )
                }

            }
        }
    }

    private fun translateWord(tvView: CustomTextView, q: String) {
        // Empty text returns before the progress dialog opens, so no dialog is left open with
        // nothing to close it.
        if (q.isEmpty()) {
            return
        }
        DialogUtils.showProgressDialog(requireActivity())
        // The source is always English. The target is read when the line is tapped, so a language
        // picked later applies only to later taps.
        val translateAPI = TranslateAPI("en", language.language, q)
        translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                // Results that arrive after the fragment has left its host are ignored, because
                // the view and the toast need a live activity.
                if (isAdded) {
                    DialogUtils.hideProgressDialog()
                    Utils.showHTMLTextView(tvView, translatedText)
                }

            }

            override fun onFailure(ErrorText: String) {
                if (isAdded) {
                    Toast.makeText(activity, ErrorText, Toast.LENGTH_SHORT)
                        .show()
                    DialogUtils.hideProgressDialog()

                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
