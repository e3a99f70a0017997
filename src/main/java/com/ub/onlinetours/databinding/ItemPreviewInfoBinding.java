package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a constraint root and two text views. The caller supplies classId; no constructor fixes
 * it.
 */
public final class ItemPreviewInfoBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tourName;

  public ItemPreviewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView tourName, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.description = description;
    this.tourName = tourName;
  }

  /**
   * Returns the stored root without a cast, whatever classId holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
