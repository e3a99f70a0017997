/*
 * Binds the recycler_holder layout: a LinearLayout root holding a RecyclerView and an included
 * header that is bound as its own ItemHeaderBinding. bind finds the list first, then the header
 * view, passes the header to ItemHeaderBinding.bind and builds the holder. A missing id throws
 * with that id's resource name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RecyclerHolderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * A nested binding rather than a view, built from the view found under container_binding.
     */
    @androidx.annotation.NonNull
    public final    ItemHeaderBinding containerBinding;

    public RecyclerHolderBinding(@NonNull    android.widget.LinearLayout rootLayout,
                                 @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView,
                                 @NonNull    ItemHeaderBinding containerBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.containerBinding = containerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static RecyclerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_holder, parent, false);
    // Requires a non-null parent when true; inflation itself never attaches, so root is the new
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The header is looked up only after the RecyclerView is found, so a layout missing both
      // reports recyclerView.
      id = R.id.container_binding;
      View containerBinding = ViewBindings.findChildViewById(rootView, id);
      if (containerBinding == null) {
        break missingId;
      }
      // Binding of the header's own children is handed to ItemHeaderBinding, using the view just
      // found.
      ItemHeaderBinding binding_containerBinding = ItemHeaderBinding.bind(containerBinding);

      // The root must be a LinearLayout or this cast throws.
      return new RecyclerHolderBinding((android.widget.LinearLayout) rootView, recyclerView, binding_containerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
