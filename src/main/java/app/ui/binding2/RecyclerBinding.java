package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Holds a RecyclerView and a nested binding under a ConstraintLayout root.
 */
public final class RecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ItemCardBinding innerBinding;

  /**
   * No null checks here; the caller must pass the views it found.
   */
  public RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      ItemCardBinding innerBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.innerBinding = innerBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
