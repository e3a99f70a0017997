package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import viewbinding.ViewBinding;

/**
 * Keeps only the root. bind always records variant 2.
 */
public final class CardBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public CardBinding(LinearLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A child CardView must exist, but it is only checked and never stored.
   */
  public static CardBinding bind(View rootView) {
    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362124) == null) {
      int missingId = 2131362124;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CardBinding((LinearLayout) rootView, 2);
  }
}
