/*
 * Wraps the inflated settings layout, whose root is a ScrollView, and holds direct references to
 * its nineteen radio buttons and four radio groups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every child ID in a fixed order and calls the private
 * constructor only after all 23 lookups succeed; otherwise it throws, naming the first ID it could
 * not find. The fields are final and set once, so one binding belongs to one inflated tree.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton dartDisable;

  @NonNull
  public final RadioButton dartEnable;

  @NonNull
  public final RadioButton englishUk;

  @NonNull
  public final RadioButton englishUs;

  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioGroup group3;

  @NonNull
  public final RadioGroup group5;

  /**
   * The hour buttons run from 1h to 12h, plus pushTurnOff, for thirteen push choices. They are
   * declared in resource-name order, so 10h to 12h come before 1h.
   */
  @NonNull
  public final RadioButton push10h;

  @NonNull
  public final RadioButton push11h;

  @NonNull
  public final RadioButton push12h;

  @NonNull
  public final RadioButton push1h;

  @NonNull
  public final RadioButton push2h;

  @NonNull
  public final RadioButton push3h;

  @NonNull
  public final RadioButton push4h;

  @NonNull
  public final RadioButton push5h;

  @NonNull
  public final RadioButton push6h;

  @NonNull
  public final RadioButton push7h;

  @NonNull
  public final RadioButton push8h;

  @NonNull
  public final RadioButton push9h;

  @NonNull
  public final RadioButton pushTurnOff;

  @NonNull
  public final RadioButton soundDisable;

  @NonNull
  public final RadioButton soundEnable;

  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull RadioButton dartDisable,
      @NonNull RadioButton dartEnable, @NonNull RadioButton englishUk,
      @NonNull RadioButton englishUs, @NonNull RadioGroup group1, @NonNull RadioGroup group2,
      @NonNull RadioGroup group3, @NonNull RadioGroup group5, @NonNull RadioButton push10h,
      @NonNull RadioButton push11h, @NonNull RadioButton push12h, @NonNull RadioButton push1h,
      @NonNull RadioButton push2h, @NonNull RadioButton push3h, @NonNull RadioButton push4h,
      @NonNull RadioButton push5h, @NonNull RadioButton push6h, @NonNull RadioButton push7h,
      @NonNull RadioButton push8h, @NonNull RadioButton push9h, @NonNull RadioButton pushTurnOff,
      @NonNull RadioButton soundDisable, @NonNull RadioButton soundEnable) {
    this.rootView = rootView;
    this.dartDisable = dartDisable;
    this.dartEnable = dartEnable;
    this.englishUk = englishUk;
    this.englishUs = englishUs;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group5 = group5;
    this.push10h = push10h;
    this.push11h = push11h;
    this.push12h = push12h;
    this.push1h = push1h;
    this.push2h = push2h;
    this.push3h = push3h;
    this.push4h = push4h;
    this.push5h = push5h;
    this.push6h = push6h;
    this.push7h = push7h;
    this.push8h = push8h;
    this.push9h = push9h;
    this.pushTurnOff = pushTurnOff;
    this.soundDisable = soundDisable;
    this.soundEnable = soundEnable;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use ScrollView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout attributes on the root element then have no
   * parent to build LayoutParams from, and the caller must add the root to a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns the binding. When attachToParent is true, the root is also
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree. The cast at the end requires rootView to be
   * the ScrollView root itself.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the ID that failed.
    missingId: {
      // id is set before every lookup so it always names the view being sought. Example: with
      // group3 absent, the six lookups from dart_disable to group2 succeed, id becomes
      // R.id.group3, the lookup returns null, and the break leaves id at group3 for the message.
      id = R.id.dart_disable;
      RadioButton dartDisable = ViewBindings.findChildViewById(rootView, id);
      if (dartDisable == null) {
        break missingId;
      }

      id = R.id.dart_enable;
      RadioButton dartEnable = ViewBindings.findChildViewById(rootView, id);
      if (dartEnable == null) {
        break missingId;
      }

      id = R.id.english_uk;
      RadioButton englishUk = ViewBindings.findChildViewById(rootView, id);
      if (englishUk == null) {
        break missingId;
      }

      id = R.id.english_us;
      RadioButton englishUs = ViewBindings.findChildViewById(rootView, id);
      if (englishUs == null) {
        break missingId;
      }

      id = R.id.group1;
      RadioGroup group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      RadioGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      RadioGroup group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group5;
      RadioGroup group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      // Lookups follow the same name order as the fields, so if both push_10h and push_1h were
      // absent, only push_10h would be reported.
      id = R.id.push_10h;
      RadioButton push10h = ViewBindings.findChildViewById(rootView, id);
      if (push10h == null) {
        break missingId;
      }

      id = R.id.push_11h;
      RadioButton push11h = ViewBindings.findChildViewById(rootView, id);
      if (push11h == null) {
        break missingId;
      }

      id = R.id.push_12h;
      RadioButton push12h = ViewBindings.findChildViewById(rootView, id);
      if (push12h == null) {
        break missingId;
      }

      id = R.id.push_1h;
      RadioButton push1h = ViewBindings.findChildViewById(rootView, id);
      if (push1h == null) {
        break missingId;
      }

      id = R.id.push_2h;
      RadioButton push2h = ViewBindings.findChildViewById(rootView, id);
      if (push2h == null) {
        break missingId;
      }

      id = R.id.push_3h;
      RadioButton push3h = ViewBindings.findChildViewById(rootView, id);
      if (push3h == null) {
        break missingId;
      }

      id = R.id.push_4h;
      RadioButton push4h = ViewBindings.findChildViewById(rootView, id);
      if (push4h == null) {
        break missingId;
      }

      id = R.id.push_5h;
      RadioButton push5h = ViewBindings.findChildViewById(rootView, id);
      if (push5h == null) {
        break missingId;
      }

      id = R.id.push_6h;
      RadioButton push6h = ViewBindings.findChildViewById(rootView, id);
      if (push6h == null) {
        break missingId;
      }

      id = R.id.push_7h;
      RadioButton push7h = ViewBindings.findChildViewById(rootView, id);
      if (push7h == null) {
        break missingId;
      }

      id = R.id.push_8h;
      RadioButton push8h = ViewBindings.findChildViewById(rootView, id);
      if (push8h == null) {
        break missingId;
      }

      id = R.id.push_9h;
      RadioButton push9h = ViewBindings.findChildViewById(rootView, id);
      if (push9h == null) {
        break missingId;
      }

      id = R.id.push_turnOff;
      RadioButton pushTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (pushTurnOff == null) {
        break missingId;
      }

      id = R.id.sound_disable;
      RadioButton soundDisable = ViewBindings.findChildViewById(rootView, id);
      if (soundDisable == null) {
        break missingId;
      }

      id = R.id.sound_enable;
      RadioButton soundEnable = ViewBindings.findChildViewById(rootView, id);
      if (soundEnable == null) {
        break missingId;
      }

      // Reached only after all 23 lookups return views. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, dartDisable, dartEnable, englishUk,
          englishUs, group1, group2, group3, group5, push10h, push11h, push12h, push1h, push2h,
          push3h, push4h, push5h, push6h, push7h, push8h, push9h, pushTurnOff, soundDisable,
          soundEnable);
    }
    // Converts the numeric ID into its package:type/entry name, for example one ending in
    // id/group3, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops binding rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
