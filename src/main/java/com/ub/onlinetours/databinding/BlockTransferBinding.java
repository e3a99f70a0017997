/*
 * Holds a ConstraintLayout root, a time TextView and a transfer RecyclerView, plus the variant
 * number passed by the caller. No factory exists, so whoever creates it must locate these views
 * and choose the variant.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BlockTransferBinding implements ViewBinding {
  // Which layout variant this binding was created from.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RecyclerView transferRecycler;

  public BlockTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
      @NonNull RecyclerView transferRecycler, int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.rootView = rootView;
    this.time = time;
    this.transferRecycler = transferRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
