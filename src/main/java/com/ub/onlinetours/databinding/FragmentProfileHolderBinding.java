/*
 * Binds fragment_profile_holder, a FrameLayout root whose children include a fragment container,
 * the layout_profile_auth and layout_profile_info blocks, an included empty-state layout, a list,
 * a shimmer placeholder and a version label. bind looks up seven ids in a fixed order and wraps
 * the empty-state view in ItemEmptyViewBinding only after every lookup has passed. It then hands
 * everything to the constructor. The first absent id stops bind with a NullPointerException that
 * names it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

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
   * Typed as FrameLayout, so the view with id fl_profile_fragment_container must be that class or
   * a subclass. The lookup result is assigned without a check, so a wrong class fails with
   * ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public final FrameLayout flProfileFragmentContainer;

  /** The signed-out block: the empty state with the sign-in button. */
  @NonNull
  public final View layoutProfileAuth;

  /**
   * Wraps the empty_state view; its typed children are reached through this nested binding.
   */
  @NonNull
  public final ItemEmptyViewBinding emptyState;

  /** The signed-in block: the profile list. */
  @NonNull
  public final View layoutProfileInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, so nothing beyond View methods is available through this field without a
   * cast.
   */
  @NonNull
  public final View profileShimmer;

  @NonNull
  public final TextView versionText;

  public FragmentProfileHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProfileFragmentContainer, @NonNull View layoutProfileAuth,
      @NonNull ItemEmptyViewBinding emptyState, @NonNull View layoutProfileInfo,
      @NonNull RecyclerView recyclerView, @NonNull View profileShimmer,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.flProfileFragmentContainer = flProfileFragmentContainer;
    this.layoutProfileAuth = layoutProfileAuth;
    this.emptyState = emptyState;
    this.layoutProfileInfo = layoutProfileInfo;
    this.recyclerView = recyclerView;
    this.profileShimmer = profileShimmer;
    this.versionText = versionText;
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
    // attachToRoot false makes the inflater return the layout root itself, which bind needs; true
    // would return parent instead.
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

      id = R.id.layout_profile_auth;
      View layoutProfileAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAuth == null) {
        break missingId;
      }
      id = R.id.empty_state;
      // Held as a plain View for now; it is wrapped only in the final constructor call, after
      // every other lookup has passed.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.layout_profile_info;
      View layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.profile_shimmer;
      View profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // ItemEmptyViewBinding.bind runs here, after all seven ids were found, so a missing
      // version_text is reported before the nested bind is tried.
      return new FragmentProfileHolderBinding((FrameLayout) rootView, flProfileFragmentContainer,
          layoutProfileAuth, ItemEmptyViewBinding.bind(emptyState), layoutProfileInfo, recyclerView,
          profileShimmer, versionText);
    }
    // id still holds the id of the lookup that failed; for example, if recycler_view is absent the
    // message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
