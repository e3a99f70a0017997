/*
 * Binds the activity_main layout to typed fields: a bottom navigation menu, a FrameLayout and a
 * badge TextView under a ConstraintLayout root. inflate builds the tree and defers to bind, which
 * looks up each of the three children and, if any is missing, throws with the name of the first
 * absent one.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvMenu;

  @NonNull
  public final FrameLayout constraintLayout9;

  @NonNull
  public final TextView favoritesBadge;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvMenu, @NonNull FrameLayout constraintLayout9,
      @NonNull TextView favoritesBadge) {
    this.rootView = rootView;
    this.bnvMenu = bnvMenu;
    this.constraintLayout9 = constraintLayout9;
    this.favoritesBadge = favoritesBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only shapes the layout parameters here; attaching happens in the next step
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view; the three checks
    // run in the order shown, so if bnv_menu and constraint_layout9 are both absent, only bnv_menu
    // is reported.
    missingId: {
      id = R.id.bnv_menu;
      BottomNavigationView bnvMenu = ViewBindings.findChildViewById(rootView, id);
      if (bnvMenu == null) {
        break missingId;
      }

      id = R.id.constraint_layout9;
      FrameLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.favorites_badge;
      TextView favoritesBadge = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bnvMenu, constraintLayout9, favoritesBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
