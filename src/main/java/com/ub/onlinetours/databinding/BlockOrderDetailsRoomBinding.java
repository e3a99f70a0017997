/*
 * Holds the views of an order room block: two text views and a RecyclerView under a
 * ConstraintLayout root, plus a variant number. There is no bind or inflate method, so callers
 * must find the views themselves and pass them to one of the two constructors.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BlockOrderDetailsRoomBinding implements ViewBinding {
  // Which layout variant this binding was created from.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RecyclerView recycler;

  public BlockOrderDetailsRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView hotelName,
      @NonNull RecyclerView recycler, int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.rootView = rootView;
    this.description = description;
    this.hotelName = hotelName;
    this.recycler = recycler;
  }

  /**
   * Differs from the other constructor in parameter order, taking the RecyclerView second, and
   * always records variant 2.
   */
  public BlockOrderDetailsRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView description,
      @NonNull TextView hotelName) {
    this.$r8$classId = 2;
    this.rootView = rootView;
    this.recycler = recycler;
    this.description = description;
    this.hotelName = hotelName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
