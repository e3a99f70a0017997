package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFavoritesGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final RecyclerView recyclerFavoritesGroup;

  /**
   * counter and the list are independent. Nothing here keeps the counter text in step with the
   * list's item count, so callers update both.
   */
  public FragmentFavoritesGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull RecyclerView recyclerFavoritesGroup) {
    this.rootView = rootView;
    this.counter = counter;
    this.recyclerFavoritesGroup = recyclerFavoritesGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
