/*
 * Binds the dual_text layout, a LinearLayout root holding the cost_text and date_text TextViews,
 * and tags the result as variant 3. Both inflate overloads funnel into bind. bind looks up each
 * required child in order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class DualTextBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final TextView textViewPrimary;

  public final TextView textViewSecondary;

  public DualTextBinding(LinearLayout rootView, TextView textViewPrimary,
      TextView textViewSecondary, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DualTextBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump past the return straight to
    // the shared throw below. If both views are missing, cost_text is reported because it is
    // checked first.
    missingId: {
      TextView textViewPrimary = (TextView) ViewBindings.findChildViewById(rootView, R.id.cost_text);
      if (textViewPrimary == null) {
        id = R.id.cost_text;
        break missingId;
      }

      TextView textViewSecondary = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
      if (textViewSecondary == null) {
        id = R.id.date_text;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DualTextBinding((LinearLayout) rootView, textViewPrimary, textViewSecondary, 3);
    }
    // getResourceName gives the full package:type/entry name of the recorded id, so the message
    // points at the exact entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
