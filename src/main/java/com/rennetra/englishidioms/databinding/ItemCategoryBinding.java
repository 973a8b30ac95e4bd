/*
 * Binds the item_category layout, a RelativeLayout root holding two CustomTextViews, and throws if
 * either view is absent.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvAlpha;

  @NonNull
  public final CustomTextView tvCatName;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView tvAlpha,
      @NonNull CustomTextView tvCatName) {
    this.rootView = rootView;
    this.tvAlpha = tvAlpha;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_category and adds the root to parent only when attachToParent is true. Passing
   * false with a non-null parent still gives the root its LayoutParams without attaching it.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_alpha, then tv_cat_name. If tv_alpha is absent, the error names it even when
   * tv_cat_name is absent too.
   */
  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_alpha;
      CustomTextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      CustomTextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // Both lookups have succeeded here. The root must be a RelativeLayout or the cast throws.
      return new ItemCategoryBinding((RelativeLayout) rootView, tvAlpha, tvCatName);
    }
    // id still holds the ID that failed, resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
