/*
 * Binds the linear layout file: a ConstraintLayout root with one LinearLayout found by id. The
 * inflate overloads create the view, optionally add it to parent and pass it to bind. bind throws
 * with the id's resource name if the child is missing.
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

public final class LinearBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout linearLayout;

    public LinearBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         @NonNull    android.widget.LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear, parent, false);
    // The view was inflated with attachToRoot false, so root stays the new view; true here
    // requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_layout;
      android.widget.LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LinearBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
