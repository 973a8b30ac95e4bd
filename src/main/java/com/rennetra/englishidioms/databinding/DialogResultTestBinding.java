/*
 * Binds the dialog_result_test layout, a CardView root holding five CustomTextView children. bind
 * looks them up by id in a fixed order, stops at the first one not found and reports its resource
 * name in a NullPointerException. Otherwise it returns an instance whose final fields point at
 * those views and at the card. Both inflate overloads create the tree from the layout and end in
 * bind.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class DialogResultTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnCaculator;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvKeyword;

  @NonNull
  public final CustomTextView tvScore;

  @NonNull
  public final CustomTextView tvTestName;

  @NonNull
  public final CustomTextView tvTotalQuestion;

  private DialogResultTestBinding(@NonNull CardView rootView,
      @NonNull CustomTextView btnCaculator, @NonNull CardView cardView,
      @NonNull CustomTextView tvKeyword, @NonNull CustomTextView tvScore,
      @NonNull CustomTextView tvTestName, @NonNull CustomTextView tvTotalQuestion) {
    this.rootView = rootView;
    this.btnCaculator = btnCaculator;
    this.cardView = cardView;
    this.tvKeyword = tvKeyword;
    this.tvScore = tvScore;
    this.tvTestName = tvTestName;
    this.tvTotalQuestion = tvTotalQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is the CardView; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_result_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order is btn_caculator, tv_keyword, tv_score, tv_test_name, then
      // tv_total_question. id is reassigned before each lookup, so the reported name is always the
      // first absent child.
      id = R.id.btn_caculator;
      CustomTextView btnCaculator = ViewBindings.findChildViewById(rootView, id);
      if (btnCaculator == null) {
        break missingId;
      }

      // The card is the root, taken by a cast instead of a lookup, so it needs no null check and
      // does not change id. A root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_keyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      CustomTextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tv_total_question;
      CustomTextView tvTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      // All references are non-null by this point, matching the @NonNull fields; cardView and the
      // private root are the same object.
      return new DialogResultTestBinding((CardView) rootView, btnCaculator, cardView, tvKeyword,
          tvScore, tvTestName, tvTotalQuestion);
    }
    // Example: if tv_score is absent, the lookups for btn_caculator and tv_keyword succeed, id
    // holds R.id.tv_score, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
