package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A view binding object for a view of the {@code dialog_progress_bar} layout. */
public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The {@code tv_dialog_text} view. */
  @NonNull
  public final TextView tvDialogText;

  /**
   * Both references are stored as given. The annotations declare them non-null, but nothing here
   * checks that at run time.
   */
  public DialogProgressBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogText) {
    this.rootView = rootView;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
