package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView under a LinearLayout root. variant is stored as given and is never read
 * here.
 */
public final class RecyclerLabelBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerLabelBinding(LinearLayout rootView, RecyclerView recyclerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
