package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps final references to the main screen views; this class never replaces them.
 */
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
}
