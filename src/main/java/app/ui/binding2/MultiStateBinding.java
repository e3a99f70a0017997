/*
 * Holds the views of seven different layouts in one type, with each field typed loosely as View or
 * ViewGroup so every constructor can store its own widgets in the same slots. Callers pick the
 * layout by constructor overload, and getRoot switches on variant to return the right top-level
 * view. inflate and bind serve only the item_empty_view layout. bind looks up eight children by id
 * and stops at the first one that is missing. Otherwise it builds a variant 1 binding from the
 * root and the text, button and image views it found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

/**
 * One binding shared by seven layouts. Each constructor fixes variant from 0 to 6 by its parameter
 * types. Read a field as a concrete type only after checking variant. For example, vectorTextView is
 * an OLTButton in variants 0, 1 and 3, a TextView in 2 and 4, an ImageView in 5 and a
 * VectorTextView in 6.
 */
public final class MultiStateBinding implements ViewBinding {
    // Selects which of the seven layouts this binding holds and which field is its root
    public final int variant;

    /**
     * Holds the top-level view in every variant except 2. There it is a LinearLayout inside the
     * ConstraintLayout stored in imageView.
     */
    @androidx.annotation.NonNull
    public final    android.view.ViewGroup rootView;

    /**
     * A FrameLayout in variant 6, a CardView in 5, a ConstraintLayout in 3 and 4, a WheelPicker in
     * 0, a CircleImageView in 2 and a TextView in 1.
     */
    @androidx.annotation.NonNull
    public final    android.view.View firstFrame;

    /**
     * An ImageView in every variant except 2, where it holds the ConstraintLayout that getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final    android.view.View imageView;

    /**
     * A RadiusLayout in variant 6, an ImageView in 4 and 5, a WheelPicker in 0 and a TextView in
     * 1, 2 and 3.
     */
    @androidx.annotation.NonNull
    public final    android.view.View radiusView;

    /**
     * A FrameLayout in variant 6, an ImageView in 5, a WheelPicker in 0 and a TextView in variants
     * 1 through 4.
     */
    @androidx.annotation.NonNull
    public final    android.view.View secondFrame;

    @androidx.annotation.NonNull
    public final    android.view.View vectorTextView;

    /**
     * A FrameLayout in variant 6 and a TextView in every other variant, so it is the one child
     * slot readable as TextView once variant 6 is ruled out.
     */
    @androidx.annotation.NonNull
    public final    android.view.View thirdFrame;

    /**
     * Variant 6: FrameLayout root with three FrameLayouts, an ImageView, a RadiusLayout and a
     * VectorTextView; getRoot reaches this case only through its default branch.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.FrameLayout firstFrame,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    com.skydoves.balloon.radius.RadiusLayout radiusView,
                             @NonNull    android.widget.FrameLayout secondFrame,
                             @NonNull    com.skydoves.balloon.vectortext.VectorTextView vectorTextView,
                             @NonNull    android.widget.FrameLayout thirdFrame) {
        this.variant = 6;
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.imageView = imageView;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
        this.vectorTextView = vectorTextView;
        this.thirdFrame = thirdFrame;
    }

    /**
     * Variant 5: FrameLayout root. firstFrame is a CardView and thirdFrame is a TextView; the
     * other children are ImageViews.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    androidx.cardview.widget.CardView firstFrame,
                             @NonNull    android.widget.ImageView radiusView,
                             @NonNull    android.widget.ImageView secondFrame,
                             @NonNull    android.widget.ImageView vectorTextView,
                             @NonNull    android.widget.TextView thirdFrame) {
        this.variant = 5;
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstFrame = firstFrame;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
        this.vectorTextView = vectorTextView;
        this.thirdFrame = thirdFrame;
    }

    /**
     * Variant 3: FrameLayout root with a ConstraintLayout in firstFrame and an OLTButton in
     * vectorTextView.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    androidx.constraintlayout.widget.ConstraintLayout firstFrame,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton vectorTextView,
                             @NonNull    android.widget.TextView thirdFrame,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    android.widget.TextView radiusView,
                             @NonNull    android.widget.TextView secondFrame) {
        this.variant = 3;
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.vectorTextView = vectorTextView;
        this.thirdFrame = thirdFrame;
        this.imageView = imageView;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
    }

    /**
     * Variant 4: the only layout with a CardView root, which getRoot casts back to CardView; here
     * firstFrame is a ConstraintLayout and every other child slot holds an ImageView or a
     * TextView.
     */
    public MultiStateBinding(@NonNull    androidx.cardview.widget.CardView rootView,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    android.widget.TextView thirdFrame,
                             @NonNull    androidx.constraintlayout.widget.ConstraintLayout firstFrame,
                             @NonNull    android.widget.ImageView radiusView,
                             @NonNull    android.widget.TextView secondFrame,
                             @NonNull    android.widget.TextView vectorTextView) {
        this.variant = 4;
        this.rootView = rootView;
        this.imageView = imageView;
        this.thirdFrame = thirdFrame;
        this.firstFrame = firstFrame;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
        this.vectorTextView = vectorTextView;
    }

