/*
 * Binds the dialog_wheel_picker layout: a LinearLayout root whose descendants include a
 * RelativeLayout, cancel and select text views, and a WheelPicker. inflate builds the view tree
 * and hands it to bind, which resolves the four children by id and stops at the first one that is
 * absent. After that, callers read the public fields instead of calling findViewById.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class DialogWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionWheel;

  @NonNull
  public final CustomTextView btnCancel;

  @NonNull
  public final CustomTextView btnSelect;

  @NonNull
  public final WheelPicker wheelList;

  private DialogWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionWheel, @NonNull CustomTextView btnCancel,
      @NonNull CustomTextView btnSelect, @NonNull WheelPicker wheelList) {
    this.rootView = rootView;
    this.actionWheel = actionWheel;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.wheelList = wheelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_wheel_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in the order action_wheel, btn_cancel, btn_select, wheel_list, so only the earliest
    // missing id appears in the exception.
    missingId: {
      id = R.id.action_wheel;
      RelativeLayout actionWheel = ViewBindings.findChildViewById(rootView, id);
      if (actionWheel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_select;
      CustomTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.wheel_list;
      // If the view with id wheel_list is not a WheelPicker, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      WheelPicker wheelList = ViewBindings.findChildViewById(rootView, id);
      if (wheelList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new DialogWheelPickerBinding((LinearLayout) rootView, actionWheel, btnCancel,
          btnSelect, wheelList);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
