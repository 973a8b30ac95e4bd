/*
 * Binds the dialog_confirm_close layout, a CardView root holding three CustomTextView children.
 * bind searches for btn_close, btn_no and tv_message in that order and returns them together with
 * the card itself. inflate builds the tree from the layout and delegates to bind.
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

public final class DialogConfirmCloseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnClose;

  @NonNull
  public final CustomTextView btnNo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvMessage;

  private DialogConfirmCloseBinding(@NonNull CardView rootView, @NonNull CustomTextView btnClose,
      @NonNull CustomTextView btnNo, @NonNull CardView cardView,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.cardView = cardView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the CardView itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCloseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_close is checked first, so it is the id reported when several children are absent.
      id = R.id.btn_close;
      CustomTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      CustomTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // cardView is the root itself rather than a child lookup, so it can never be null and id is
      // left unchanged. The cardView field and getRoot() therefore return the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The same CardView is passed twice: once as the private root and once as the public
      // cardView field.
      return new DialogConfirmCloseBinding((CardView) rootView, btnClose, btnNo, cardView,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
