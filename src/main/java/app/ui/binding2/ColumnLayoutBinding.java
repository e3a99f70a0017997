/*
 * Binds the column_layout layout, a ConstraintLayout root that holds one LinearLayout found under
 * list_view. inflate creates the tree and then defers to bind, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ColumnLayoutBinding implements ViewBinding {
    public final LinearLayout listView;
    public final ConstraintLayout rootView;

    public ColumnLayoutBinding(ConstraintLayout rootView, LinearLayout listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_layout, parent, false);
    // addView is called directly on parent, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw below while id still names the
    // view that was not found. On success the method returns from inside the block.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the root, whether inflated or supplied, to be a ConstraintLayout.
      return new ColumnLayoutBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
