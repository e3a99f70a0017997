package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds two images and a text under a LinearLayout. variant records which factory produced the
 * instance: inflate gives 0 and bind gives 1.
 */
public final class ItemBinding implements ViewBinding {
  // Which layout variant this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public final ImageView secondImageView;

  public ItemBinding(LinearLayout rootView, ImageView imageView,
      TextView textView, ImageView secondImageView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.secondImageView = secondImageView;
  }

  /**
   * Same fields as the constructor above, but with a different parameter order and variant fixed
   * at 0. Each overload has to be matched to its call.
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

  /**
   * The view is inflated without being attached, so the caller must add it to parent.
   */
  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131558586, parent, false);
    int id;
    // Lookups run in order. The first null result jumps out with that id, so only the first
    // missing view is reported.
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131361848);
      if (imageView == null) {
        id = 2131361848;
        break missingId;
      }

      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362602);
      if (secondImageView == null) {
        id = 2131362602;
        break missingId;
      }

      TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363499);
      if (textView == null) {
        id = 2131363499;
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different root type throws
      // ClassCastException here.
      return new ItemBinding((LinearLayout) root, imageView, secondImageView, textView);
    }
    // The message carries the resource name of the id, not the raw number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Looks up different ids from inflate and yields variant 1. Its constructor call passes the text
   * before the second image.
   */
  public static ItemBinding bind(View rootView) {
    int id;
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362755);
      if (imageView == null) {
        id = 2131362755;
        break missingId;
      }

      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362938);
      if (textView == null) {
        id = 2131362938;
        break missingId;
      }

      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363182);
      if (secondImageView == null) {
        id = 2131363182;
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, imageView, textView, secondImageView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
