/*
 * Binds a LinearLayout root with two ImageViews and one TextView by two paths that read different
 * ids. inflate creates item_alert_info, looks up action, icon and title, and produces variant 0
 * through the four-view constructor. bind takes an existing view, looks up left_icon, name_filter
 * and right_icon, and produces variant 1. Both throw a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public final ImageView secondImageView;

  /**
   * Full constructor with an explicit variant; its argument order is text, then the second image.
   */
  public ItemBinding(LinearLayout rootView, ImageView imageView,
      TextView textView, ImageView secondImageView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.secondImageView = secondImageView;
  }

  /**
   * Fixes variant at 0 and takes the second image before the text. In either constructor the two
   * ImageView parameters share a type, so passing them in the wrong order compiles and silently
   * swaps imageView and secondImageView.
   */
  public ItemBinding(LinearLayout rootView, ImageView imageView,
      ImageView secondImageView, TextView textView) {
    this.variant = 0;
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout parameters. This method never attaches the root to it, so the
    // returned root is not yet in any hierarchy.
    View root = inflater.inflate(R.layout.item_alert_info, parent, false);
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.action);
      if (imageView == null) {
        id = R.id.action;
        break missingId;
      }

      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (secondImageView == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (textView == null) {
        id = R.id.title;
        break missingId;
      }

      // The icon lookup goes to secondImageView and title to textView, following the four-argument
      // constructor's order.
      return new ItemBinding((LinearLayout) root, imageView, secondImageView, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_icon);
      if (imageView == null) {
        id = R.id.left_icon;
        break missingId;
      }

      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_filter);
      if (textView == null) {
        id = R.id.name_filter;
        break missingId;
      }

      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_icon);
      if (secondImageView == null) {
        id = R.id.right_icon;
        break missingId;
      }

      // bind always produces variant 1 here, while inflate always produces variant 0.
      return new ItemBinding((LinearLayout) rootView, imageView, textView, secondImageView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
