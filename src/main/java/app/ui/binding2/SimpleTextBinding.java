package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one TextView.
 */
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

  /**
   * The view must already exist. Its root is cast to LinearLayout, and another root type throws
   * ClassCastException.
   */
  public static SimpleTextBinding bind(View rootView) {
    int id;
    missingId: {
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363600);
      // If the text is missing, binding fails with a NullPointerException naming the resource.
      if (textView == null) {
        id = 2131363600;
        break missingId;
      }

      return new SimpleTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
