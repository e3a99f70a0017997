/*
 * Binds the item_review_photo layout, whose root holds a photo image and a remove button. inflate
 * builds the layout, adds it to the parent only when asked, and passes the root to bind. bind
 * fetches each child by id through required and then calls the private constructor, so a binding
 * exists only once both children are found.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code item_review_photo} layout. */
public final class ItemReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView buttonRemove;

  private ItemReviewPhotoBinding(@NonNull View rootView, @NonNull ImageView photo, @NonNull ImageView buttonRemove) {
    this.rootView = rootView;
    this.photo = photo;
    this.buttonRemove = buttonRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the parent, if given, still supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPhotoBinding bind(@NonNull View rootView) {
    ImageView photo = required(rootView, R.id.photo);
    ImageView buttonRemove = required(rootView, R.id.button_remove);
    return new ItemReviewPhotoBinding(rootView, photo, buttonRemove);
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws at once, with a message naming its resource, rather than leaving a
    // null field.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
