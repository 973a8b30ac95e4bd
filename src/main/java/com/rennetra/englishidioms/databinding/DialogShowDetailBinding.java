/*
 * Binds the dialog_show_detail layout, a RelativeLayout root holding one ImageView and twelve
 * CustomTextView children, among them keyword, definition and example texts with their
 * translations. bind resolves all thirteen children by id in the order the fields are declared.
 * Only when every one is found does it call the private constructor. inflate builds the tree and
 * goes through bind, so every instance holds all thirteen views.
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

public final class DialogShowDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only ImageView child; every other bound child, imgSoundUk and imgSoundUs included,
   * is typed CustomTextView.
   */
  @NonNull
  public final ImageView btnChooseLanguage;

  @NonNull
  public final CustomTextView btnCopy;

  @NonNull
  public final CustomTextView btnShare;

  /**
   * fakeDefinition and fakeExample are required like every other field, so a layout without them
   * cannot be bound at all.
   */
  @NonNull
  public final CustomTextView fakeDefinition;

  @NonNull
  public final CustomTextView fakeExample;

  /**
   * Because the field is a CustomTextView, the view with id img_sound_uk must be a CustomTextView
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView imgSoundUk;

  @NonNull
  public final CustomTextView imgSoundUs;

  @NonNull
  public final CustomTextView tvDefine;

  @NonNull
  public final CustomTextView tvDefineTranslate;

  @NonNull
  public final CustomTextView tvExample;

  @NonNull
  public final CustomTextView tvExampleTranslate;

  @NonNull
  public final CustomTextView tvKeyword;

  @NonNull
  public final CustomTextView tvKeywordTranslate;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private DialogShowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChooseLanguage, @NonNull CustomTextView btnCopy,
      @NonNull CustomTextView btnShare, @NonNull CustomTextView fakeDefinition,
      @NonNull CustomTextView fakeExample, @NonNull CustomTextView imgSoundUk,
      @NonNull CustomTextView imgSoundUs, @NonNull CustomTextView tvDefine,
      @NonNull CustomTextView tvDefineTranslate, @NonNull CustomTextView tvExample,
      @NonNull CustomTextView tvExampleTranslate, @NonNull CustomTextView tvKeyword,
      @NonNull CustomTextView tvKeywordTranslate) {
    this.rootView = rootView;
    this.btnChooseLanguage = btnChooseLanguage;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.fakeDefinition = fakeDefinition;
    this.fakeExample = fakeExample;
    this.imgSoundUk = imgSoundUk;
    this.imgSoundUs = imgSoundUs;
    this.tvDefine = tvDefine;
    this.tvDefineTranslate = tvDefineTranslate;
    this.tvExample = tvExample;
    this.tvExampleTranslate = tvExampleTranslate;
    this.tvKeyword = tvKeyword;
    this.tvKeywordTranslate = tvKeywordTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the RelativeLayout itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if several ids are absent, btn_choose_language is the one named in the
      // exception.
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

      // fake_definition and fake_example are looked up and null-checked the same way, so their
      // absence makes bind throw even when all the other views exist.
      id = R.id.fake_definition;
      CustomTextView fakeDefinition = ViewBindings.findChildViewById(rootView, id);
      if (fakeDefinition == null) {
        break missingId;
      }

      id = R.id.fake_example;
      CustomTextView fakeExample = ViewBindings.findChildViewById(rootView, id);
      if (fakeExample == null) {
        break missingId;
      }

      // The target type of each assignment fixes the type findChildViewById returns, so a view of
      // the wrong class under one of these ids fails at that line.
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

      id = R.id.tv_define;
      CustomTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_define_translate;
      CustomTextView tvDefineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineTranslate == null) {
        break missingId;
      }

      id = R.id.tv_example;
      CustomTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_example_translate;
      CustomTextView tvExampleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTranslate == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all thirteen lookups
      // succeeded.
      id = R.id.tv_keyword_translate;
      CustomTextView tvKeywordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordTranslate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the arguments follow the constructor's parameter
      // order, which matches the field order.
      return new DialogShowDetailBinding((RelativeLayout) rootView, btnChooseLanguage, btnCopy,
          btnShare, fakeDefinition, fakeExample, imgSoundUk, imgSoundUs, tvDefine,
          tvDefineTranslate, tvExample, tvExampleTranslate, tvKeyword, tvKeywordTranslate);
    }
    // Example: with tv_example absent, the seven lookups before it succeed, id holds
    // R.id.tv_example, and the exception text is the fixed prefix followed by that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
