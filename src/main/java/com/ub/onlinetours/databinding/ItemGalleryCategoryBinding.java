/*
 * Binds one gallery category row: its name text and its count text, under a LinearLayout root.
 * Both inflate overloads lead to bind. bind looks up the two ids in order and throws, naming the
 * first one missing.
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
 * Holds no state besides the root and its two texts, which are fixed once the binding is built.
 */
public final class ItemGalleryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameCategory;

  @NonNull
  public final TextView countCategory;

  private ItemGalleryCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView nameCategory, @NonNull TextView countCategory) {
    this.rootView = rootView;
    this.nameCategory = nameCategory;
    this.countCategory = countCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row stands alone until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added only when asked; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gallery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.name_category;
      TextView nameCategory = ViewBindings.findChildViewById(rootView, id);
      if (nameCategory == null) {
        break missingId;
      }

      // Reached only when name_category was found; if both views are missing, the message names
      // only name_category.
      id = R.id.count_category;
      TextView countCategory = ViewBindings.findChildViewById(rootView, id);
      if (countCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ItemGalleryCategoryBinding((LinearLayout) rootView, nameCategory, countCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
