/*
 * Binds the fragment_force_update layout to a holder of its update button and two containers, with
 * the root typed as a ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * finds btn_update, cl_force_update_container and fl_button_container in that order and throws for
 * the first one absent.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnUpdate;

  /**
   * Looked up under the root, so this is a descendant ConstraintLayout, not rootView itself.
   */
  @NonNull
  public final ConstraintLayout clForceUpdateContainer;

  @NonNull
  public final FrameLayout flButtonContainer;

  public FragmentForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnUpdate, @NonNull ConstraintLayout clForceUpdateContainer,
      @NonNull FrameLayout flButtonContainer) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clForceUpdateContainer = clForceUpdateContainer;
    this.flButtonContainer = flButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_update;
      // The lookup's type comes from the assignment. A view of another class under this ID fails
      // with ClassCastException here, not with the missing-view exception.
      OLTButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_force_update_container;
      ConstraintLayout clForceUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clForceUpdateContainer == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentForceUpdateBinding((ConstraintLayout) rootView, btnUpdate, clForceUpdateContainer, flButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
