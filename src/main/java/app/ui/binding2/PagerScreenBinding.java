/*
 * Binds the pager_screen layout: inflate builds the layout and may add it to a parent, then bind
 * looks up each required child by id. It returns a binding that holds the root, pager, image and
 * loader views, or throws naming the first id it could not find. The lookups run in a fixed order
 * (pager, progress, image, loader, progressView, progressText), so the error reports the earliest
 * missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class to hold the references of all views in a layout xml
 *
 * This is a view binding class
 * <p>it is a good practice to use this in place of reference to views
 */
public final class PagerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final ImageView image;

    /**
     * Filled from the child with id loader, not from a view named content.
     */
    public final ConstraintLayout content;

    public PagerScreenBinding(
            ConstraintLayout rootView,
            ViewPager2 pager,
            ImageView image,
            ConstraintLayout content
    ) {
        this.rootView = rootView;
        this.pager = pager;
        this.image = image;
        this.content = content;
    }

    /**
     * to allow the holder to have the rootview property
     *
     * @return the rootview
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * construct the holder from the provided view
     *
     * @param rootView the view to bind to
     * @return the class representing the binding
     */
    @androidx.annotation.NonNull
    public static PagerScreenBinding bind(View rootView) {

        // Set just before each lookup, so that after a break it still names the view that was
        // missing.
        int id;
        // A break out of this labelled block skips the return and lands on the throw below.
        missingId:
        {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                break missingId;
            }

            // progress, progressView and progressText are not stored in the binding, yet bind
            // still throws if any of them is absent.
            id = R.id.progress;
            ImageView progress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.loader;
            ConstraintLayout loader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.loader);
            if (loader == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.progressView;
            ImageView progressView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.progressView);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progressText);
            if (progressText == null) {
                break missingId;
            }

            return new PagerScreenBinding(rootView1, pager, image, loader);
        }
        // getResourceName gives the id's full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so that root is the layout's own root for bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
