/*
 * Binds a document row: the document icon, title, subtitle and the download-or-link icon, under a
 * ConstraintLayout root. bind looks up the four ids one after another inside a labelled block.
 * Each one updates id before its lookup, so the first failed lookup breaks out with id naming that
 * view, and the method throws. inflate adds the view to the parent only on request, then binds it.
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

/**
 * A document row (item_documents): the document icon, its title and subtitle, and the download or
 * link icon at the end.
 */
public final class ItemDocumentsBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView startInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView iconDownloadOrRedirect;

  private ItemDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView startInput,
      @NonNull TextView titleView, @NonNull TextView subtitle,
      @NonNull ImageView iconDownloadOrRedirect) {
    this.rootView = rootView;
    this.startInput = startInput;
    this.titleView = titleView;
    this.subtitle = subtitle;
    this.iconDownloadOrRedirect = iconDownloadOrRedirect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The startInput field holds the view with id icon, and titleView below holds the one with
      // id title; the field names don't follow the ids.
      id = R.id.icon;
      ImageView startInput = ViewBindings.findChildViewById(rootView, id);
      if (startInput == null) {
        break missingId;
      }
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // Checked last, so if both the subtitle and this icon are missing, the message names only
      // subtitle.
      id = R.id.icon_download_or_redirect;
      ImageView iconDownloadOrRedirect = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadOrRedirect == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ItemDocumentsBinding((ConstraintLayout) rootView, startInput, titleView, subtitle,
          iconDownloadOrRedirect);
    }
    // Reached only through a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
