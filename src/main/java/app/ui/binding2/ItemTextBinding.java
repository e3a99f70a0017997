/*
 * Binds a LinearLayout row with one image and two text views. bind reads the image from id icon
 * and yields variant 1. inflate builds item_services_details, reads the image from id checkbox and
 * yields variant 0. In both, id subtitle fills titleText and id title fills subtitleText.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemTextBinding implements ViewBinding {
  /**
   * Records the factory, 1 for bind and 0 for inflate; getRoot returns rootView either way.
   */
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /** The same image under the name that the services list binds. */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    // icon and image are one reference, so setting either affects the same view.
    this.icon = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView text = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups succeed.
      return new ItemTextBinding((LinearLayout) rootView, text, textView, textView2, 1);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent only supplies layout params; the row comes back unattached for the caller to add.
    View root = inflater.inflate(R.layout.item_services_details, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView text = (ImageView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemTextBinding((LinearLayout) root, text, textView, textView2, 0);
    }
    // Same error path as bind; here a missing checkbox, subtitle or title is the one named.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
