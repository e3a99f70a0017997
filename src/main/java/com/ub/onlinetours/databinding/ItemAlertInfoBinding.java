/*
 * Wraps an inflated alert row: a LinearLayout root holding two ImageViews and a TextView, each
 * found by id and kept in a public final field. inflate and bind each search the root for three
 * required children in a fixed order. They stop at the first one not found and throw a
 * NullPointerException naming that resource. The int variant records which constructor built the
 * instance, 0 from inflate and 1 from bind, and getRoot returns rootView for every value.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAlertInfoBinding implements ViewBinding {
  // Identifies which layout this binding instance was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView action;

  public final ImageView icon;

  public final TextView title;

  /**
   * Variant-taking constructor used by bind with 1; its parameters put title before icon, unlike
   * the four-argument form.
   */
  public ItemAlertInfoBinding(LinearLayout rootView, ImageView action, TextView title,
      ImageView icon, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.action = action;
    this.title = title;
    this.icon = icon;
  }

  /**
   * Used by inflate; variant is fixed at 0.
   */
  public ItemAlertInfoBinding(LinearLayout rootView, ImageView action, ImageView icon,
      TextView title) {
    this.variant = 0;
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Inflated with attachToRoot false, so parent only supplies layout params and the caller must
   * add getRoot to a container itself.
   */
  public static ItemAlertInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_alert_info, parent, false);
    int id;
    // id always holds the last id tried, so breaking out of this block reports exactly the view
    // that was missing; e.g. if icon is absent the message names R.id.icon and title is never
    // searched.
    missingId: {
      id = R.id.action;
      ImageView action = (ImageView) ViewBindings.findChildViewById(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAlertInfoBinding((LinearLayout) root, action, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Looks up left_icon, name_filter and right_icon instead; they are stored in action, title and
   * icon respectively, and the root is cast to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  public static ItemAlertInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.name_filter;
      TextView nameFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameFilter == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ItemAlertInfoBinding((LinearLayout) rootView, leftIcon, nameFilter, rightIcon, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
