/*
 * Wraps one of several inflated layouts in a single ViewBinding type, keeping the same seven view
 * fields whatever the layout, with classId recording which constructor filled them. Each
 * constructor takes a different mix of widget types and sets a fixed classId from 0 to 5. getRoot
 * reads that id to choose between rootView and blockFlight as the top view. bind looks up child
 * views by id in a fixed order and hands them to the classId 3 constructor, and both inflate
 * overloads inflate item_empty_view and then call bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewFlightBinding implements ViewBinding {
  // Tells which of the shared layouts this instance holds; getRoot() depends on it.
  public final int classId;

  /**
   * Declared as ViewGroup so every constructor's root type fits; for classId 5 it holds a
   * ConstraintLayout that getRoot does not return.
   */
  public final ViewGroup rootView;

  public final ImageView arrivalIcon;

  /**
   * These child fields are plain View because each constructor stores a different widget class in
   * them, so callers must cast to the type the matching constructor took, e.g. TextView for
   * blockFlight when classId is 3.
   */
  public final View blockFlight;

  public final View departureIcon;

  public final View insideArrivalIcon;

  public final View insideDepartureIcon;

  public final View title;

  /**
   * Parameter order differs from field order and from the other constructors, so views must be
   * passed positionally exactly as listed here.
   */
  public ViewFlightBinding(FrameLayout rootView, FrameLayout departureIcon, ImageView arrivalIcon,
      RadiusLayout insideArrivalIcon, FrameLayout insideDepartureIcon, VectorTextView blockFlight,
      FrameLayout title) {
    this.classId = 1;
    this.rootView = rootView;
    this.departureIcon = departureIcon;
    this.arrivalIcon = arrivalIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
    this.blockFlight = blockFlight;
    this.title = title;
  }

  public ViewFlightBinding(FrameLayout rootView, ImageView arrivalIcon, CardView blockFlight,
      ImageView departureIcon, ImageView insideArrivalIcon, ImageView insideDepartureIcon,
      TextView title) {
    this.classId = 0;
    this.rootView = rootView;
    this.arrivalIcon = arrivalIcon;
    this.blockFlight = blockFlight;
    this.departureIcon = departureIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
    this.title = title;
  }

  public ViewFlightBinding(FrameLayout rootView, ConstraintLayout departureIcon,
      OLTButton insideArrivalIcon, TextView title, ImageView arrivalIcon,
      TextView insideDepartureIcon, TextView blockFlight) {
    this.classId = 4;
    this.rootView = rootView;
    this.departureIcon = departureIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.title = title;
    this.arrivalIcon = arrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
    this.blockFlight = blockFlight;
  }

  /**
   * Only constructor whose rootView is a ConstraintLayout; its classId 5 falls to getRoot's
   * default branch, which returns the CardView in blockFlight instead.
   */
  public ViewFlightBinding(CardView blockFlight, ImageView arrivalIcon, TextView title,
      ConstraintLayout rootView, ImageView departureIcon, TextView insideArrivalIcon,
      TextView insideDepartureIcon) {
    this.classId = 5;
    this.blockFlight = blockFlight;
    this.arrivalIcon = arrivalIcon;
    this.title = title;
    this.rootView = rootView;
    this.departureIcon = departureIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
  }

  public ViewFlightBinding(LinearLayout rootView, ImageView arrivalIcon, WheelPicker departureIcon,
      OLTButton insideArrivalIcon, WheelPicker insideDepartureIcon, TextView title,
      WheelPicker blockFlight) {
    this.classId = 2;
    this.rootView = rootView;
    this.arrivalIcon = arrivalIcon;
    this.departureIcon = departureIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
    this.title = title;
    this.blockFlight = blockFlight;
  }

  /**
   * Target of bind, which passes empty-state views into fields named for flight parts, e.g. the
   * bottom description goes to title and the top title to blockFlight.
   */
  public ViewFlightBinding(FrameLayout rootView, TextView title, TextView departureIcon,
      OLTButton insideArrivalIcon, ImageView arrivalIcon, TextView insideDepartureIcon,
      TextView blockFlight) {
    this.classId = 3;
    this.rootView = rootView;
    this.title = title;
    this.departureIcon = departureIcon;
    this.insideArrivalIcon = insideArrivalIcon;
    this.arrivalIcon = arrivalIcon;
    this.insideDepartureIcon = insideDepartureIcon;
    this.blockFlight = blockFlight;
  }

  @Override
  public final View getRoot() {
    // The casts only narrow the static type. Cases 0 to 4 all return rootView, while the default,
    // reached by classId 5, returns blockFlight.
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return (FrameLayout) rootView;
      default:
        return (CardView) blockFlight;
    }
  }

  public static ViewFlightBinding bind(View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the id that failed, so the
    // code after the block can name it; reaching the return skips the throw.
    missingId: {
      // All eight ids, button_block and button_space included, must resolve or bind throws,
      // although only six of the views reach the constructor.
      id = R.id.button_block;
      FrameLayout buttonBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.empty_state_bot_description;
      TextView emptyStateBotDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBotDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_bot_title;
      TextView emptyStateBotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBotTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_button;
      OLTButton emptyStateButton = (OLTButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      ImageView emptyStateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.empty_state_top_description;
      TextView emptyStateTopDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTopDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_top_title;
      TextView emptyStateTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTopTitle == null) {
        break missingId;
      }

      // Resolves to the classId 3 constructor, the only one taking FrameLayout, TextView,
      // TextView, OLTButton, ImageView, TextView, TextView in that order.
      return new ViewFlightBinding((FrameLayout) rootView, emptyStateBotDescription,
          emptyStateBotTitle, emptyStateButton, emptyStateImage, emptyStateTopDescription,
          emptyStateTopTitle);
    }
    // Example: if button_block is found but button_space is not, id equals R.id.button_space here
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, and bind
    // searches from it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
