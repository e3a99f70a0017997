/*
 * Binds the simple_text layout, a LinearLayout root with the tv_dialog_text TextView. Both inflate
 * overloads call bind, which throws a NullPointerException naming tv_dialog_text if that child is
 * absent.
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

public final class SimpleTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public SimpleTextBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SimpleTextBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root itself can never satisfy
      // this lookup.
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dialog_text);
      if (textView == null) {
        id = R.id.tv_dialog_text;
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new SimpleTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the root its layout parameters without being attached to. bind therefore
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
