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
 * types. Read a field as a concrete type only after checking variant. For example, actionView is
 * an OLTButton in variants 0, 1 and 3, a TextView in 2 and 4, an ImageView in 5 and a
 * VectorTextView in 6.
 */
public final class MultiStateBinding implements ViewBinding {
    // Selects which of the seven layouts this binding holds and which field is its root
    public final int variant;

    /**
     * Holds the top-level view in every variant except 2. There it is a LinearLayout inside the
     * ConstraintLayout stored in iconView.
     */
    @androidx.annotation.NonNull
    public final    android.view.ViewGroup rootView;

    @androidx.annotation.NonNull
    public final    android.view.View primaryView;

    /**
     * In variant 2 this field, not rootView, holds the root.
     */
    @androidx.annotation.NonNull
    public final    android.view.View iconView;

    @androidx.annotation.NonNull
    public final    android.view.View secondaryView;

    @androidx.annotation.NonNull
    public final    android.view.View tertiaryView;

    @androidx.annotation.NonNull
    public final    android.view.View actionView;

    @androidx.annotation.NonNull
    public final    android.view.View labelView;

    /**
     * Variant 6: FrameLayout root with RadiusLayout and VectorTextView children.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.FrameLayout primaryView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    com.skydoves.balloon.radius.RadiusLayout secondaryView,
                             @NonNull    android.widget.FrameLayout tertiaryView,
                             @NonNull    com.skydoves.balloon.vectortext.VectorTextView actionView,
                             @NonNull    android.widget.FrameLayout labelView) {
        this.variant = 6;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.actionView = actionView;
        this.labelView = labelView;
    }

    /**
     * Variant 5: FrameLayout root. primaryView is a CardView and labelView is a TextView; the
     * other children are ImageViews.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    androidx.cardview.widget.CardView primaryView,
                             @NonNull    android.widget.ImageView secondaryView,
                             @NonNull    android.widget.ImageView tertiaryView,
                             @NonNull    android.widget.ImageView actionView,
                             @NonNull    android.widget.TextView labelView) {
        this.variant = 5;
        this.rootView = rootView;
        this.iconView = iconView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.actionView = actionView;
        this.labelView = labelView;
    }

    /**
     * Variant 3: FrameLayout root with a ConstraintLayout in primaryView and an OLTButton in
     * actionView.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    androidx.constraintlayout.widget.ConstraintLayout primaryView,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton actionView,
                             @NonNull    android.widget.TextView labelView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    android.widget.TextView secondaryView,
                             @NonNull    android.widget.TextView tertiaryView) {
        this.variant = 3;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Variant 4 is the only layout with a CardView root.
     */
    public MultiStateBinding(@NonNull    androidx.cardview.widget.CardView rootView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    android.widget.TextView labelView,
                             @NonNull    androidx.constraintlayout.widget.ConstraintLayout primaryView,
                             @NonNull    android.widget.ImageView secondaryView,
                             @NonNull    android.widget.TextView tertiaryView,
                             @NonNull    android.widget.TextView actionView) {
        this.variant = 4;
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.actionView = actionView;
    }

    /**
     * Variant 0 is the only layout with a LinearLayout root. The primary, secondary and tertiary
     * views are WheelPickers.
     */
    public MultiStateBinding(@NonNull    android.widget.LinearLayout rootView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker primaryView,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton actionView,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker secondaryView,
                             @NonNull    android.widget.TextView labelView,
                             @NonNull    com.ub.onlinetours.views.wheelpicker.WheelPicker tertiaryView) {
        this.variant = 0;
        this.rootView = rootView;
        this.iconView = iconView;
        this.primaryView = primaryView;
        this.actionView = actionView;
        this.secondaryView = secondaryView;
        this.labelView = labelView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Variant 2: the first parameter is the ConstraintLayout root and is stored in iconView, while
     * rootView gets an inner LinearLayout. getRoot relies on this swap.
     */
    public MultiStateBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout iconView,
                             @NonNull    de.hdodenhof.circleimageview.CircleImageView primaryView,
                             @NonNull    android.widget.TextView labelView,
                             @NonNull    android.widget.LinearLayout rootView,
                             @NonNull    android.widget.TextView secondaryView,
                             @NonNull    android.widget.TextView tertiaryView,
                             @NonNull    android.widget.TextView actionView) {
        this.variant = 2;
        this.iconView = iconView;
        this.primaryView = primaryView;
        this.labelView = labelView;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.actionView = actionView;
    }

    /**
     * Variant 1 is the layout that bind creates.
     */
    public MultiStateBinding(@NonNull    android.widget.FrameLayout rootView,
                             @NonNull    android.widget.TextView labelView,
                             @NonNull    android.widget.TextView primaryView,
                             @NonNull    com.ub.onlinetours.views.buttons.OLTButton actionView,
                             @NonNull    android.widget.ImageView iconView,
                             @NonNull    android.widget.TextView secondaryView,
                             @NonNull    android.widget.TextView tertiaryView) {
        this.variant = 1;
        this.rootView = rootView;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Builds variant 1 from a FrameLayout root. Ids are checked in ascending order, and the first
     * null lookup is named in the NullPointerException. The content frame and the space must be
     * present as well, though only seven views reach the constructor.
     */
    @NonNull
    public static MultiStateBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = 2131362076;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131362083;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = 2131362365;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362366;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131362367;
            OLTButton actionButton = (OLTButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362368;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362369;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131362370;
            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // Arguments follow the variant 1 constructor order: label, primary, action, icon,
            // secondary, tertiary.
            return new MultiStateBinding((FrameLayout) rootView, labelText, primaryText, actionButton, iconImage,
                    secondaryText, tertiaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each case casts to the root type that its constructor accepted. Variant 6 and any
        // unknown value fall to default, so rootView must hold a FrameLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (ConstraintLayout) iconView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
