/*
 * Holds a LinearLayout root and one TextView with a caller-chosen variant. It has no inflate or
 * bind, so callers construct it directly from views they have already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final TextView textView;

  public LabelBinding(LinearLayout rootView, TextView textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
