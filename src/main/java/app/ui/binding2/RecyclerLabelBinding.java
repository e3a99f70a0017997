/*
 * Wraps the recycler_label layout's LinearLayout root and its recycler_view_items RecyclerView,
 * always as variant 0. It has a single inflate factory and no bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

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

  public static RecyclerLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses findViewById directly with no missing-view check. If no view in the tree has that id,
    // the binding is built with a null recyclerView instead of throwing.
    return new RecyclerLabelBinding((LinearLayout) root, root.findViewById(R.id.recycler_view_items), 0);
  }

}
