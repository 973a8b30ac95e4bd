/*
 * Binds the fragment_quizz layout: a CardView root holding several CustomTextView fields, a
 * FloatingActionButton, a RadioGroup and four AppCompatRadioButton options. inflate creates the
 * tree and bind resolves all ten children by id in alphabetical order of their ids, throwing on
 * the first one that is missing. The holder is built only when every child is present, and each
 * field is final.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class FragmentQuizzBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView; bind's cast makes a CardView root mandatory.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnAskFriends;

  @NonNull
  public final FloatingActionButton btnChooseLanguage;

  /**
   * The option buttons are held as separate fields; bind checks only that each exists under the
   * root, not that it sits inside this group.
   */
  @NonNull
  public final RadioGroup groupOption;

  /**
   * Fields follow the alphabetical order of ids, so options are stored as for, one, three, two
   * rather than by position.
   */
  @NonNull
  public final AppCompatRadioButton optionFor;

  @NonNull
  public final AppCompatRadioButton optionOne;

  @NonNull
  public final AppCompatRadioButton optionThree;

  @NonNull
  public final AppCompatRadioButton optionTwo;

  @NonNull
  public final CustomTextView tvLableCorrect;

  @NonNull
  public final CustomTextView tvQuestionTranslate;

  @NonNull
  public final CustomTextView tvQuizzQuestion;

  /**
   * The four AppCompatRadioButton parameters share one type, so swapping two of them in the call
   * from bind would still compile but store the buttons under the wrong fields.
   */
  private FragmentQuizzBinding(@NonNull CardView rootView, @NonNull CustomTextView btnAskFriends,
      @NonNull FloatingActionButton btnChooseLanguage, @NonNull RadioGroup groupOption,
      @NonNull AppCompatRadioButton optionFor, @NonNull AppCompatRadioButton optionOne,
      @NonNull AppCompatRadioButton optionThree, @NonNull AppCompatRadioButton optionTwo,
      @NonNull CustomTextView tvLableCorrect, @NonNull CustomTextView tvQuestionTranslate,
      @NonNull CustomTextView tvQuizzQuestion) {
    this.rootView = rootView;
    this.btnAskFriends = btnAskFriends;
    this.btnChooseLanguage = btnChooseLanguage;
    this.groupOption = groupOption;
    this.optionFor = optionFor;
    this.optionOne = optionOne;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.tvLableCorrect = tvLableCorrect;
    this.tvQuestionTranslate = tvQuestionTranslate;
    this.tvQuizzQuestion = tvQuizzQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root itself and the cast in bind
    // holds.
    View root = inflater.inflate(R.layout.fragment_quizz, parent, false);
    // parent has to be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizzBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order of checks is btn_ask_friends through tv_quizz_question; only the earliest missing id
    // in that order is reported.
    missingId: {
      id = R.id.btn_ask_friends;
      CustomTextView btnAskFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFriends == null) {
        break missingId;
      }

      // The target type is inferred from the variable, so if btn_choose_language refers to a view
      // that is not a FloatingActionButton, ClassCastException is thrown here instead of the
      // missing-id error.
      id = R.id.btn_choose_language;
      FloatingActionButton btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = R.id.group_option;
      RadioGroup groupOption = ViewBindings.findChildViewById(rootView, id);
      if (groupOption == null) {
        break missingId;
      }

      // Looked up like every other child, even though it is presumably nested in group_option;
      // findChildViewById still finds it among the root's descendants.
      id = R.id.option_for;
      AppCompatRadioButton optionFor = ViewBindings.findChildViewById(rootView, id);
      if (optionFor == null) {
        break missingId;
      }

      id = R.id.option_one;
      AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_three;
      AppCompatRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_two;
      AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.tv_lable_correct;
      CustomTextView tvLableCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvLableCorrect == null) {
        break missingId;
      }

      id = R.id.tv_question_translate;
      CustomTextView tvQuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTranslate == null) {
        break missingId;
      }

      id = R.id.tv_quizz_question;
      CustomTextView tvQuizzQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzQuestion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; arguments follow the same order as the
      // constructor's parameters.
      return new FragmentQuizzBinding((CardView) rootView, btnAskFriends, btnChooseLanguage,
          groupOption, optionFor, optionOne, optionThree, optionTwo, tvLableCorrect,
          tvQuestionTranslate, tvQuizzQuestion);
    }
    // Gives the full resource name of the failed id, so the message identifies the view without a
    // numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
