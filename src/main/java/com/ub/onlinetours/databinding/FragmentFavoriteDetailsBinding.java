package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * References are set once here and never replaced. Keeping this object after its views are gone
 * keeps the whole tree reachable.
 */
public final class FragmentFavoriteDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavoriteContent;

  @NonNull
  public final ViewToolbarBinding toolbar;

  public FragmentFavoriteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavoriteContent, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvFavoriteContent = rvFavoriteContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
