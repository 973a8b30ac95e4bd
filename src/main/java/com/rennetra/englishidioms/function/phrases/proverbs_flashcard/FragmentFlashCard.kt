/*
 * Shows one proverb as a flashcard: the proverb text, its meaning and a star for its favorite
 * flag, all read from the Proverbs object that newInstance stores in the fragment arguments under
 * the key "Proverbs". onViewCreated fills the views and wires every tap. Tapping the proverb
 * copies it, the two sound buttons speak it through MyTextToSpeech, and the star toggles the flag
 * both in the object and through DBQuery. Share and copy both send the same three-line text. The
 * fragment must be built through newInstance, because onViewCreated reads that argument without a
 * fallback.
 */
package com.rennetra.englishidioms.function.phrases.proverbs_flashcard

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.model.Proverbs

class FragmentFlashCard : BaseFragment() {

    /**
     * Returns a new fragment rather than setting up the one it is called on. ProverbsPagerAdapter
     * calls it on a throwaway instance. The proverb is stored as a Serializable so it comes back
     * with the fragment's arguments.
     */
    fun newInstance(proverbs: Proverbs): FragmentFlashCard {
        val f = FragmentFlashCard()
        val b = Bundle()
        b.putSerializable("Proverbs", proverbs)
        f.arguments = b
        return f
    }

    override fun getLayoutId() : Int {
        return R.layout.fragment_flash_card
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        // The key must match the one used in newInstance. If there are no arguments, the !!
        // throws.
        val proverbs = arguments!!.getSerializable("Proverbs") as Proverbs

        view!!.findViewById<CustomTextView>(R.id.tv_proverb).text = proverbs.proVerb
        view!!.findViewById<CustomTextView>(R.id.tv_proverb)
            .setOnClickListener {
                // Copies the text as currently displayed, which is the proVerb value set just
                // above.
                Utils.copyClipboard(requireActivity(), view!!.findViewById<CustomTextView>(R.id.tv_proverb).text.toString())
                Toast.makeText(
                    requireActivity(),
                    "Copy " + view!!.findViewById<CustomTextView>(R.id.tv_proverb).text + " to Clipboard! ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        // meanings is asserted non-null, so a null meaning throws here, before any of the click
        // handlers below are attached.
        Utils.showHTMLTextView(view!!.findViewById<CustomTextView>(R.id.tv_meaning), proverbs.meanings!!)
        // Only a favorite value of 0 shows the empty star; any other value shows the full one.
        if (proverbs.favorite == 0) {
            view!!.findViewById<ImageView>(R.id.img_favorite).setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border))
        } else {
            view!!.findViewById<ImageView>(R.id.img_favorite).setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full))
        }

        view!!.findViewById<CustomTextView>(R.id.img_sound_us).setOnClickListener {
            view!!.findViewById<CustomTextView>(R.id.img_sound_us).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // The us button passes false and the uk button below passes true. Both speak the same
            // proVerb text.
            MyTextToSpeech.getInstance(activity).speechText(proverbs.proVerb, false)
        }
        view!!.findViewById<CustomTextView>(R.id.img_sound_uk).setOnClickListener {
            view!!.findViewById<CustomTextView>(R.id.img_sound_uk).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            MyTextToSpeech.getInstance(activity).speechText(proverbs.proVerb, true)
        }
        view!!.findViewById<ImageView>(R.id.img_favorite).setOnClickListener {
            view!!.findViewById<ImageView>(R.id.img_favorite).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // The in-memory flag is flipped first, so the next tap reads the new state. Then
            // setFavoriteProverbs stores it for pvid and the icon is swapped. For example, a value
            // of 1 becomes 0 with an empty star, and any other value becomes 1 with a full star.
            if (proverbs.favorite == 1) {
                proverbs.favorite = 0
                DBQuery(requireActivity()).setFavoriteProverbs(proverbs.pvid, 0)
                view!!.findViewById<ImageView>(R.id.img_favorite).setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border))
            } else {
                proverbs.favorite = 1
                DBQuery(requireActivity()).setFavoriteProverbs(proverbs.pvid, 1)
                view!!.findViewById<ImageView>(R.id.img_favorite).setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full))
            }
        }
        view!!.findViewById<CustomTextView>(R.id.btn_share).setOnClickListener {
            // Builds proverb, a meaning label and the meaning as displayed in tv_meaning, each on
            // its own line, instead of the raw proverbs.meanings string.
            val text: String =
                proverbs.proVerb + "\n" + getString(R.string.meaning) + "\n" + view!!.findViewById<CustomTextView>(R.id.tv_meaning).text
            Utils.shareText(requireActivity(), text)
        }
        view!!.findViewById<CustomTextView>(R.id.btn_copy).setOnClickListener {
            // Same text as the share button. The toast shows a fixed string resource instead of
            // repeating the copied text.
            val text: String = proverbs.proVerb + "\n" + getString(R.string.meaning) + "\n" + view!!.findViewById<CustomTextView>(R.id.tv_meaning).text
            Utils.copyClipboard(requireActivity(), text)
            Toast.makeText(
                requireActivity(),
                getString(R.string.copy_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
