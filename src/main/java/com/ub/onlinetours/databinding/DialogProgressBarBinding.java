/*
 * Binds the dialog_progress_bar layout, whose root is a LinearLayout holding one required
 * TextView. inflate creates the tree, and bind checks for that text view and throws with its id if
 * it is absent.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_progress_bar} layout. */
public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The {@code tv_dialog_text} view. */
  @NonNull
  public final TextView tvDialogText;

  public DialogProgressBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogText) {
    this.rootView = rootView;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached; addView below attaches it only on request, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dialog_text;
      // Only views beneath rootView are searched, so the text view must be a descendant of the
      // root, not the root itself.
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogProgressBarBinding((LinearLayout) rootView, tvDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
