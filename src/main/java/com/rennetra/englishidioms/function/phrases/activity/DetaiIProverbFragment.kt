/*
 * Shows one proverb in a bottom sheet with its meaning, speech buttons, tap-to-translate, share
 * and copy. newInstance puts the proverb in the arguments, and onCreate reads it back along with
 * the stored target language. onViewCreated wires the views only once the proverb is set. Picking
 * a language in LangDialogFragment calls onLangClickListener, which replaces the language used by
 * later translateWord calls and swaps the flag icon.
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
import com.rennetra.englishidioms.model.Proverbs
import com.rennetra.englishidioms.translate.DialogUtils
import com.rennetra.englishidioms.translate.LangDialogFragment
import com.rennetra.englishidioms.translate.OnLangClickListener
import com.mannan.translateapi.TranslateAPI

import io.reactivex.disposables.CompositeDisposable

class DetaiIProverbFragment : RoundedBottomSheetDialogFragment(), OnLangClickListener {

    private lateinit var proverb: Proverbs
    private lateinit var language: Language
    private val compositeDisposable = CompositeDisposable()

    /**
     * The proverb travels in the arguments under "PROVERB", so a fragment that the system
     * recreates reads it back in onCreate.
     */
    fun newInstance(proverb: Proverbs): DetaiIProverbFragment {
        val f = DetaiIProverbFragment()
        f.arguments = Bundle().apply { putSerializable("PROVERB", proverb) }
        return f
    }

    override fun onLangClickListener(language: Language) {
        // The language is stored before the icon update, so later translations use it even if the
        // drawable lookup below fails.
        this.language = language
        try {
            val imgDes = requireView().findViewById<ImageView>(R.id.btn_choose_language)
            // The icon is looked up by name, "flag_" followed by the language code.
            imgDes?.setImageDrawable(Utils.getDrawable(requireActivity(), "flag_" + language.code))
        } catch (e: Exception){
            // Any failure in the lookup only shows a short toast; the new language stays in
            // effect.
            Toast.makeText(activity, "Maybe sometime error!!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language comes from preferences even when no proverb argument exists.
        language = MySharePreference(requireActivity()).getInstance().languageTarget
        // With no "PROVERB" argument, proverb stays uninitialized; a value of another type makes
        // the cast throw.
        arguments?.getSerializable("PROVERB")?.let { proverb = it as Proverbs }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_show_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a proverb the sheet stays blank with no listeners, because reading an
        // uninitialized lateinit would throw.
        if (this::proverb.isInitialized) {
            //anim sound click
            requireView().findViewById<CustomTextView>(R.id.img_sound_us).setOnClickListener{
                requireView().findViewById<CustomTextView>(R.id.img_sound_us).startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.image_click))
                MyTextToSpeech.getInstance(requireActivity()).speechText(proverb.proVerb, false)
            }
            // The UK button passes true to speechText and the US button passes false.
            requireView().findViewById<CustomTextView>(R.id.img_sound_uk).setOnClickListener{
                requireView().findViewById<CustomTextView>(R.id.img_sound_uk).startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.image_click))
                MyTextToSpeech.getInstance(requireActivity()).speechText(proverb.proVerb, true)
            }

            requireView().findViewById<ImageView>(R.id.btn_choose_language).setImageDrawable(Utils.getDrawable(requireActivity(), "flag_" + language.code))
            requireView().findViewById<ImageView>(R.id.btn_choose_language).setOnClickListener {
                val dialog = LangDialogFragment()
                dialog.setCallBack(this)
                // The dialog uses childFragmentManager, and its callback is this fragment.
                dialog.show(childFragmentManager, "")
            }
            requireView().findViewById<CustomTextView>(R.id.tv_keyword).setOnClickListener {
                translateWord(requireView().findViewById(R.id.tv_keyword_translate), proverb.proVerb)
            }

            // The shared detail layout also has example fields; proverbs have none, so those views
            // are hidden.
            requireView().findViewById<CustomTextView>(R.id.fake_definition).text = "Meaning: "
            requireView().findViewById<CustomTextView>(R.id.fake_example).visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.tv_example).visibility = View.GONE
            requireView().findViewById<CustomTextView>(R.id.tv_example_translate).visibility = View.GONE

            requireView().findViewById<CustomTextView>(R.id.tv_define).setOnClickListener {
                // meanings is asserted non-null with !!, so a proverb whose meanings is null makes
                // this view setup throw.
                translateWord(requireView().findViewById(R.id.tv_define_translate), proverb.meanings!!)
            }

            requireView().findViewById<CustomTextView>(R.id.tv_keyword).text = proverb.proVerb
            Utils.showHTMLTextView(requireView().findViewById<CustomTextView>(R.id.tv_define), proverb.meanings!!)

            requireView().findViewById<CustomTextView>(R.id.btn_share).setOnClickListener {
                val textShare =
                    proverb.proVerb + "\n" + getString(R.string.meaning) + "\n" + requireView().findViewById<CustomTextView>(R.id.tv_define).text.toString()
                Utils.shareText(requireActivity(), textShare)
            }

            requireView().findViewById<CustomTextView>(R.id.btn_copy).setOnClickListener {
                val textCopy =
                    proverb.proVerb + "\n" + getString(R.string.meaning) + "\n" + requireView().findViewById<CustomTextView>(R.id.tv_define).text.toString()
                Utils.copyClipboard(requireActivity(), textCopy)
                Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard) , Toast.LENGTH_SHORT).show()
            }

            //speak the proverb right away when auto sound is enabled
            val isAutoSound = MySharePreference(requireActivity()).getInstance().autoSound
            if (isAutoSound) {
                // When langSpeak is true the call matches the UK button; otherwise it matches the
                // US button.
                if (MySharePreference(requireActivity()).getInstance().langSpeak) {
                    MyTextToSpeech.getInstance(requireActivity()).speechText(proverb.proVerb, true)
                } else {
                    MyTextToSpeech.getInstance(requireActivity()).speechText(proverb.proVerb, false)
                }
            }
        }
    }

    private fun translateWord(tvView: CustomTextView, q: String) {
        // An empty query returns before the progress dialog opens, so no dialog is left waiting.
        if(q.isEmpty()) return
        DialogUtils.showProgressDialog(requireActivity())

        // The source is fixed to "en"; the target is whichever language was set last, by
        // preferences or by the picker.
        val translateAPI = TranslateAPI("en", language.language, q)
        translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                // Results that arrive after the fragment is removed are ignored, so they never
                // touch a detached view or activity.
                if (isAdded) {
                    DialogUtils.hideProgressDialog()
                    Utils.showHTMLTextView(tvView,translatedText)
                }
            }

            override fun onFailure(ErrorText: String) {
                if (isAdded) {
                    // On failure the error text is shown and the target view keeps its previous
                    // text.
                    Toast.makeText(activity, ErrorText, Toast.LENGTH_SHORT).show()
                    DialogUtils.hideProgressDialog()
                }
            }
        });
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposable is cleared when the fragment is destroyed.
        compositeDisposable.dispose()
    }

}
