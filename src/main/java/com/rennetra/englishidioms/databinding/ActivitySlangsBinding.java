/*
 * Binds the activity_slangs layout to typed view references. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up the single RecyclerView child by id and wraps it
 * together with the RelativeLayout root. Callers reach the list through rcvSlang and attach
 * getRoot() wherever the view is hosted.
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

public final class ActivitySlangsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvSlang;

  private ActivitySlangsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvSlang) {
    this.rootView = rootView;
    this.rcvSlang = rcvSlang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlangsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlangsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root view; parent,
    // when given, only supplies layout params. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slangs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlangsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rcvSlang;
      // A null result, when no descendant carries R.id.rcvSlang, jumps past the constructor to the
      // throw, with id still holding that id.
      RecyclerView rcvSlang = ViewBindings.findChildViewById(rootView, id);
      if (rcvSlang == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySlangsBinding((RelativeLayout) rootView, rcvSlang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
