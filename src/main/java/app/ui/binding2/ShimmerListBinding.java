/*
 * Binds the shimmer_list layout: a LinearLayout root with a header LinearLayout, two OLTButton
 * views, a ShimmerRecyclerView and an included sub-layout bound by ItemCardBinding. Both inflate
 * overloads end in bind. bind resolves the five children in field order and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ShimmerListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final OLTButton primaryButton;

  public final OLTButton secondaryButton;

  public final ShimmerRecyclerView shimmerList;

  /**
   * Binding for the inner_binding include; RecyclerBinding reads the same id into the same binding
   * type.
   */
  public final ItemCardBinding innerBinding;

  public ShimmerListBinding(LinearLayout rootView, LinearLayout headerLayout,
      OLTButton primaryButton, OLTButton secondaryButton,
      ShimmerRecyclerView shimmerList, ItemCardBinding innerBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shimmerList = shimmerList;
    this.innerBinding = innerBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, when requested, is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.shimmer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the shared throw below reports the one that failed.
      // With both buttons missing, primary_button is named because it is checked first.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      OLTButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      OLTButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shimmer_list;
      // The generic lookup is cast to ShimmerRecyclerView at this assignment. A view of another
      // class under this id throws ClassCastException rather than the missing-id error.
      ShimmerRecyclerView shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }

      id = R.id.inner_binding;
      View innerBinding = ViewBindings.findChildViewById(rootView, id);
      if (innerBinding == null) {
        break missingId;
      }
      // Any exception from ItemCardBinding.bind escapes before the binding is built.
      ItemCardBinding binding_innerBinding = ItemCardBinding.bind(innerBinding);

      return new ShimmerListBinding((LinearLayout) rootView, headerLayout, primaryButton, secondaryButton, shimmerList, binding_innerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
