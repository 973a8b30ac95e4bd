/*
 * Shows one quiz question with its options, reads the chosen option and checks it against the
 * question's answer key. onViewCreated reads the serialized Quizzes and the page index from the
 * arguments and fills the options from DBQuery rows for quizz.quizID. It then wires listeners for
 * translation, language choice, answer checking and sharing. checkResult shows feedback only when
 * the stored index equals the activity's current page, and it records a result through DBQuery
 * whenever the activity reports the last question. The target language comes from preferences at
 * start and is replaced by the LangDialogFragment callback.
 */
package com.rennetra.englishidioms.function.quizzes.fragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rennetra.englishidioms.R
import com.rennetra.englishidioms.common.baseclass.BaseFragment
import com.rennetra.englishidioms.common.customview.CustomTextView
import com.rennetra.englishidioms.common.helper.DBQuery
import com.rennetra.englishidioms.common.utils.Utils
import com.rennetra.englishidioms.function.quizzes.activity.QuizzListActivity
import com.rennetra.englishidioms.model.Language
import com.rennetra.englishidioms.model.Quizzes
import com.rennetra.englishidioms.translate.DialogUtils
import com.rennetra.englishidioms.translate.LangDialogFragment
import com.rennetra.englishidioms.translate.OnLangClickListener
import com.mannan.translateapi.TranslateAPI

class QuizzDetailFragment : BaseFragment(), OnLangClickListener {
    /**
     * Set in onViewCreated, and read by translateWord and onLangClickListener, so nothing may use
     * it before the view is created.
     */
    private lateinit var language: Language
    /**
     * Page index taken from the arguments, or 0 if missing; checkResult compares it with
     * QuizzListActivity.checkPosition to decide whether feedback appears.
     */
    var number = 0
    private lateinit var quizz: Quizzes

