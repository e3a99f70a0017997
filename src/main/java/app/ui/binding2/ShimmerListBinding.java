package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;

import viewbinding.ViewBinding;

/**
 * Holds two buttons, a list, a header row and a nested binding. All fields are final and set once.
 */
public final class ShimmerListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final OLTButton primaryButton;

  public final OLTButton secondaryButton;

  public final ShimmerRecyclerView shimmerList;

  public final ItemCardBinding innerBinding;

  /**
   * Both buttons share a type, so swapping their argument positions still compiles and silently
   * mixes them up.
   */
  public ShimmerListBinding(LinearLayout rootView, LinearLayout headerLayout,
      OLTButton primaryButton, OLTButton secondaryButton,
      ShimmerRecyclerView shimmerList, ItemCardBinding innerBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shimmerList = shimmerList;
    this.innerBinding = innerBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
