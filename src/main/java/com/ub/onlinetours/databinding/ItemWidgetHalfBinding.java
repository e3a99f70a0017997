/*
 * Pairs a root ViewGroup with a left and a right widget binding, typed as Object so different
 * layouts can store different binding classes. inflate loads item_widget_half and requires
 * left_widget and right_widget. It binds each with ViewToolbarDialogBinding.bindCount and records
 * classId 0, and getRoot casts rootView back according to classId.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ItemWidgetHalfBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Declared Object, so callers must cast it to the class they expect; inflate stores whatever
   * ViewToolbarDialogBinding.bindCount returns.
   */
  @NonNull
  public final Object leftWidget;

  @NonNull
  public final Object rightWidget;

  public ItemWidgetHalfBinding(@NonNull ViewGroup rootView,
      @NonNull Object leftWidget, @NonNull Object rightWidget, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.leftWidget = leftWidget;
    this.rightWidget = rightWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Only 3 is a CardView root. Values 0 to 2 cast to LinearLayout, while 4 and above, and any
    // negative value, cast to ConstraintLayout.
    switch (classId) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (CardView) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The half-width widget pair (item_widget_half, classId 0): each side is a count layout bound as a
   * ViewToolbarDialogBinding (bindCount).
   */
  @NonNull
  public static ItemWidgetHalfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached afterwards, so root is the layout itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress: if left_widget is missing the message names it, otherwise
    // it names right_widget.
    int id = R.id.left_widget;
    View left = ViewBindings.findChildViewById(root, id);
    if (left != null) {
      id = R.id.right_widget;
      View right = ViewBindings.findChildViewById(root, id);
      if (right != null) {
        return new ItemWidgetHalfBinding((LinearLayout) root, ViewToolbarDialogBinding.bindCount(left),
            ViewToolbarDialogBinding.bindCount(right), 0);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
