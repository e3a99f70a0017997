/*
 * Binds the list layout: a LinearLayout root holding a RecyclerView and an included header
 * sub-layout bound by ItemHeaderBinding. Both inflate overloads pass the inflated root to bind.
 * bind resolves recyclerView, then tab_binding, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Binding for the tab_binding include, created inside bind from the view with that id.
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

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout parameters only. Attaching happens separately, so the view
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_binding;
      View tabBinding = ViewBindings.findChildViewById(rootView, id);
      if (tabBinding == null) {
        break missingId;
      }
      // Any exception from ItemHeaderBinding.bind leaves this method directly, ahead of the
      // missing-id message.
      ItemHeaderBinding binding_tabBinding = ItemHeaderBinding.bind(tabBinding);

      return new ListBinding((LinearLayout) rootView, recyclerView, binding_tabBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
