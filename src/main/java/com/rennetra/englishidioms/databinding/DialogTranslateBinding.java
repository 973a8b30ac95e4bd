/*
 * Holds direct references to the views of the dialog_translate layout, so callers can reach the
 * input field, the translate button, the two language choosers and the result text without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each of the seven required children by id and builds the holder only when all of them
 * are found. Every field is final, and getRoot returns the ScrollView that all of them sit under.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class DialogTranslateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextView btnTranslate;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayout tvChooseSource;

  @NonNull
  public final LinearLayout tvChooseTarget;

  @NonNull
  public final CustomTextView tvResponseData;

  @NonNull
  public final CustomTextView tvSourceName;

  @NonNull
  public final CustomTextView tvTargetName;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no field is
   * null.
   */
  private DialogTranslateBinding(@NonNull ScrollView rootView, @NonNull CustomTextView btnTranslate,
      @NonNull EditText edtInput, @NonNull LinearLayout tvChooseSource,
      @NonNull LinearLayout tvChooseTarget, @NonNull CustomTextView tvResponseData,
      @NonNull CustomTextView tvSourceName, @NonNull CustomTextView tvTargetName) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.edtInput = edtInput;
    this.tvChooseSource = tvChooseSource;
    this.tvChooseTarget = tvChooseTarget;
    this.tvResponseData = tvResponseData;
    this.tvSourceName = tvSourceName;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only for layout params. Passing
    // true would make the inflater return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.dialog_translate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported; a
    // layout lacking both btn_translate and edt_input reports btn_translate.
    missingId: {
      id = R.id.btn_translate;
      // The view type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here, not with the missing-id error.
      CustomTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_choose_source;
      LinearLayout tvChooseSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSource == null) {
        break missingId;
      }

      id = R.id.tv_choose_target;
      LinearLayout tvChooseTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTarget == null) {
        break missingId;
      }

      id = R.id.tv_response_data;
      CustomTextView tvResponseData = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseData == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      CustomTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      CustomTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException.
      return new DialogTranslateBinding((ScrollView) rootView, btnTranslate, edtInput,
          tvChooseSource, tvChooseTarget, tvResponseData, tvSourceName, tvTargetName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // failed last lookup names tv_target_name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
