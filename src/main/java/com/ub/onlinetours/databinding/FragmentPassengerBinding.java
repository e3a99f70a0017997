/*
 * Binds the fragment_passenger layout to a holder of five views under a ConstraintLayout root: a
 * back ImageView, two containers, a RecyclerView and a subtitle TextView. inflate builds the tree
 * and passes its root to bind, which finds each ID in order and throws for the first one missing.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A ConstraintLayout, unlike flPassengersFragmentContainer, which is a FrameLayout. A view of
   * another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flPassengersEmptyFragmentContainer;

  @NonNull
  public final FrameLayout flPassengersFragmentContainer;

  @NonNull
  public final RecyclerView rvPassengersContent;

  @NonNull
  public final TextView tvSubtitlePassengersAuth;

  /**
   * Stores the views as given; bind is the path that guarantees none of them is null.
   */
  public FragmentPassengerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout flPassengersEmptyFragmentContainer,
      @NonNull FrameLayout flPassengersFragmentContainer,
      @NonNull RecyclerView rvPassengersContent, @NonNull TextView tvSubtitlePassengersAuth) {
    this.rootView = rootView;
    this.back = back;
    this.flPassengersEmptyFragmentContainer = flPassengersEmptyFragmentContainer;
    this.flPassengersFragmentContainer = flPassengersFragmentContainer;
    this.rvPassengersContent = rvPassengersContent;
    this.tvSubtitlePassengersAuth = tvSubtitlePassengersAuth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. Attaching happens on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break leaves it on the first missing view. For example,
    // with no rv_passengers_content the three earlier lookups succeed and the message names that
    // ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_passengers_empty_fragment_container;
      ConstraintLayout flPassengersEmptyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPassengersEmptyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_passengers_fragment_container;
      FrameLayout flPassengersFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPassengersFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rv_passengers_content;
      RecyclerView rvPassengersContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengersContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_passengers_auth;
      TextView tvSubtitlePassengersAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePassengersAuth == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentPassengerBinding((ConstraintLayout) rootView, back, flPassengersEmptyFragmentContainer, flPassengersFragmentContainer, rvPassengersContent, tvSubtitlePassengersAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
