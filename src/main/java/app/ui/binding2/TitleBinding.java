package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout and its single TextView.
 */
public final class TitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public TitleBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
