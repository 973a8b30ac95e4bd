/*
 * Binds the slang layout, whose root is a CardView, to fifteen child views: one ScrollView, four
 * LinearLayouts and ten CustomTextViews. Inflation runs through inflate into bind, which resolves
 * every ID in turn. bind builds the binding only if every view is present; otherwise it throws
 * with the first absent ID's name. The root is kept private and reached through getRoot, while the
 * children are public final fields fixed for the binding's lifetime.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class FragmentSlangBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is named ScrollView after its ID, the same as its type. In this class the simple
   * name still resolves to the widget type where a type is expected, and to the field or the local
   * in bind where a value is expected.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CustomTextView btnCopy;

  @NonNull
  public final CustomTextView btnFavorite;

  @NonNull
  public final CustomTextView btnShare;

  @NonNull
  public final CustomTextView imgSoundUk;

  @NonNull
  public final CustomTextView imgSoundUs;

  @NonNull
  public final LinearLayout playSound;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final CustomTextView tvDefine;

  @NonNull
  public final CustomTextView tvEtymology;

  @NonNull
  public final CustomTextView tvExample;

  @NonNull
  public final CustomTextView tvSlang;

  @NonNull
  public final CustomTextView tvSynonyms;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is ever null.
   */
  private FragmentSlangBinding(@NonNull CardView rootView, @NonNull ScrollView ScrollView,
      @NonNull LinearLayout bottom, @NonNull CustomTextView btnCopy,
      @NonNull CustomTextView btnFavorite, @NonNull CustomTextView btnShare,
      @NonNull CustomTextView imgSoundUk, @NonNull CustomTextView imgSoundUs,
      @NonNull LinearLayout playSound, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull CustomTextView tvDefine,
      @NonNull CustomTextView tvEtymology, @NonNull CustomTextView tvExample,
      @NonNull CustomTextView tvSlang, @NonNull CustomTextView tvSynonyms) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.bottom = bottom;
    this.btnCopy = btnCopy;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.imgSoundUk = imgSoundUk;
    this.imgSoundUs = imgSoundUs;
    this.playSound = playSound;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.tvDefine = tvDefine;
    this.tvEtymology = tvEtymology;
    this.tvExample = tvExample;
    this.tvSlang = tvSlang;
    this.tvSynonyms = tvSynonyms;
  }

  /**
   * Returns the root typed as CardView instead of plain View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, the caller adds getRoot() wherever it wants.
   */
  @NonNull
  public static FragmentSlangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself rather than parent, which
    // is what bind needs. parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_slang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen IDs in the order the fields are declared and fails on the first absent
   * one. Views later in the list are then never looked up.
   */
  @NonNull
  public static FragmentSlangBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every break exits this block with id still set to the lookup that returned null, skipping
    // the constructor call.
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      CustomTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      CustomTextView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CustomTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgSoundUk;
      CustomTextView imgSoundUk = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUk == null) {
        break missingId;
      }

      id = R.id.imgSoundUs;
      CustomTextView imgSoundUs = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundUs == null) {
        break missingId;
      }

      id = R.id.playSound;
      LinearLayout playSound = ViewBindings.findChildViewById(rootView, id);
      if (playSound == null) {
        break missingId;
      }

      // IDs mix camel case and underscores, for example section_one for sectionOne while tvDefine
      // is used as is. Each field name is the camel-case form of its ID.
      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.tvDefine;
      CustomTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_etymology;
      CustomTextView tvEtymology = ViewBindings.findChildViewById(rootView, id);
      if (tvEtymology == null) {
        break missingId;
      }

      id = R.id.tvExample;
      CustomTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_slang;
      CustomTextView tvSlang = ViewBindings.findChildViewById(rootView, id);
      if (tvSlang == null) {
        break missingId;
      }

      id = R.id.tv_synonyms;
      CustomTextView tvSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (tvSynonyms == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind works only on the layout's actual root. Passing a
      // child such as the ScrollView would fail either a lookup or this cast.
      return new FragmentSlangBinding((CardView) rootView, ScrollView, bottom, btnCopy, btnFavorite,
          btnShare, imgSoundUk, imgSoundUs, playSound, sectionOne, sectionTwo, tvDefine,
          tvEtymology, tvExample, tvSlang, tvSynonyms);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
