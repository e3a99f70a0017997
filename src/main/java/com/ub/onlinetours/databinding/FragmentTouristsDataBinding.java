/*
 * Binds fragment_tourists_data, a FrameLayout root with a back ImageView, an OLTButton, a
 * ConstraintLayout, a FrameLayout container and a RecyclerView. inflate builds the tree detached
 * and calls bind, which requires all five ids in a fixed order and throws a NullPointerException
 * naming the first absent one. The constructor only stores what bind found.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentTouristsDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final OLTButton btnTouristsBookUp;

  @NonNull
  public final ConstraintLayout clTouristsData;

  /**
   * Typed as FrameLayout here, while FragmentTouristsDetailsBinding types the same
   * fl_button_container id as ConstraintLayout; each binding follows its own layout's element.
   */
  @NonNull
  public final FrameLayout flButtonContainer;

  /**
   * Only the RecyclerView is bound; setting the adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvTouristsContainer;

  public FragmentTouristsDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull OLTButton btnTouristsBookUp, @NonNull ConstraintLayout clTouristsData,
      @NonNull FrameLayout flButtonContainer, @NonNull RecyclerView rvTouristsContainer) {
    this.rootView = rootView;
    this.back = back;
    this.btnTouristsBookUp = btnTouristsBookUp;
    this.clTouristsData = clTouristsData;
    this.flButtonContainer = flButtonContainer;
    this.rvTouristsContainer = rvTouristsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; with attachToRoot true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tourists_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristsDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back comes first in the lookup order, so it is the id named when every view is absent.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_tourists_book_up;
      OLTButton btnTouristsBookUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristsBookUp == null) {
        break missingId;
      }

      id = R.id.cl_tourists_data;
      ConstraintLayout clTouristsData = ViewBindings.findChildViewById(rootView, id);
      if (clTouristsData == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_tourists_container;
      RecyclerView rvTouristsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvTouristsContainer == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; a different root class throws
      // ClassCastException rather than the missing-id error.
      return new FragmentTouristsDataBinding((FrameLayout) rootView, back, btnTouristsBookUp, clTouristsData, flButtonContainer, rvTouristsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
