/*
 * Binds the item_idioms layout: a RelativeLayout root with two ImageViews and two CustomTextViews,
 * found by bind and held in public final fields. Both inflate overloads pass their inflated root
 * to bind, which throws naming the first absent ID.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class ItemIdiomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnSpeech;

  @NonNull
  public final CustomTextView tvDefine;

  @NonNull
  public final CustomTextView tvIdioms;

  /**
   * Private, so only bind can create a binding, and only after four successful lookups.
   */
  private ItemIdiomsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnSpeech, @NonNull CustomTextView tvDefine,
      @NonNull CustomTextView tvIdioms) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnSpeech = btnSpeech;
    this.tvDefine = tvDefine;
    this.tvIdioms = tvIdioms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached. With true, it is added to parent,
   * which must then be non-null.
   */
  @NonNull
  public static ItemIdiomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_idioms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fixed lookup order (btnFavorite, btn_speech, tvDefine, tv_idioms) decides which ID the
   * error names when several are absent.
   */
  @NonNull
  public static ItemIdiomsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_speech;
      ImageView btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = R.id.tvDefine;
      CustomTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_idioms;
      CustomTextView tvIdioms = ViewBindings.findChildViewById(rootView, id);
      if (tvIdioms == null) {
        break missingId;
      }

      // The root must itself be the RelativeLayout of item_idioms; the cast throws
      // ClassCastException for any other view type.
      return new ItemIdiomsBinding((RelativeLayout) rootView, btnFavorite, btnSpeech, tvDefine,
          tvIdioms);
    }
    // Turns the failed numeric ID into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
