/*
 * Exposes the close icon, header, list and title of the dialog_services layout through typed
 * fields. inflate inflates the layout and passes its root to bind, which checks the required ids
 * in turn and builds the binding only when none is missing. Otherwise bind throws a
 * NullPointerException with the missing id's resource name.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DialogServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in a different order from the fields: close and title first, then the root.
   * bind passes them in exactly this order, so changing the signature means changing that call
   * too.
   */
  public DialogServicesBinding(@NonNull ImageView close, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout modalHeader,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.modalHeader = modalHeader;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set, and the code after the
    // block reports it.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.handler3;
      ImageView handler3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (handler3 == null) {
        break missingId;
      }

      id = R.id.modal_header;
      // Each result is cast explicitly; a view of another class under this id makes bind throw
      // ClassCastException.
      ConstraintLayout modalHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here, so a layout with a different top view
      // fails at this point.
      return new DialogServicesBinding(close, title, (ConstraintLayout) rootView, modalHeader,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_services, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
