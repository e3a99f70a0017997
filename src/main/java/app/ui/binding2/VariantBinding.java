/*
 * Holds a ViewGroup root, two untyped slots named recyclerView and loadingLayout, and a variant
 * number that getRoot uses to decide which layout class the root must be. There is no inflate or
 * bind; callers use the constructors, and the three-view constructor fixes variant 1.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ub.onlinetours.views.buttons.ButtonTertiary;

import androidx.viewbinding.ViewBinding;

public final class VariantBinding implements ViewBinding {
  // Which layout variant this binding was created for; decides the root view's type.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Declared as Object, so readers must cast it to whatever widget their variant stored.
   */
  public final Object recyclerView;

  public final Object loadingLayout;

  public VariantBinding(ViewGroup rootView, Object loadingLayout, Object recyclerView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  public VariantBinding(LinearLayout rootView, RecyclerView recyclerView,
      ButtonTertiary loadingLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public final View getRoot() {
    // Casts check the root without changing it. Variants 0, 1 and 4 expect a LinearLayout, 2 a
    // CardView, and 3 or any other number a ConstraintLayout; a mismatch throws
    // ClassCastException.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (CardView) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

}
