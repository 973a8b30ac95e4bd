/*
 * Holds the fragment_favorite views: a RecyclerView and an empty-message text view under a
 * RelativeLayout root. inflate creates the layout and bind looks up both children by id. The
 * holder is returned only when both exist, so callers can use either field without a null check.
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
import com.rennetra.englishidioms.common.customview.CustomTextView;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFavoritePhrasal;

  @NonNull
  public final CustomTextView tvMessageEmpty;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvFavoritePhrasal, @NonNull CustomTextView tvMessageEmpty) {
    this.rootView = rootView;
    this.rcvFavoritePhrasal = rcvFavoritePhrasal;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root and still
    // applies the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // rcv_favorite_phrasal is checked before tv_message_empty, so if both are missing the
    // exception names the list.
    missingId: {
      id = R.id.rcv_favorite_phrasal;
      RecyclerView rcvFavoritePhrasal = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavoritePhrasal == null) {
        break missingId;
      }

      id = R.id.tv_message_empty;
      CustomTextView tvMessageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout for the cast to
      // pass.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, rcvFavoritePhrasal,
          tvMessageEmpty);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
