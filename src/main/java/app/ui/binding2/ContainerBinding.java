/*
 * Wraps an inflated container layout so callers reach its root and its one required child,
 * content, through fields. inflate builds the hierarchy and hands it to bind. bind looks content
 * up, throws when it is absent and otherwise returns a binding with variant 0. getRoot later casts
 * root according to that variant.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ContainerBinding implements ViewBinding {
    public final ViewGroup root;

    public final Object content;

    /**
     * Selects the class getRoot casts root to, so it must match root's real type or getRoot throws
     * ClassCastException; bind always passes 0, which pairs with its FrameLayout cast.
     */
    public final int variant;

    public ContainerBinding(@NonNull final ViewGroup root, @NonNull Object content, final int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each branch returns the same object; the casts only check its type, and any value above
        // 9 or below 0 takes the ConstraintLayout cast.
        switch (variant) {
            case 0:
                return (FrameLayout)root;
            case 1:
                return (LinearLayout)root;
            case 2:
                return (LinearLayout)root;
            case 3:
                return (FrameLayout)root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout)root;
            case 6:
                return (CardView)root;
            case 7:
                return (ConstraintLayout)root;
            case 8:
                return (FrameLayout)root;
            case 9:
                return (ConstraintLayout)root;
            default:
                return (ConstraintLayout)root;
        }
    }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached still lets parent supply layout params; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ContainerBinding((FrameLayout) rootView, content, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
