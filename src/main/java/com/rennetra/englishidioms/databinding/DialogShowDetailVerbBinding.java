/*
 * Binds the dialog_show_detail_verb layout under a RelativeLayout root: one ImageView and eight
 * CustomTextView children. It has the same shape as the dialog_show_detail binding, but without
 * its definition, example and fake_ views, and with tv_meaning and tv_meaning_translate in their
 * place. bind resolves all nine children by id in declaration order and throws on the first one
 * absent. inflate creates the tree and delegates to bind.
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

public final class DialogShowDetailVerbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only ImageView child; the other eight bound views are typed CustomTextView.
   */
  @NonNull
  public final ImageView btnChooseLanguage;

  @NonNull
  public final CustomTextView btnCopy;

  @NonNull
  public final CustomTextView btnShare;

  /**
   * Because the field is a CustomTextView, the view with id img_sound_uk in this layout must be a
   * CustomTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomTextView imgSoundUk;

  @NonNull
  public final CustomTextView imgSoundUs;

  @NonNull
  public final CustomTextView tvKeyword;

  @NonNull
  public final CustomTextView tvKeywordTranslate;

  @NonNull
  public final CustomTextView tvMeaning;

  @NonNull
  public final CustomTextView tvMeaningTranslate;

  /**
   * The constructor is private, so every instance passes through bind's null checks and holds all
   * nine children.
   */
  private DialogShowDetailVerbBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChooseLanguage, @NonNull CustomTextView btnCopy,
      @NonNull CustomTextView btnShare, @NonNull CustomTextView imgSoundUk,
      @NonNull CustomTextView imgSoundUs, @NonNull CustomTextView tvKeyword,
      @NonNull CustomTextView tvKeywordTranslate, @NonNull CustomTextView tvMeaning,
      @NonNull CustomTextView tvMeaningTranslate) {
    this.rootView = rootView;
    this.btnChooseLanguage = btnChooseLanguage;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.imgSoundUk = imgSoundUk;
    this.imgSoundUs = imgSoundUs;
    this.tvKeyword = tvKeyword;
    this.tvKeywordTranslate = tvKeywordTranslate;
    this.tvMeaning = tvMeaning;
    this.tvMeaningTranslate = tvMeaningTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDetailVerbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDetailVerbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own RelativeLayout; the manual
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_detail_verb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDetailVerbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order runs btn_choose_language, btn_copy, btn_share, img_sound_uk, img_sound_us,
      // tv_keyword, tv_keyword_translate, tv_meaning, then tv_meaning_translate. The first id
      // whose lookup returns null is the one reported.
      id = R.id.btn_choose_language;
      ImageView btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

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

      // tv_keyword and tv_keyword_translate reuse ids that the dialog_show_detail binding also
      // looks up. Each lookup searches only beneath its own rootView, so the two layouts are
      // resolved independently.
      id = R.id.tv_keyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_keyword_translate;
      CustomTextView tvKeywordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordTranslate == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      CustomTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_meaning_translate;
      CustomTextView tvMeaningTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningTranslate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new DialogShowDetailVerbBinding((RelativeLayout) rootView, btnChooseLanguage, btnCopy,
          btnShare, imgSoundUk, imgSoundUs, tvKeyword, tvKeywordTranslate, tvMeaning,
          tvMeaningTranslate);
    }
    // Example: if only tv_meaning is absent, the first seven lookups succeed, id holds
    // R.id.tv_meaning, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
