package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * leftWidget and rightWidget are typed Object, so callers must cast them to the view type of the
 * bound layout.
 */
public final class ItemWidgetHalfBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Object leftWidget;

  @NonNull
  public final Object rightWidget;

  public ItemWidgetHalfBinding(@NonNull ViewGroup rootView,
      @NonNull Object leftWidget, @NonNull Object rightWidget, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.leftWidget = leftWidget;
    this.rightWidget = rightWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    // classId 3 expects a CardView root, 4 and above a ConstraintLayout, and 0 to 2 a
    // LinearLayout. A wrong pairing throws ClassCastException here.
    switch (classId) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (CardView) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
