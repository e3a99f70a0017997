/*
 * Wraps the rv_rich_content_block_none layout, a FrameLayout root with no child views bound, so
 * bind only checks and casts the root.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvRichContentBlockNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RvRichContentBlockNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRichContentBlockNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRichContentBlockNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_rich_content_block_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRichContentBlockNoneBinding bind(@NonNull View rootView) {
    // Null fails here with the message "rootView" rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root other than a FrameLayout throws ClassCastException.
    return new RvRichContentBlockNoneBinding((FrameLayout) rootView);
  }
}
