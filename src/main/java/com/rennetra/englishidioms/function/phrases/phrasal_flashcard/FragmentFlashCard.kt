/*
 * Shows one flashcard for the Verbs passed in its arguments: the verb, its meaning, a favorite
 * star, two speech buttons, and share and copy buttons. newInstance puts the Verbs into a Bundle
 * under "Verbs" and onViewCreated reads it back, so a card has to be built through newInstance
 * before its view appears. Each view property binds the layout again on every access, so it only
 * works once the view exists. Tapping the star changes both the in-memory Verbs and the database
 * row, which keeps the icon and the stored flag in step.
 */
package com.rennetra.englishidioms.function.phrases.phrasal_flashcard

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Verbs

import com.rennetra.englishidioms.databinding.FragmentFlashCardBinding

class FragmentFlashCard : BaseFragment() {
    private val tv_proverb get() = FragmentFlashCardBinding.bind(requireView()).tvProverb
    private val tv_meaning get() = FragmentFlashCardBinding.bind(requireView()).tvMeaning
    private val img_favorite get() = FragmentFlashCardBinding.bind(requireView()).imgFavorite
    private val img_sound_us get() = FragmentFlashCardBinding.bind(requireView()).imgSoundUs
    private val img_sound_uk get() = FragmentFlashCardBinding.bind(requireView()).imgSoundUk
    private val btn_share get() = FragmentFlashCardBinding.bind(requireView()).btnShare
    private val btn_copy get() = FragmentFlashCardBinding.bind(requireView()).btnCopy

    override fun getLayoutId(): Int {
        return R.layout.fragment_flash_card
    }

    /**
     * Builds and returns a new fragment rather than setting up the receiver, so callers must use
     * the returned instance.
     */
    fun newInstance(verbs: Verbs): FragmentFlashCard {
        val fragment = FragmentFlashCard()
        val args = Bundle()
        args.putSerializable("Verbs", verbs)
        fragment.arguments = args
        return fragment
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Needs the "Verbs" argument set by newInstance; with no arguments the !! throws.
        val obj: Verbs = arguments!!.getSerializable("Verbs") as Verbs
        tv_proverb.text = obj.verb
        tv_proverb.setOnClickListener {
            Utils.copyClipboard(requireActivity(), tv_proverb.text.toString())
            Toast.makeText(requireActivity(), "Copy " + tv_proverb.text + " to Clipboard! ", Toast.LENGTH_SHORT).show()
        }

        val context = tv_meaning.context
        // When getDART() is true, convertHTMLToString turns the content into a string; otherwise
        // showHTMLTextView fills the view.
        if (MySharePreference(context).getInstance().getDART()) {
            val s = Utils.convertHTMLToString(obj.content)
            tv_meaning.text = s
        } else {
            Utils.showHTMLTextView(tv_meaning, obj.content)
        }

        // A favorite of 0 shows the empty star, and any other value shows the full one.
        if (obj.favorite == 0) {
            img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border))
        } else {
            img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full))
        }
        img_sound_us.setOnClickListener {
            img_sound_us.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // The US icon passes false and the UK icon passes true as the second argument to
            // speechText.
            MyTextToSpeech.getInstance(activity).speechText(obj.verb, false)
        }
        img_sound_uk.setOnClickListener {
            img_sound_uk.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            MyTextToSpeech.getInstance(activity).speechText(obj.verb, true)
        }
        img_favorite.setOnClickListener {
            img_favorite.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // Only 1 counts as starred here, so a tap sets any other value to 1. Saving by verbID
            // means later loads see the new flag.
            if (obj.favorite == 1) {
                obj.favorite = 0
                DBQuery(requireActivity()).setFavoriteVerbs(obj.verbID, 0)
                img_favorite.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border)
                )
            } else {
                obj.favorite = 1
                DBQuery(requireActivity()).setFavoriteVerbs(obj.verbID, 1)
                img_favorite.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full)
                )
            }
        }
        btn_share.setOnClickListener {
            // Uses the displayed meaning text, so shared and copied text follow whichever form
            // getDART() chose above.
            val shareText = obj.verb + "\n" + tv_meaning.text
            Utils.shareText(requireActivity(), shareText)
        }
        btn_copy.setOnClickListener {
            val shareText = obj.verb + "\n" + tv_meaning.text
            Utils.copyClipboard(requireActivity(), shareText)
            Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

}
