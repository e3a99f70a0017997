/*
 * Presents a ConstraintLayout card through three fixed fields, titleText, subtitleText and image,
 * fed from two different sets of child ids. bind reads fields, description and icon and records
 * variant 0 through the five-argument constructor. bindCompact reads close, description and title,
 * also requires three other views, and records variant 2 through the four-argument constructor.
 * inflate creates item_card and always uses bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class ItemCardBinding implements ViewBinding {
    /**
     * Holds 0 after bind and 2 after bindCompact; getRoot returns root for every value.
     */
    public final int variant;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView image;

    /**
     * Takes title text, subtitle text, then image, followed by an explicit variant.
     */
    public ItemCardBinding(@NonNull final ConstraintLayout root,
                            @NonNull final TextView textView,@NonNull final TextView textView_,
                            @NonNull final ImageView textView_2, final int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.titleText = textView;
        this.subtitleText = textView_;
        this.image = textView_2;
    }

    /**
     * Overload resolution picks this form when the second argument is an ImageView; it takes image
     * first, then title and subtitle text, and fixes variant at 2.
     */
    public ItemCardBinding(@NonNull final ConstraintLayout root,
                            @NonNull final ImageView textView,@NonNull final TextView textView_,
                            @NonNull final TextView textView_2
    ) {
        this.variant = 2;
        this.root = root;
        this.image = textView;
        this.titleText = textView_;
        this.subtitleText = textView_2;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull final View rootView) {
        int _id;
        missingId: {
            _id = R.id.fields;
            // In bind, the TextView with id fields becomes titleText and description becomes
            // subtitleText.
            TextView fields = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (fields == null) {
                break missingId;
            }

            _id = R.id.description;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (header == null) {
                break missingId;
            }

            _id = R.id.icon;
            ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (view == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast throws after all lookups succeed.
            return new ItemCardBinding((ConstraintLayout) rootView, fields,  header, view, 0);
        }
        // _id holds the id of the first failed lookup, so the message names that view.
        final String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCardBinding bindCompact(@NonNull final View rootView) {
        int _id;
        missingId: {
            _id = R.id.close;
            // In bindCompact the image comes from close, description becomes titleText and title
            // becomes subtitleText, so description plays a different role than in bind.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (imageView == null) {
                break missingId;
            }

            _id = R.id.description;
            TextView fields = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (fields == null) {
                break missingId;
            }

            _id = R.id.indicator;
            // indicator, space and status_bar must exist in the layout but are not kept in the
            // binding.
            ImageView view = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (view == null) {
                break missingId;
            }

            _id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(rootView, _id);
            if (space == null) {
                break missingId;
            }

            _id = R.id.status_bar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (linearLayout == null) {
                break missingId;
            }

            _id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (textView == null) {
                break missingId;
            }

            return new ItemCardBinding((ConstraintLayout) rootView, imageView, fields, textView);
        }
        final String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // All branches return root.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation followed by bind; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
