/*
 * Binds the fragment_flash_card layout, whose root is itself a CardView, to typed fields for copy,
 * share, favorite and two sound controls plus meaning and proverb text. inflate builds the tree
 * and bind resolves seven children by id. cardView is taken from the root by cast instead of being
 * looked up. The holder exists only if every lookup succeeds, and all its fields are final.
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

public final class FragmentFlashCardBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextView btnCopy;

  @NonNull
  public final CustomTextView btnShare;

  /**
   * Not a child view: bind assigns the root here, so cardView, rootView and getRoot() all refer to
   * one CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Typed CustomTextView, not ImageView, as is imgSoundUs, so only text view methods apply to
   * these fields.
   */
  @NonNull
  public final CustomTextView imgSoundUk;

  @NonNull
  public final CustomTextView imgSoundUs;

  @NonNull
  public final CustomTextView tvMeaning;

  @NonNull
  public final CustomTextView tvProverb;

  private FragmentFlashCardBinding(@NonNull CardView rootView, @NonNull CustomTextView btnCopy,
      @NonNull CustomTextView btnShare, @NonNull CardView cardView, @NonNull ImageView imgFavorite,
      @NonNull CustomTextView imgSoundUk, @NonNull CustomTextView imgSoundUs,
      @NonNull CustomTextView tvMeaning, @NonNull CustomTextView tvProverb) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.imgFavorite = imgFavorite;
    this.imgSoundUk = imgSoundUk;
    this.imgSoundUs = imgSoundUs;
    this.tvMeaning = tvMeaning;
    this.tvProverb = tvProverb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the CardView root rather than the parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_flash_card, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first missing id ends the block, for example btn_copy is
    // reported before btn_share.
    missingId: {
      id = R.id.btn_copy;
      CustomTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CustomTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // No lookup is made for the card because it is the root. This cast runs after the first two
      // lookups, so a root that is not a CardView throws ClassCastException only if btn_copy and
      // btn_share were found.
      CardView cardView = (CardView) rootView;

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_sound_uk;
      CustomTextView imgSoundUk = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUk == null) {
        break missingId;
      }

      id = R.id.img_sound_us;
      CustomTextView imgSoundUs = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUs == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      CustomTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_proverb;
      CustomTextView tvProverb = ViewBindings.findChildViewById(rootView, id);
      if (tvProverb == null) {
        break missingId;
      }

      // The second cast repeats the one above; both arguments end up as the same view.
      return new FragmentFlashCardBinding((CardView) rootView, btnCopy, btnShare, cardView,
          imgFavorite, imgSoundUk, imgSoundUs, tvMeaning, tvProverb);
    }
    // id holds whichever lookup failed last, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
