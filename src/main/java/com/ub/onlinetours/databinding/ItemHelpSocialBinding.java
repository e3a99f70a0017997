/*
 * Holds a LinearLayout root and a RecyclerView passed in through the constructor, plus a variant
 * tag recorded as given; getRoot returns rootView for every variant value.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpSocialBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerSocial;

  // Identifies which layout this binding instance was created for.
  public final int variant;

  @Override
  public View getRoot(){
    switch (variant) {
      case 0: return rootView;
      case 1: return rootView;
      case 2: return rootView;
      default: return rootView;
    }
  }

  /**
   * Stores the three values unchanged, with no checks on them.
   */
  public ItemHelpSocialBinding(LinearLayout rootView,RecyclerView recyclerSocial,int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerSocial = recyclerSocial;
  }

}
