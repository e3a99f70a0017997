/*
 * Binds rv_order_detail_exclude_service, a ConstraintLayout row with a title, a subtitle and two
 * ImageViews. inflate builds it unattached, adds it to the parent only when asked, and passes it
 * to bind. bind finds the four children in field order and only then calls the private
 * constructor.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** View binding of layout/rv_order_detail_exclude_service.xml. */
public final class RvOrderDetailExcludeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderDetailServiceTitle;

  @NonNull
  public final TextView tvOrderDetailServiceSubtitle;

  @NonNull
  public final ImageView ivServiceAddedSuccess;

  @NonNull
  public final ImageView ivOrderDetailServiceAdd;

  private RvOrderDetailExcludeServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderDetailServiceTitle, @NonNull TextView tvOrderDetailServiceSubtitle, @NonNull ImageView ivServiceAddedSuccess, @NonNull ImageView ivOrderDetailServiceAdd) {
    this.rootView = rootView;
    this.tvOrderDetailServiceTitle = tvOrderDetailServiceTitle;
    this.tvOrderDetailServiceSubtitle = tvOrderDetailServiceSubtitle;
    this.ivServiceAddedSuccess = ivServiceAddedSuccess;
    this.ivOrderDetailServiceAdd = ivOrderDetailServiceAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrderDetailExcludeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.rv_order_detail_exclude_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrderDetailExcludeServiceBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the throw after the block reports whichever child
    // was missing.
    int id;
    missingId: {
      id = R.id.tv_order_detail_service_title;
      TextView tvOrderDetailServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailServiceTitle == null) {
        break missingId;
      }
      id = R.id.tv_order_detail_service_subtitle;
      TextView tvOrderDetailServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailServiceSubtitle == null) {
        break missingId;
      }
      // For example, with title and subtitle found but this image missing, the break leaves id at
      // R.id.iv_service_added_success and the message names it; the fourth view is never looked
      // up.
      id = R.id.iv_service_added_success;
      ImageView ivServiceAddedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAddedSuccess == null) {
        break missingId;
      }
      id = R.id.iv_order_detail_service_add;
      ImageView ivOrderDetailServiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailServiceAdd == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed; a root other than a ConstraintLayout throws
      // ClassCastException.
      return new RvOrderDetailExcludeServiceBinding((ConstraintLayout) rootView, tvOrderDetailServiceTitle, tvOrderDetailServiceSubtitle, ivServiceAddedSuccess, ivOrderDetailServiceAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
