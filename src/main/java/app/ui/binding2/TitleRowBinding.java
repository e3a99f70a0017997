/*
 * Binds the title_row layout, a LinearLayout root with two TextViews. inflate creates the tree and
 * delegates to bind, which looks up both views and fails with the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class TitleRowBinding implements ViewBinding {
    public final TextView bibalTool;
    public final LinearLayout rootView;
    public final TextView toolbar;

    public TitleRowBinding(LinearLayout rootView, TextView bibalTool, TextView toolbar) {
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried as bibal_tool, then toolbar. Breaking out leaves id on the failed one, so a
    // row that lacks only toolbar reports the resource name of R.id.toolbar.
    missingId: {
      id = R.id.bibal_tool;
      TextView bibalTool = ViewBindings.findChildViewById(rootView, id);
      if (bibalTool == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TitleRowBinding((LinearLayout) rootView, bibalTool, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
