/*
 * Binds rv_tours_list_header, a LinearLayout holding a single title TextView. inflate creates the
 * layout, optionally attaches it and calls bind. bind finds tv_title and returns the binding, or
 * throws a NullPointerException with the resource name.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvToursListHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvTitle;

    public RvToursListHeaderBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvToursListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvToursListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the header root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.rv_tours_list_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvToursListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, bind throws before any binding exists.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RvToursListHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
