/*
 * Holds a LinearLayout root and one tags text view, with classId stored as given. The class only
 * stores and returns views, so whoever constructs it must supply views already looked up.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTransferBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tags;

  public ItemTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView tags,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.tags = tags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
