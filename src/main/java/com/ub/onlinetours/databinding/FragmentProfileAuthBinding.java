/*
 * Binds fragment_profile_auth, a ConstraintLayout root that holds a second ConstraintLayout named
 * container, a version TextView and an included block exposed through its own ViewFlightBinding.
 * bind looks up the three ids in order and wraps the included view before moving on. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentProfileAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is a nested binding, not a View; the views inside the not_auth_profile block are reached
   * through its fields.
   */
  @NonNull
  public final ViewFlightBinding notAuthProfile;

  @NonNull
  public final TextView version;

  public FragmentProfileAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewFlightBinding notAuthProfile,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.container = container;
    this.notAuthProfile = notAuthProfile;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.not_auth_profile;
      // Found as a plain View because its typed access comes from the nested binding built in the
      // next step.
      View notAuthProfile = ViewBindings.findChildViewById(rootView, id);
      if (notAuthProfile == null) {
        break missingId;
      }
      // The nested bind runs before version is looked up, so anything it throws comes before a
      // missing version id could be reported.
      ViewFlightBinding binding_notAuthProfile = ViewFlightBinding.bind(notAuthProfile);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // container is a child ConstraintLayout separate from the root; both have the same static
      // type but are different views.
      return new FragmentProfileAuthBinding((ConstraintLayout) rootView, container, binding_notAuthProfile, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
