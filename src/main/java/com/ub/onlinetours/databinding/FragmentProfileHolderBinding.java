package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentProfileHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same FrameLayout type as rootView but a separate reference. getRoot returns rootView,
   * never this container.
   */
  @NonNull
  public final FrameLayout flProfileFragmentContainer;

  public FragmentProfileHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProfileFragmentContainer) {
    this.rootView = rootView;
    this.flProfileFragmentContainer = flProfileFragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_profile_fragment_container;
      FrameLayout flProfileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProfileFragmentContainer == null) {
        break missingId;
      }

      return new FragmentProfileHolderBinding((FrameLayout) rootView, flProfileFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