    /**
     * Variant 0: LinearLayout root holding three WheelPickers in firstFrame, radiusView and
     * secondFrame, plus an image, a text and an OLTButton.
     */
    public MultiStateBinding(@NonNull    android.widget.LinearLayout rootView,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker firstFrame,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton vectorTextView,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker radiusView,
                             @NonNull    android.widget.TextView thirdFrame,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker secondFrame) {
        this.variant = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstFrame = firstFrame;
        this.vectorTextView = vectorTextView;
        this.radiusView = radiusView;
        this.thirdFrame = thirdFrame;
        this.secondFrame = secondFrame;
    }

    /**
     * Variant 2: the first parameter is the ConstraintLayout root and is stored in imageView, while
     * rootView gets an inner LinearLayout. getRoot relies on this swap.
     */
    public MultiStateBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout imageView,
                             @NonNull    de.hdodenhof.circleimageview.CircleImageView firstFrame,
                             @NonNull    android.widget.TextView thirdFrame,
                             @NonNull    android.widget.LinearLayout rootView,
                             @NonNull    android.widget.TextView radiusView,
                             @NonNull    android.widget.TextView secondFrame,
                             @NonNull    android.widget.TextView vectorTextView) {
        this.variant = 2;
        this.imageView = imageView;
        this.firstFrame = firstFrame;
        this.thirdFrame = thirdFrame;
        this.rootView = rootView;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
        this.vectorTextView = vectorTextView;
    }

    /**
     * Variant 1: FrameLayout root, and the overload bind calls. It differs from variant 3 because
     * its second parameter is a TextView rather than a ConstraintLayout, and from variants 5 and
     * 6, which take an ImageView or a FrameLayout there.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.TextView thirdFrame,
                             @NonNull    android.widget.TextView firstFrame,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton vectorTextView,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    android.widget.TextView radiusView,
                             @NonNull    android.widget.TextView secondFrame) {
        this.variant = 1;
        this.rootView = rootView;
        this.thirdFrame = thirdFrame;
        this.firstFrame = firstFrame;
        this.vectorTextView = vectorTextView;
        this.imageView = imageView;
        this.radiusView = radiusView;
        this.secondFrame = secondFrame;
    }

    /**
     * Expects the item_empty_view tree: all eight ids must be found below rootView, checked in the
     * order written, and the root itself must be a FrameLayout for the final cast.
     */
    @NonNull
    public static MultiStateBinding bind(@NonNull View rootView) {

        // Each lookup first stores its id, so a break out of the block leaves id set to the view
        // that was not found; for example, a tree missing both button_space and empty_state_image
        // reports button_space.
        int id;
        missingId:
        {
            id = R.id.button_block;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.button_space;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.empty_state_bot_description;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.empty_state_bot_title;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.empty_state_button;
            OLTButton actionButton = (OLTButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.empty_state_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.empty_state_top_description;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.empty_state_top_title;
            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // The argument order follows the variant 1 constructor: the bottom description goes to
            // thirdFrame, the bottom title to firstFrame, the button to vectorTextView, the image
            // to imageView, the top description to radiusView and the top title to secondFrame.
            return new MultiStateBinding((FrameLayout) rootView, labelText, primaryText, actionButton, iconImage,
                    secondaryText, tertiaryText);
        }
        // getResourceName gives the full resource name of the missing id, which becomes part of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each case casts back to the root's concrete type; variant is set only by constructors,
        // so the cast matches the stored view. Variant 6 has no case of its own and returns
        // through default as a FrameLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (ConstraintLayout) imageView;
            case 3:
                return (FrameLayout) rootView;
            case 4:
                return (CardView) rootView;
            case 5:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

  @NonNull
  public static MultiStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    // True needs a non-null parent; the view is added only after inflating with attachToRoot
    // false, so root is always the inflated view, and that view is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
