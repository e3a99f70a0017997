/*
 * Binds a ConstraintLayout-rooted hierarchy, such as the inflated block_flight layout, to typed
 * fields. bind and bindCompact each look up a fixed sequence of child ids and stop at the first
 * one that is missing, throwing with its resource name. Otherwise they construct the binding with
 * variant 0 or 1. The two sequences differ only in the ids that feed price, rating and label4 to
 * label6, where the compact form reads the range-suffixed views. inflate creates block_flight and
 * always goes through bind, so it yields variant 0.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ub.onlinetours.views.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class FragmentDetailBinding implements ViewBinding {
    /**
     * Records which factory built the instance, 0 for bind and 1 for bindCompact; getRoot returns
     * root for any value.
     */
    public final int variant;

    /**
     * Root of the bound hierarchy; both bind methods fill it by casting rootView to
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final TextView duration;

    /**
     * Filled from the view with id cg_tags in both bind methods; the constructor takes it as its
     * fourth argument, named fields.
     */
    public final FlowLayout tags;

    public final TextView price;

    public final TextView rating;

    public final TextView subtitle;

    public final TextView title;

    /**
     * image1 and frame1 come from ids icon and icon_block in both bind methods.
     */
    public final ImageView image1;

    public final FrameLayout frame1;

    /**
     * image2 and frame2 come from icon_three and icon_three_block, while image3 and frame3 come
     * from icon_two and icon_two_block, so the field numbers do not follow the id names.
     */
    public final ImageView image2;

    public final FrameLayout frame2;

    public final ImageView image3;

    public final FrameLayout frame3;

    /**
     * label1 to label3 come from none_from, none_to and straight, and label7 from
     * transfersDescription, in both bind methods; label4 to label6 depend on the method, see the
     * lookups below.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    /**
     * Stores every view as given without checks; only the argument order maps views to fields, so
     * a swapped pair of TextViews compiles and binds each to the other's field.
     */
    public FragmentDetailBinding(@NonNull final ConstraintLayout root, @NonNull final TextView title_, @NonNull final TextView subtitle,
                                  @NonNull final FlowLayout fields, @NonNull final TextView price_, @NonNull final TextView rating_,
                                  @NonNull final TextView duration_, @NonNull final ImageView image1, @NonNull final FrameLayout frame1,
                                  @NonNull final ImageView image2, @NonNull final FrameLayout frame2, @NonNull final ImageView image3,
                                  @NonNull final FrameLayout frame3, @NonNull final TextView label1, @NonNull final TextView label2, @NonNull final TextView label3,
                                  @NonNull final TextView label4, @NonNull final TextView label5, @NonNull final TextView label6,
                                  @NonNull final TextView label7, final int variant_) {
        this.root = root;
        this.title = title_;
        this.subtitle = subtitle;
        this.tags = fields;
        this.price = price_;
        this.rating = rating_;
        this.duration = duration_;
        this.image1 = image1;
        this.frame1 = frame1;
        this.image2 = image2;
        this.frame2 = frame2;
        this.image3 = image3;
        this.frame3 = frame3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.variant = variant_;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both branches return root; variant does not change the result.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Checks every id in order and builds variant 0 only when all are present; rootView must be a
     * ConstraintLayout, otherwise the final cast throws ClassCastException even though every child
     * was found.
     */
    @NonNull
    public static FragmentDetailBinding bind(@NonNull final View rootView) {
        int _id;
        // A break leaves this labeled block early and skips the return, landing on the throw
        // below, while _id still holds the id whose lookup just failed.
        missingId: {
            _id = R.id.additional_baggage;
            // Each cast assumes the layout declares the view with the matching class; a different
            // class throws ClassCastException rather than taking the missing-id path. Here title
            // is taken from id additional_baggage.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (title == null) {
                break missingId;
            }

            _id = R.id.arrow;
            // arrow is required but not stored, like baggage_container, baggage_icon,
            // hand_baggage_icon, header and linear_layout; removing any of them from the layout
            // makes bind throw even though no field refers to it.
            ImageView title_icon = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (title_icon == null) {
                break missingId;
            }

            _id = R.id.baggage;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle == null) {
                break missingId;
            }

            _id = R.id.baggage_container;
            LinearLayout subtitle_container = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle_container == null) {
                break missingId;
            }

            _id = R.id.baggage_icon;
            ImageView subtitle_icon = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle_icon == null) {
                break missingId;
            }

            _id = R.id.cg_tags;
            FlowLayout tags = (FlowLayout) ViewBindings.findChildViewById(rootView, _id);
            if (tags == null) {
                break missingId;
            }

            _id = R.id.date_from;
            // price and rating take date_from and date_to here; bindCompact reads date_from_range
            // and date_to_range into the same fields.
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (price == null) {
                break missingId;
            }

            _id = R.id.date_to;
            TextView rating = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (rating == null) {
                break missingId;
            }

            _id = R.id.flight;
            // duration comes from id flight in both bind methods.
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (duration == null) {
                break missingId;
            }

            _id = R.id.hand_baggage_icon;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (cover == null) {
                break missingId;
            }

            _id = R.id.header;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, _id);
            if (container == null) {
                break missingId;
            }

            _id = R.id.icon;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image1 == null) {
                break missingId;
            }

            _id = R.id.icon_block;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame1 == null) {
                break missingId;
            }

            _id = R.id.icon_three;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image2 == null) {
                break missingId;
            }

            _id = R.id.icon_three_block;
            FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame2 == null) {
                break missingId;
            }

            _id = R.id.icon_two;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image3 == null) {
                break missingId;
            }

            _id = R.id.icon_two_block;
            FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame3 == null) {
                break missingId;
            }

            _id = R.id.linear_layout;
            LinearLayout labels_container = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (labels_container == null) {
                break missingId;
            }

            _id = R.id.none_from;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label1 == null) {
                break missingId;
            }

            _id = R.id.none_to;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label2 == null) {
                break missingId;
            }

            _id = R.id.straight;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label3 == null) {
                break missingId;
            }

            // label4, label5 and label6 take time, time_from and time_to in that order.
            _id = R.id.time;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label4 == null) {
                break missingId;
            }

            _id = R.id.time_from;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label5 == null) {
                break missingId;
            }

            _id = R.id.time_to;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label6 == null) {
                break missingId;
            }

            _id = R.id.transfersDescription;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label7 == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, so title goes second and tags fourth; the
            // trailing 0 marks this as the full binding.
            return new FragmentDetailBinding((ConstraintLayout) rootView, title, subtitle,
                    tags, price, rating, duration,
                    image1, frame1, image2, frame2, image3, frame3,
                    label1, label2, label3, label4, label5, label6, label7,
                    0);
        }
        // Reached only through a break. For example, if cg_tags is absent, the five lookups before
        // it succeeded and _id equals R.id.cg_tags, so the message ends with that id's resource
        // name; the exception type is NullPointerException whichever view is missing.
        final String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookup sequence as bind except for five ids, and it yields variant 1; like bind, it
     * needs a ConstraintLayout root and every listed child.
     */
    @NonNull
    public static FragmentDetailBinding bindCompact(@NonNull final View rootView) {
        int _id;
        missingId: {
            _id = R.id.additional_baggage;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (title == null) {
                break missingId;
            }

            _id = R.id.arrow;
            ImageView title_icon = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (title_icon == null) {
                break missingId;
            }

            _id = R.id.baggage;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle == null) {
                break missingId;
            }

            _id = R.id.baggage_container;
            LinearLayout subtitle_container = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle_container == null) {
                break missingId;
            }

            _id = R.id.baggage_icon;
            ImageView subtitle_icon = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (subtitle_icon == null) {
                break missingId;
            }

            _id = R.id.cg_tags;
            FlowLayout tags = (FlowLayout) ViewBindings.findChildViewById(rootView, _id);
            if (tags == null) {
                break missingId;
            }

            // price and rating come from date_from_range and date_to_range instead of date_from
            // and date_to.
            _id = R.id.date_from_range;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (price == null) {
                break missingId;
            }

            _id = R.id.date_to_range;
            TextView rating = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (rating == null) {
                break missingId;
            }

            _id = R.id.flight;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (duration == null) {
                break missingId;
            }

            _id = R.id.hand_baggage_icon;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (cover == null) {
                break missingId;
            }

            _id = R.id.header;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, _id);
            if (container == null) {
                break missingId;
            }

            _id = R.id.icon;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image1 == null) {
                break missingId;
            }

            _id = R.id.icon_block;
            FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame1 == null) {
                break missingId;
            }

            _id = R.id.icon_three;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image2 == null) {
                break missingId;
            }

            _id = R.id.icon_three_block;
            FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame2 == null) {
                break missingId;
            }

            _id = R.id.icon_two;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (image3 == null) {
                break missingId;
            }

            _id = R.id.icon_two_block;
            FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frame3 == null) {
                break missingId;
            }

            _id = R.id.linear_layout;
            LinearLayout labels_container = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
            if (labels_container == null) {
                break missingId;
            }

            _id = R.id.none_from;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label1 == null) {
                break missingId;
            }

            _id = R.id.none_to;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label2 == null) {
                break missingId;
            }

            _id = R.id.straight;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label3 == null) {
                break missingId;
            }

            // The time ids shift here: label4 takes time_from_range, label5 time_range and label6
            // time_to_range, whereas bind puts time in label4 and time_from in label5.
            _id = R.id.time_from_range;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label4 == null) {
                break missingId;
            }

            _id = R.id.time_range;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label5 == null) {
                break missingId;
            }

            _id = R.id.time_to_range;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label6 == null) {
                break missingId;
            }

            _id = R.id.transfersDescription;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, _id);
            if (label7 == null) {
                break missingId;
            }

            // Same argument order as in bind, with 1 marking the compact binding.
            return new FragmentDetailBinding((ConstraintLayout) rootView, title, subtitle,
                    tags, price, rating, duration,
                    image1, frame1, image2, frame2, image3, frame3,
                    label1, label2, label3, label4, label5, label6, label7,
                    1);
        }
        // Same error path as bind: the message names the first id in this sequence that was not
        // found.
        final String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always binds through bind, so the result has variant 0; a compact binding needs bindCompact
    // called directly.
    View root = inflater.inflate(R.layout.block_flight, parent, false);
    if (attachToParent) {
      // Attaching after inflation lets parent supply layout params during inflate; with
      // attachToParent true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