    /**
     * Builds and returns a new fragment instead of configuring this one. The keys "QUIZZ" and
     * "POSITION" must match the ones onViewCreated reads, and because the data lives in arguments
     * it survives recreation by the FragmentManager.
     */
    fun newInstance(position: Int, quizz: Quizzes): QuizzDetailFragment {
        val quizzDetailFragment = QuizzDetailFragment()
        val args = Bundle()
        args.putSerializable("QUIZZ", quizz)
        args.putInt("POSITION", position)
        quizzDetailFragment.arguments = args
        return quizzDetailFragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quizz
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The flag drawable is found by name: a language code "xx" gives the resource "flag_xx".
        language = mySharePreference.languageTarget
        requireView().findViewById<FloatingActionButton>(R.id.btn_choose_language)
            .setImageDrawable(
                Utils.getDrawable(
                    requireActivity(),
                    "flag_" + language.code
                )
            )
        requireView().findViewById<FloatingActionButton>(R.id.btn_choose_language)
            .setOnClickListener {
                val langDialogFragment = LangDialogFragment()
                // Registers this fragment so that the chosen language arrives in
                // onLangClickListener.
                langDialogFragment.setCallBack(this)
                langDialogFragment.show(childFragmentManager, "")
            }
        val data = requireArguments()
        // Needs arguments set by newInstance; a missing or non-Quizzes value makes this cast
        // throw.
        quizz = data.getSerializable("QUIZZ") as Quizzes
        number = data.getInt("POSITION", 0)
        Utils.showHTMLTextView(
            requireView().findViewById<CustomTextView>(R.id.tv_quizz_question),
            quizz.content
        )
        // Tapping the question sends its raw content, with "&nbsp;" entities removed, for
        // translation, and the result is shown in tv_question_translate.
        requireView().findViewById<CustomTextView>(R.id.tv_quizz_question).setOnClickListener {
            val view = requireView().findViewById<CustomTextView>(R.id.tv_question_translate)
            translateWord(
                view,
                quizz.content.replace("&nbsp;", "")
            )
        }
        val dbUser = DBQuery(requireActivity())
        // Row order decides which option each row fills: the first row goes to option_one, the
        // second to option_two, and so on.
        val arrQuestion = dbUser.getQuizzDetailByCategory(quizz.quizID)
        // Counts rows so each one maps to an option. Rows after the fourth match no branch and are
        // skipped. Options three and four are only made visible here when a third or fourth row
        // exists.
        var index = 0
        for (question in arrQuestion) {
            when (index) {
                0 -> {
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_one).text =
                        question.Content
                }

                1 -> {
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_two).text =
                        question.Content
                }

                2 -> {
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_three).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_three).text =
                        question.Content
                }

                3 -> {
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_for).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatRadioButton>(R.id.option_for).text =
                        question.Content
                }
            }
            index++
        }

        requireView().findViewById<RadioGroup>(R.id.group_option)
            .setOnCheckedChangeListener(
                object : RadioGroup.OnCheckedChangeListener {
                    // Runs on every change of the checked option. An id of -1 means nothing is
                    // checked, for example after the group is cleared, and then no result is
                    // checked.
                    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                        if (requireView().findViewById<RadioGroup>(R.id.group_option)
                                .checkedRadioButtonId > -1
                        ) {
                            // Options map to "a" to "d" in order and are compared exactly with
                            // answer, so the answer key must use these lowercase letters.
                            var chooseAnswer = ""
                            if (requireView().findViewById<AppCompatRadioButton>(R.id.option_one).isChecked) {
                                chooseAnswer = "a"
                            }
                            if (requireView().findViewById<AppCompatRadioButton>(R.id.option_two).isChecked) {
                                chooseAnswer = "b"
                            }
                            if (requireView().findViewById<AppCompatRadioButton>(R.id.option_three).isChecked) {
                                chooseAnswer = "c"
                            }
                            if (requireView().findViewById<AppCompatRadioButton>(R.id.option_for).isChecked) {
                                chooseAnswer = "d"
                            }
                            // Picking a different option later checks it again and replaces the
                            // earlier feedback.
                            checkResult(chooseAnswer, quizz.answer)
                        }
                    }
                })
        // Shared text: the question, a separator line, then the four options, one per line.
        requireView().findViewById<CustomTextView>(R.id.btn_ask_friends).setOnClickListener {
            // Reads the text from the views at tap time, so it shares the question as displayed
            // and the current option labels, including the labels of options three and four even
            // when those are hidden.
            val question = StringBuilder()
            question.append("Find answer:\n")
            question.append(
                requireView().findViewById<CustomTextView>(R.id.tv_quizz_question).text
                    .toString()
            ).append("\n")
            question.append("---------------").append("\n")
            question.append(
                requireView().findViewById<AppCompatRadioButton>(R.id.option_one).text.toString()
            ).append("\n")
            question.append(
                requireView().findViewById<AppCompatRadioButton>(R.id.option_two).text.toString()
            ).append("\n")
            question.append(
                requireView().findViewById<AppCompatRadioButton>(R.id.option_three).text.toString()
            ).append("\n")
            question.append(
                requireView().findViewById<AppCompatRadioButton>(R.id.option_for).text.toString()
            )
            sendFriends(question.toString())
        }
    }

    /**
     * Compares the strings exactly, so "A" does not match "a". The two branches differ only in the
     * sound, the label text and the colour.
     */
    private fun checkResult(chooseAnswer: String, anser: String) {
        // Feedback is only shown when this page is the one currently displayed
        if (chooseAnswer == anser) {
            if (number == (requireActivity() as QuizzListActivity).checkPosition()) {
                playSound(requireActivity(), true)
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).text =
                    getString(R.string.correct)
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green
                    )
                )
            }
        } else {
            if (number == (requireActivity() as QuizzListActivity).checkPosition()) {
                playSound(requireActivity(), false)
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).text =
                    getString(R.string.incorrect)
                requireView().findViewById<CustomTextView>(R.id.tv_lable_correct).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.red
                    )
                )
            }
        }
        // This runs whether the answer is right or wrong and whether or not this page is current.
        // Each change of choice on the last question calls updateQuizzResult again for the same
        // catID.
        if ((requireActivity() as QuizzListActivity).isLastQuestion()) {
            DBQuery(requireContext()).updateQuizzResult(quizz.catID)
        }
    }

    /**
     * Returns at once when autoSound is off. If create returns null, the failing start is caught
     * and only logged. Each player releases itself when its sound ends.
     */
    fun playSound(context: Context, isCorrect: Boolean) {
        if (!mySharePreference.autoSound) {
            return
        }
        if (isCorrect) {
            // A new player is created on each call, so answering quickly several times can play
            // overlapping sounds.
            val mp = MediaPlayer.create(context, R.raw.correct)
            try {
                mp.setOnCompletionListener { it.release() }
                mp.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val mp1 = MediaPlayer.create(context, R.raw.incorrect)
            try {
                mp1.setOnCompletionListener { it.release() }
                mp1.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Empty text sends no request. The progress dialog is shown before the request and hidden by
     * whichever callback fires.
     */
    private fun translateWord(tvView: CustomTextView, q: String) {
        if (q.isEmpty()) {
            return
        }
        DialogUtils.showProgressDialog(requireActivity())
        // The source is fixed as "en", and the target is the language selected at the moment of
        // the tap.
        val translateAPI = TranslateAPI(
            "en",
            language.language,
            q
        )
        translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(s: String) {
                // The callbacks arrive later and touch the UI only while the fragment is still
                // added to an activity.
                if (isAdded) {
                    DialogUtils.hideProgressDialog()
                    Utils.showHTMLTextView(tvView, s)
                }
            }

            override fun onFailure(s: String) {
                if (isAdded) {
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
                    DialogUtils.hideProgressDialog()
                }
            }
        })
    }

    private fun sendFriends(question: String) {
        Utils.shareText(requireActivity(), question)
    }

    /**
     * Changes the language for later translations only; a translation already shown stays as it
     * is.
     */
    override fun onLangClickListener(language: Language) {
        // Assigned before the try, so the new language holds even if updating the flag icon fails.
        this.language = language
        try {
            val btn: FloatingActionButton? =
                requireView().findViewById(R.id.btn_choose_language)
            btn?.setImageDrawable(
                Utils.getDrawable(
                    requireActivity(),
                    "flag_" + language.code
                )
            )
        } catch (exception: Exception) {
            // Any failure while refreshing the icon, such as the view being gone, is only reported
            // with a generic toast.
            Toast.makeText(activity, "Maybe sometime error!!", Toast.LENGTH_SHORT).show()

        }

    }

}
