/*
 * Binds the dialog_services layout, a ConstraintLayout with a header, a close button, a title and
 * a RecyclerView. inflate creates the tree and hands it to bind, which checks six child IDs in
 * order and keeps four of them. getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ImageListBinding implements ViewBinding {
    public final ImageView addCarReser;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView seat;
    public final ConstraintLayout toolbar;

    /**
     * Parameter order differs from field order: the root comes third, and the close image, title
     * and header are stored as addCarReser, seat and toolbar.
     */
    public ImageListBinding(ImageView addCarReser, TextView seat, ConstraintLayout rootView, ConstraintLayout toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addCarReser = addCarReser;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.seat = seat;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup nests inside the previous success, with i set to the ID being tried. If recycler
     * is missing, for example, i stays at R.id.recycler and the exception names it.
     */
    public static ImageListBinding bind(View rootView) {
        int i = R.id.backButton;
        // backButton and handler3 must exist but are not kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton)) != null) {
            i = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
            if (imageView != null) {
                i = R.id.handler3;
                if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.handler3)) != null) {
                    i = R.id.modal_header;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.modal_header);
                    if (headerLayout != null) {
                        i = R.id.recycler;
                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                        if (listView != null) {
                            i = R.id.title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (titleView != null) {
                                // The root cast requires a ConstraintLayout. close, title,
                                // modal_header and recycler go to addCarReser, seat, toolbar and
                                // recyclerView.
                                return new ImageListBinding(imageView, titleView, (ConstraintLayout) rootView, headerLayout, listView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The container supplies layout params only. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
