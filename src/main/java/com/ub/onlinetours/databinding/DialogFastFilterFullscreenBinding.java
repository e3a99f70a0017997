package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Same views as DialogFastFilterBinding plus tvFilterClear, but the top bar field is named
 * topBarContainer and the constructor takes rootView first. Code handling both must not assume
 * shared field names or argument order.
 */
public final class DialogFastFilterFullscreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton applyFastFilter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final TextView tvFilterClear;

  public DialogFastFilterFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull OLTButton applyFastFilter, @NonNull ImageView closeButton,
      @NonNull RecyclerView filterRecycler, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBarContainer, @NonNull TextView tvFilterClear) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.filterRecycler = filterRecycler;
    this.textView2 = textView2;
    this.topBarContainer = topBarContainer;
    this.tvFilterClear = tvFilterClear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
