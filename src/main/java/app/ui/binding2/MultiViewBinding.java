/*
 * One binding class serves several layouts. Each factory inflates or receives a different tree,
 * checks its required children, and stores them in the same three slots plus a variant number.
 * inflate reads item_cancellation into variant 0, inflateTabbed reads rv_filter_type_rating into
 * variant 9, and bind wraps an existing tree as variant 6; the ButtonTertiary constructor fixes
 * variant 5. getRoot casts the stored root according to that number, so the variant given to a
 * constructor must agree with the root's real class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.buttons.ButtonTertiary;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiViewBinding implements ViewBinding {
  // Which layout variant this binding was created for; decides the root view's type.
  public final int variant;

  public final View rootView;

  /**
   * Typed only as View because each path stores a different widget here. inflate stores a
   * CardView, inflateTabbed a TabLayout, bind a ProgressBar, and the ButtonTertiary constructor a
   * RecyclerView.
   */
  public final View firstView;

  public final TextView firstView1;

  /**
   * Held as View because the ButtonTertiary constructor stores a button here while the factories
   * store a TextView.
   */
  public final View secondView1;

  /**
   * The five constructors differ only in parameter types and order. Overload resolution therefore
   * picks one from the static types at each call site, and that constructor then assigns fields by
   * its own parameter names.
   */
  public MultiViewBinding(View rootView, TextView firstView1, TextView secondView1,
      View firstView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView1 = firstView1;
    this.secondView1 = secondView1;
    this.firstView = firstView;
  }

  public MultiViewBinding(ViewGroup rootView, View secondView1, View firstView,
      TextView firstView1, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.secondView1 = secondView1;
    this.firstView = firstView;
    this.firstView1 = firstView1;
  }

  public MultiViewBinding(LinearLayout rootView, View firstView, TextView firstView1,
      TextView secondView1, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstView1 = firstView1;
    this.secondView1 = secondView1;
  }

  public MultiViewBinding(LinearLayout rootView, TextView firstView1, View firstView,
      TextView secondView1, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView1 = firstView1;
    this.firstView = firstView;
    this.secondView1 = secondView1;
  }

  /**
   * Fixes variant 5, storing the RecyclerView as firstView and the button as secondView1.
   */
  public MultiViewBinding(LinearLayout rootView, ButtonTertiary secondView1,
      TextView firstView1, RecyclerView firstView) {
    this.variant = 5;
    this.rootView = rootView;
    this.secondView1 = secondView1;
    this.firstView1 = firstView1;
    this.firstView = firstView;
  }

  @Override
  public final View getRoot() {
    // Each cast only checks the root's class and returns the same object. A mismatch between
    // variant and root class throws ClassCastException. For example, inflate stores a
    // ConstraintLayout with variant 0, which passes case 0; the same root under variant 1 would
    // fail.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      case 6:
        return (LinearLayout) rootView;
      // Variant 7 returns the root without any class check.
      case 7:
        return rootView;
      case 8:
        return (LinearLayout) rootView;
      case 9:
        return (LinearLayout) rootView;
      // Any number outside 0 to 9, negatives included, is treated as requiring a LinearLayout
      // root.
      default:
        return (LinearLayout) rootView;
    }
  }

  public static MultiViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent only shapes the root's layout parameters; neither factory in this class attaches
    // the root to it.
    View root = inflater.inflate(R.layout.item_cancellation, parent, false);
    int id;
    missingId: {
      // cancel_block must exist but is not kept in any field.
      if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.cancel_block) == null) {
        id = R.id.cancel_block;
        break missingId;
      }

      TextView firstView1 = (TextView) ViewBindings.findChildViewById(root, R.id.cancel_subtitle);
      if (firstView1 == null) {
        id = R.id.cancel_subtitle;
        break missingId;
      }

      TextView secondView1 = (TextView) ViewBindings.findChildViewById(root, R.id.cancel_title);
      if (secondView1 == null) {
        id = R.id.cancel_title;
        break missingId;
      }

      CardView firstView = (CardView) ViewBindings.findChildViewById(root, R.id.cancel_view);
      if (firstView == null) {
        id = R.id.cancel_view;
        break missingId;
      }

      // With a ConstraintLayout root, two TextViews and a CardView, only the (View, TextView,
      // TextView, View) constructor applies. So firstView1 is cancel_subtitle, secondView1 is
      // cancel_title and firstView is cancel_view.
      return new MultiViewBinding((ConstraintLayout) root, firstView1, secondView1, firstView,
          0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiViewBinding inflateTabbed(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_filter_type_rating, parent, false);
    int id;
    missingId: {
      TabLayout firstView = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
      if (firstView == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      TextView firstView1 = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (firstView1 == null) {
        id = R.id.title;
        break missingId;
      }

      // title_container is required but not stored.
      if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.title_container) == null) {
        id = R.id.title_container;
        break missingId;
      }

      TextView secondView1 = (TextView) ViewBindings.findChildViewById(root, R.id.value);
      if (secondView1 == null) {
        id = R.id.value;
        break missingId;
      }

      // Both the (ViewGroup, View, View, TextView) and (LinearLayout, View, TextView, TextView)
      // constructors accept these arguments. Java picks the more specific second one, giving
      // firstView the TabLayout, firstView1 the title and secondView1 the value.
      return new MultiViewBinding((LinearLayout) root, firstView, firstView1, secondView1, 9);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiViewBinding bind(View rootView) {
    int id;
    missingId: {
      ProgressBar firstView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.first_view);
      if (firstView == null) {
        id = R.id.first_view;
        break missingId;
      }

      TextView firstView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_view1);
      if (firstView1 == null) {
        id = R.id.first_view1;
        break missingId;
      }

      TextView secondView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_view1);
      if (secondView1 == null) {
        id = R.id.second_view1;
        break missingId;
      }

      // Resolves to the same (LinearLayout, View, TextView, TextView) constructor as
      // inflateTabbed, so the ProgressBar lands in firstView.
      return new MultiViewBinding((LinearLayout) rootView, firstView, firstView1, secondView1,
          6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
