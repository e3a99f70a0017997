/*
 * Binds the recycler layout: a ConstraintLayout root with a RecyclerView and an included
 * sub-layout bound through ItemCardBinding. inflate builds the tree and calls bind. bind finds
 * recyclerView and then inner_binding, and throws a NullPointerException naming the first id
 * missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Binding for the inner_binding include, built by ItemCardBinding.bind while bind runs.
   */
  public final ItemCardBinding innerBinding;

  public RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      ItemCardBinding innerBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.innerBinding = innerBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-based layout parameters. It
    // still returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup, so a break carries exactly the missing id to the throw
      // below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inner_binding;
      View innerBinding = ViewBindings.findChildViewById(rootView, id);
      if (innerBinding == null) {
        break missingId;
      }
      // Exceptions from ItemCardBinding.bind propagate directly, before this binding is built.
      ItemCardBinding binding_innerBinding = ItemCardBinding.bind(innerBinding);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecyclerBinding((ConstraintLayout) rootView, recyclerView, binding_innerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
