package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Root is a ConstraintLayout, returned unchanged by getRoot.
 */
public final class DialogTalnoTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton button;

  @NonNull
  public final FrameLayout buttonBlock;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final TextView title;

  public DialogTalnoTroBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton button,
      @NonNull FrameLayout buttonBlock, @NonNull ImageView close,
      @NonNull LinearLayout linearLayout18, @NonNull ShimmerRecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonBlock = buttonBlock;
    this.close = close;
    this.linearLayout18 = linearLayout18;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
