package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Holds a RecyclerView and a nested binding under a LinearLayout root.
 */
public final class ListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * A binding object rather than a view; reach its views through it.
   */
  public final ItemHeaderBinding tabBinding;

  public ListBinding(LinearLayout rootView, RecyclerView recyclerView,
      ItemHeaderBinding tabBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabBinding = tabBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
