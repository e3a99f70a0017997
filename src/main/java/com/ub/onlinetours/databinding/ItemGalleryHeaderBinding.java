/*
 * Binds the gallery's header row, which has one text, name_category, under a LinearLayout root.
 * The one-argument inflate passes no parent and no attach; both overloads end in bind. bind
 * throws, naming the id, when the text is missing.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/**
 * Its one text field shares the id name_category with the category row binding, but the two are
 * looked up under different roots.
 */
public final class ItemGalleryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameCategory;

  private ItemGalleryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameCategory) {
    this.rootView = rootView;
    this.nameCategory = nameCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the row no parent, so callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gallery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the same break-to-throw shape as the longer bindings, here with a
    // single lookup.
    missingId: {
      id = R.id.name_category;
      TextView nameCategory = ViewBindings.findChildViewById(rootView, id);
      if (nameCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ItemGalleryHeaderBinding((LinearLayout) rootView, nameCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
