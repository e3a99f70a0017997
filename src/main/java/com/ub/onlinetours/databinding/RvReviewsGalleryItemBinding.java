/*
 * Wraps the rv_reviews_gallery_item layout, a CardView root holding one ImageView. inflate builds
 * the layout from resources and hands the new view to bind. bind looks up the image child, casts
 * the root to CardView and packs both into a binding. A failed lookup ends in a
 * NullPointerException that names the missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvReviewsGalleryItemBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView image;

    public RvReviewsGalleryItemBinding(CardView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvReviewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReviewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.rv_reviews_gallery_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReviewsGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new RvReviewsGalleryItemBinding((CardView) rootView, image);
    }
    // Reached only through the break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
