/*
 * Wraps the fragment_base layout, whose RelativeLayout root must contain a RecyclerView with id
 * rcv_base_fragment. inflate creates the views and bind checks for that single child, throwing
 * with its resource name if it is absent. A holder that has been built therefore never has a null
 * list field.
 */
package com.rennetra.englishidioms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennetra.englishidioms.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvBaseFragment;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvBaseFragment) {
    this.rootView = rootView;
    this.rcvBaseFragment = rcvBaseFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching to the
    // parent, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, the error path can only ever report rcv_base_fragment.
    missingId: {
      id = R.id.rcv_base_fragment;
      RecyclerView rcvBaseFragment = ViewBindings.findChildViewById(rootView, id);
      if (rcvBaseFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentBaseBinding((RelativeLayout) rootView, rcvBaseFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
