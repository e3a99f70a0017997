/*
 * Binds item_summary_feature: an icon and a TextViewWithIcons under a ConstraintLayout root, which
 * the binding exposes under two names. inflate inflates detached, attaches on request and calls
 * bind. bind requires iv_feature_icon, then text, and throws NullPointerException naming the first
 * missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemSummaryFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because the constructor assigns both from one argument.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final TextViewWithIcons text;

  public ItemSummaryFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeatureIcon, @NonNull TextViewWithIcons text) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.ivFeatureIcon = ivFeatureIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_feature_icon;
      ImageView ivFeatureIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.text;
      // TextViewWithIcons is a project type; a view with this id of another class fails this cast
      // with ClassCastException.
      TextViewWithIcons text = (TextViewWithIcons) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemSummaryFeatureBinding((ConstraintLayout) rootView, ivFeatureIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSummaryFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate keeps root the layout itself for bind; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_summary_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
