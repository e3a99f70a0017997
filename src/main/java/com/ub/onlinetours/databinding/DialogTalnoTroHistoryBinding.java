package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogTalnoTroHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order: close and title come before rootView. rootView and
   * modalHeader are both ConstraintLayout, so passing them swapped compiles and makes getRoot
   * return the header.
   */
  public DialogTalnoTroHistoryBinding(@NonNull ImageView close, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout modalHeader,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.modalHeader = modalHeader;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
