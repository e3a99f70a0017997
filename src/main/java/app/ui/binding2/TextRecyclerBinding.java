/*
 * Binds the text_recycler layout: a LinearLayout root with one TextView and one RecyclerView.
 * inflate creates the view, optionally adds it to parent, and then calls bind. bind finds the text
 * first and the list second, and throws with the resource name of the first id not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class TextRecyclerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView textView;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    public TextRecyclerBinding(@NonNull    android.widget.LinearLayout rootLayout,
                               @NonNull    android.widget.TextView textView,
                               @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_recycler, parent, false);
    // Requires a non-null parent when true; inflation itself uses attachToRoot false, so root is
    // always the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when textView was found, so a layout missing both views reports textView.
      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws here.
      return new TextRecyclerBinding((android.widget.LinearLayout) rootView, textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
