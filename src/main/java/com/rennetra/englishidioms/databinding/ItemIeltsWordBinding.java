/*
 * Binds the item_ielts_word layout, whose root is a CardView, to two ImageViews and three
 * CustomTextViews. inflate builds the tree, and bind checks all five IDs in order before building
 * the binding, so a binding never holds a null field. An absent ID ends in a NullPointerException
 * that names it.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class ItemIeltsWordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnMarkFavorite;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final CustomTextView tvDefine;

  @NonNull
  public final CustomTextView tvKeyWord;

  @NonNull
  public final CustomTextView tvPartOfSpeech;

  /**
   * Takes the root and the five children already found by bind and stores them unchanged.
   */
  private ItemIeltsWordBinding(@NonNull CardView rootView, @NonNull ImageView btnMarkFavorite,
      @NonNull ImageView btnSound, @NonNull CustomTextView tvDefine,
      @NonNull CustomTextView tvKeyWord, @NonNull CustomTextView tvPartOfSpeech) {
    this.rootView = rootView;
    this.btnMarkFavorite = btnMarkFavorite;
    this.btnSound = btnSound;
    this.tvDefine = tvDefine;
    this.tvKeyWord = tvKeyWord;
    this.tvPartOfSpeech = tvPartOfSpeech;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIeltsWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so it returns the CardView root rather than parent.
   * Attaching, if requested, is done by addView and needs a non-null parent.
   */
  @NonNull
  public static ItemIeltsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ielts_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout. The lookups search only below it, so
   * passing a child view would fail to find IDs outside that child.
   */
  @NonNull
  public static ItemIeltsWordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnMarkFavorite;
      ImageView btnMarkFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkFavorite == null) {
        break missingId;
      }

      id = R.id.btnSound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.tvDefine;
      CustomTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_key_word;
      CustomTextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_part_of_speech is absent, the four earlier lookups
      // succeed and id is left at R.id.tv_part_of_speech for the message.
      id = R.id.tv_part_of_speech;
      CustomTextView tvPartOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvPartOfSpeech == null) {
        break missingId;
      }

      return new ItemIeltsWordBinding((CardView) rootView, btnMarkFavorite, btnSound, tvDefine,
          tvKeyWord, tvPartOfSpeech);
    }
    // Resolves the failed ID to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
