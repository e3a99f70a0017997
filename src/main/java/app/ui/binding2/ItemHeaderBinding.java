/*
 * Gives several row layouts one shape: a container, three loosely typed views and two text views,
 * though each factory fills those slots with different kinds of view. bind wraps an existing
 * ConstraintLayout row as variant 4, inflate builds rv_filter_checkbox as variant 1 and
 * inflateList builds rv_filter_type_bool_list as variant 2. getRoot reads variant to decide
 * whether the root sits in container or in image and which class to cast it to. Neither inflate
 * method attaches the new view to parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemHeaderBinding implements ViewBinding {
  /**
   * Drives getRoot: 0, 2 and 3 cast container to LinearLayout, 1 casts container to
   * ConstraintLayout, and every other value, including 4, casts image to ConstraintLayout.
   */
  public final int variant;

  @NonNull
  public final ViewGroup container;

  /**
   * Typed as View because its content depends on the factory: the checkbox after inflate, the
   * header ConstraintLayout after inflateList, and the root itself after bind.
   */
  @NonNull
  public final View image;

  /**
   * Holds the back ImageView after bind, the icon_info ImageView after inflate and the
   * RecyclerView after inflateList.
   */
  @NonNull
  public final View icon;

  /**
   * After inflate this is the Space view; after bind it is right_icon and after inflateList
   * overall_checkbox.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * General form used by inflate and inflateList; the caller passes variant, which must match the
   * class of container for getRoot's cast.
   */
  public ItemHeaderBinding(@NonNull ViewGroup container, @NonNull View image, @NonNull View icon,
      @NonNull View extraView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      int variant) {
    this.variant = variant;
    this.container = container;
    this.image = image;
    this.icon = icon;
    this.extraView = extraView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  // Variant 4: the root is the ConstraintLayout held in image
  public ItemHeaderBinding(@NonNull ConstraintLayout image, @NonNull ImageView icon,
      @NonNull ImageView extraView, @NonNull TextView titleText, @NonNull LinearLayout container,
      @NonNull TextView subtitleText) {
    this.variant = 4;
    this.image = image;
    this.icon = icon;
    this.extraView = extraView;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes variant 3, where getRoot returns container.
   */
  public ItemHeaderBinding(@NonNull LinearLayout container, @NonNull ImageView image,
      @NonNull LottieAnimationView icon, @NonNull TextView titleText, @NonNull ImageView extraView,
      @NonNull TextView subtitleText) {
    this.variant = 3;
    this.container = container;
    this.image = image;
    this.icon = icon;
    this.titleText = titleText;
    this.extraView = extraView;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes variant 0, where container is the root and image and icon are TextViews.
   */
  public ItemHeaderBinding(@NonNull LinearLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView image, @NonNull TextView icon,
      @NonNull FrameLayout extraView) {
    this.variant = 0;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.icon = icon;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) container;
      case 1:
        return (ConstraintLayout) container;
      case 2:
        return (LinearLayout) container;
      case 3:
        return (LinearLayout) container;
      default:
        // Reached for 4 and any unlisted value; it throws ClassCastException unless image holds a
        // ConstraintLayout.
        return (ConstraintLayout) image;
    }
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // back lands in the constructor's second slot, so it is stored in icon, and right_icon is
      // stored in extraView.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // The view with id subtitle becomes titleText and the one with id title becomes
      // subtitleText; inflate assigns them the same way.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_block;
      LinearLayout fieldsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView fills image, which is where getRoot looks for variant 4.
      return new ItemHeaderBinding((ConstraintLayout) rootView, image, icon, titleText,
          fieldsContainer, subtitleText);
    }
    // id holds the first id not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent only supplies layout params here; the row is returned unattached.
    View root = inflater.inflate(R.layout.rv_filter_checkbox, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(root, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // title_block must exist but is not kept.
      id = R.id.title_block;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (textContainer == null) {
        break missingId;
      }

      // container receives the root as a ConstraintLayout, matching getRoot's case 1, and space is
      // kept as extraView.
      return new ItemHeaderBinding((ConstraintLayout) root, image, icon, space, titleText,
          subtitleText, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderBinding inflateList(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View fragmentView = inflater.inflate(R.layout.rv_filter_type_bool_list, parent, false);
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(fragmentView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.line;
      // line must exist but is not kept; any View class passes because no cast is applied.
      View placeholder = ViewBindings.findChildViewById(fragmentView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.other_checkboxes;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(fragmentView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.overall_checkbox;
      ImageView image = (ImageView) ViewBindings.findChildViewById(fragmentView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overall_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(fragmentView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(fragmentView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root becomes container as a LinearLayout for getRoot's case 2; header goes to image,
      // the list to icon and overall_checkbox to extraView.
      return new ItemHeaderBinding((LinearLayout) fragmentView, headerContainer, list, image,
          titleText, subtitleText, 2);
    }
    String missingId = fragmentView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
