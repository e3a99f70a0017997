/*
 * Binds the shimmer_list2 layout: a LinearLayout root holding one ShimmerRecyclerView. Both
 * inflate overloads create the view detached, add it to parent when asked and pass it to bind.
 * bind finds the list by id or throws with that id's resource name.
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

public final class ShimmerListBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView shimmerRecyclerView;

    public ShimmerListBinding2(@NonNull    android.widget.LinearLayout rootLayout,
                               @NonNull    com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView shimmerRecyclerView) {
        this.rootLayout = rootLayout;
        this.shimmerRecyclerView = shimmerRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_list2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; because inflation used attachToRoot false,
      // root stays the inflated view itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_recycler_view;
      com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ShimmerListBinding2((android.widget.LinearLayout) rootView, shimmerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
