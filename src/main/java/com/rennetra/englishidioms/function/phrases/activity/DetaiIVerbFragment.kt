/*
 * Shows one verb in a rounded bottom sheet: its keyword, its meaning as plain or HTML-styled text
 * depending on a stored preference, a flag for the target language, pronunciation buttons and
 * share and copy actions. onCreate reads the verb from the fragment arguments and the target
 * language from shared preferences, so both are set before onViewCreated uses them. Picking a
 * language in LangDialogFragment calls back onLangClickListener, which replaces the language and
 * its flag. Later taps on the keyword or meaning pass that language to translateWord, which shows
 * a progress dialog until TranslateAPI reports success or failure.
 */
package com.rennetra.englishidioms.function.phrases.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Language
import com.rennetra.englishidioms.model.Verbs
import com.rennetra.englishidioms.translate.DialogUtils
import com.rennetra.englishidioms.translate.LangDialogFragment
import com.rennetra.englishidioms.translate.OnLangClickListener
import com.mannan.translateapi.TranslateAPI

import io.reactivex.disposables.CompositeDisposable

class DetaiIVerbFragment : RoundedBottomSheetDialogFragment(), OnLangClickListener {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Target language for translation and the flag icon; it is set in onCreate and replaced on
     * each pick in the language dialog.
     */
    private lateinit var language: Language
    private lateinit var verb: Verbs

    /**
     * The verb travels in the arguments under "VERB", so a fragment that the system recreates reads
     * it back in onCreate. The fragment must be built through this call before it is shown.
     */
    fun newInstance(verb: Verbs): DetaiIVerbFragment {
        val fragment = DetaiIVerbFragment()
        fragment.arguments = Bundle().apply { putSerializable("VERB", verb) }
        return fragment
    }

    override fun onLangClickListener(language: Language) {
        // The language is stored before the view is touched, so the next translation uses it even
        // if the flag update below throws.
        this.language = language
        try {
            // requireView throws when the fragment has no view, and that case ends in the toast
            // below.
            val btnSwitchLanguage = requireView().findViewById<ImageView>(R.id.btn_choose_language)
            btnSwitchLanguage?.setImageDrawable(Utils.getDrawable(requireActivity(), "flag_"+language.code))
        } catch (e: Exception) {
            Toast.makeText(activity, "Maybe sometime error!!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so both lateinit fields are set by the time the view
        // code reads them.
        language = MySharePreference(requireActivity()).getInstance().languageTarget
        // requireArguments throws if no arguments were set, and the cast throws if "VERB" holds no
        // Verbs.
        verb = requireArguments().getSerializable("VERB") as Verbs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_show_detail_verb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CustomTextView>(R.id.tv_keyword).text = verb.verb
        // When getDART is true the HTML is turned into a plain string; otherwise it is shown with
        // its HTML styling.
        if (MySharePreference(requireActivity()).getInstance().getDART()) {
            val mess = Utils.convertHTMLToString(verb.content)
            requireView().findViewById<CustomTextView>(R.id.tv_meaning).text = mess
        } else {
            Utils.showHTMLTextView(requireView().findViewById<CustomTextView>(R.id.tv_meaning), verb.content)
        }

        // The flag drawable is found by name, so a language code such as fr gives "flag_fr".
        requireView().findViewById<ImageView>(R.id.btn_choose_language).setImageDrawable(
            Utils.getDrawable(requireActivity(), "flag_"+language.code)
        )

        requireView().findViewById<ImageView>(R.id.btn_choose_language).setOnClickListener {
            val dialogFragment = LangDialogFragment()
            dialogFragment.setCallBack(this)
            // The dialog goes on childFragmentManager, and the choice comes back through the
            // callback to this fragment.
            dialogFragment.show(childFragmentManager, "")
        }

        // Meanings that list verb forms are not offered for translation
        if (verb.content.contains("Form:")) {
            // This removes any drawable set on the meaning view, and no tap listener is attached
            // to it.
            requireView().findViewById<CustomTextView>(R.id.tv_meaning).setCompoundDrawables(null, null, null, null)
        } else {
            requireView().findViewById<CustomTextView>(R.id.tv_meaning).setOnClickListener {
                // The translation goes into its own view, so the original meaning stays visible
                // beside it.
                translateWord(requireView().findViewById(R.id.tv_meaning_translate), verb.content)
            }
        }
        requireView().findViewById<CustomTextView>(R.id.tv_keyword).setOnClickListener {
            translateWord(requireView().findViewById(R.id.tv_keyword_translate), verb.verb)
        }

        requireView().findViewById<CustomTextView>(R.id.img_sound_us).setOnClickListener {
            requireView().findViewById<CustomTextView>(R.id.img_sound_us).startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.image_click)
            )
            val mTextToSpeech = MyTextToSpeech.getInstance(activity)
            // The US button passes false and the UK button passes true as the second argument.
            mTextToSpeech.speechText(verb.verb, false)
        }

        requireView().findViewById<CustomTextView>(R.id.img_sound_uk).setOnClickListener {
            requireView().findViewById<CustomTextView>(R.id.img_sound_uk).startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.image_click)
            )
            val mTextToSpeech = MyTextToSpeech.getInstance(activity)
            mTextToSpeech.speechText(verb.verb, true)
        }

        // With autoSound on, the verb is spoken each time the view is created, without a tap.
        if (MySharePreference(requireActivity()).getInstance().autoSound) {
            // langSpeak true speaks with the same voice as the UK button, false with the US
            // one.
            if (MySharePreference(requireActivity()).getInstance().langSpeak) {
                val mTextToSpeech = MyTextToSpeech.getInstance(requireActivity())
                mTextToSpeech.speechText(verb.verb, true)
            } else {
                val mTextToSpeech = MyTextToSpeech.getInstance(requireActivity())
                mTextToSpeech.speechText(verb.verb, false)
            }
        }

        requireView().findViewById<CustomTextView>(R.id.btn_share).setOnClickListener {
            // The shared text uses what tv_meaning shows after rendering, not the raw HTML in
            // verb.content.
            val content: String = verb.verb + "\n" + requireView().findViewById<CustomTextView>(R.id.tv_meaning).text
            Utils.shareText(requireActivity(), content)
        }

        requireView().findViewById<CustomTextView>(R.id.btn_copy).setOnClickListener {
            val content: String = verb.verb + "\n" + requireView().findViewById<CustomTextView>(R.id.tv_meaning).text
            Utils.copyClipboard(requireActivity(), content)
            Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

    private fun translateWord(tvView: CustomTextView, q: String) {
        // An empty query returns before the progress dialog opens, so there is nothing to hide.
        if (q.isEmpty()) {
            return
        }
        DialogUtils.showProgressDialog(requireActivity())
        // The source language is fixed to English, and the target is whatever language holds at
        // the moment of the tap.
        TranslateAPI("en", language.language, q)
            .setTranslateListener(object : TranslateAPI.TranslateListener {

                override fun onSuccess(translatedText: String) {
                    // Both callbacks hide the progress dialog, so it closes whether the request
                    // succeeds or fails.
                    DialogUtils.hideProgressDialog()
                    Utils.showHTMLTextView(tvView, translatedText)
                }

                override fun onFailure(ErrorText: String) {
                    Toast.makeText(activity, ErrorText, Toast.LENGTH_SHORT).show()
                    DialogUtils.hideProgressDialog()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
