/*
 * Shows one slang entry in a rounded bottom sheet. The entry arrives as a serialized Slangs object
 * under the "SLANG" argument key. onViewCreated fills the text views and wires the share, copy,
 * sound and favorite buttons from it. It may also speak the word at once if the user's preferences
 * ask for that. A favorite toggle updates both this in-memory object and the database through
 * DBQuery.
 */
package com.rennetra.englishidioms.function.slang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.rennetra.englishidioms.MyTextToSpeech
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.MySharePreference
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.databinding.FragmentSlangBinding
import com.rennetra.englishidioms.model.Slangs

class SlangFragment : RoundedBottomSheetDialogFragment() {
    lateinit var binding: FragmentSlangBinding

    /**
     * Builds a separate fragment with the slang stored in its arguments. Callers create a
     * throwaway instance just to call this, as openDetailSlang does.
     */
    fun newInstance(slang: Slangs) : SlangFragment {
        val args = Bundle()
        args.putSerializable("SLANG",slang)
        val fragment = SlangFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentSlangBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment was created without arguments, slangs is null and the whole binding
        // block below is skipped, leaving the layout's defaults.
        val slangs = arguments?.getSerializable("SLANG") as Slangs?
        slangs?.let {
            binding.tvSlang.text = it.slang
            Utils.showHTMLTextView(binding.tvDefine,"<font size=\"3\" color=\"blue\">Definition: </font><br>"+ it.define)
            Utils.showHTMLTextView(binding.tvExample,"<br><font size=\"3\" color=\"blue\">Example: </font>" + it.example)
            Utils.showHTMLTextView(binding.tvEtymology,"<font size=\"3\" color=\"blue\">Etymology: </font><br>"+ it.etymology)
            Utils.showHTMLTextView(binding.tvSynonyms,"<br><font size=\"3\" color=\"blue\">Synonyms: </font><br>" + it.synonyms)
            // Only an exactly empty string hides these sections; the text is still set on the view
            // beforehand.
            if(it.etymology == "") binding.tvEtymology.visibility = View.GONE
            if(it.synonyms == "") binding.tvSynonyms.visibility = View.GONE
            binding.btnShare.setOnClickListener {
                // Built from the views' displayed text rather than the model fields, so the label
                // text set above becomes part of the shared string.
                val strShare = slangs.slang + "\n" + binding.tvDefine.text.toString() +
                        "\n" + binding.tvExample.text.toString() + "\n" +
                        binding.tvEtymology.text.toString() +
                        "\n" + binding.tvSynonyms.text.toString()
                Utils.shareText(requireActivity(), strShare)
            }
            binding.btnCopy.setOnClickListener {
                // Same assembly as the share text, one line per section, in the order slang,
                // definition, example, etymology, synonyms.
                val strCopy = slangs.slang + "\n" + binding.tvDefine.text.toString() +
                        "\n" + binding.tvExample.text.toString() + "\n" +
                        binding.tvEtymology.text.toString() + "\n" + binding.tvSynonyms.text.toString()
                Utils.copyClipboard(requireActivity(), strCopy)
                Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard),Toast.LENGTH_SHORT).show()

            }
            binding.btnFavorite.visibility = View.GONE
            // Only favorite == 1 shows the full star; any other value shows the border icon.
            if (it.favorite == 1){
                binding.btnFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full,0,0,0)
            }else {
                binding.btnFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border,0,0,0)
            }
            //set Audio
            binding.imgSoundUs.setOnClickListener {
                binding.imgSoundUs.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.image_click))
                MyTextToSpeech.getInstance(activity).speechText(slangs.slang,false)
            }
            binding.imgSoundUk.setOnClickListener {
                binding.imgSoundUk.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.image_click))
                MyTextToSpeech.getInstance(activity).speechText(slangs.slang,true)
            }
            // langSpeak chooses the same flag the two sound buttons pass: true as with imgSoundUk,
            // false as with imgSoundUs.
            if (MySharePreference(requireActivity()).getInstance().autoSound){
                if (MySharePreference(requireActivity()).getInstance().langSpeak){
                    MyTextToSpeech.getInstance(requireActivity()).speechText(slangs.slang,true)
                }else {
                    MyTextToSpeech.getInstance(requireActivity()).speechText(slangs.slang,false)
                }
            }
            // Created once per view and captured by the favorite listener below, so each tap
            // reuses it.
            val dbQuery = DBQuery(requireContext())
            binding.btnFavorite.setOnClickListener {
                // The check reads the in-memory flag, which is flipped on every tap. Successive
                // taps therefore alternate between 0 and 1, for example 1 → 0 → 1, each write also
                // going to the database.
                if (slangs.favorite == 1){
                    slangs.favorite = 0
                    dbQuery.setFavoriteSlang(slangs.slangID,0)
                    Toast.makeText(requireActivity(),getString(R.string.remove_favorite),Toast.LENGTH_SHORT).show()
                    binding.btnFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border,0,0,0)
                }else{
                    slangs.favorite = 1
                    dbQuery.setFavoriteSlang(slangs.slangID,1)
                    Toast.makeText(requireActivity(),getString(R.string.add_favorite),Toast.LENGTH_SHORT).show()
                    binding.btnFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_full,0,0,0)
                }
            }
        }
    }
}
