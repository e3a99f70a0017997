/*
 * Binds the rv_hotel_page_alerts layout: an alert row with an icon, a title and a subtitle under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * three children and builds the holder with the root used twice, once as rootView and once as
 * itemAlertContainer. Two constructors take the same argument types in different orders and are
 * told apart by classId, which getRoot ignores.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

public final class RvHotelPageAlertsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivAlertsIcon;

    /**
     * When built by bind, this is the same object as rootView, because bind passes the root for
     * both arguments.
     */
    public final ConstraintLayout itemAlertContainer;

    public final TextView tvOrderDetailAlertsTitle;

    public final TextView tvOrderDetailsAlertsSubtitle;

    /**
     * 0 from the constructor that takes itemAlertContainer second, 1 from the one that takes
     * ivAlertsIcon second.
     */
    public final int classId;

    /**
     * Overload resolution picks this constructor when the second argument's static type is
     * ConstraintLayout; bind's call matches it, so bound instances carry classId 0.
     */
    public RvHotelPageAlertsBinding(ConstraintLayout rootView, ConstraintLayout itemAlertContainer,
                                     ImageView ivAlertsIcon, TextView tvOrderDetailAlertsTitle,
                                     TextView tvOrderDetailsAlertsSubtitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.itemAlertContainer = itemAlertContainer;
        this.ivAlertsIcon = ivAlertsIcon;
        this.tvOrderDetailAlertsTitle = tvOrderDetailAlertsTitle;
        this.tvOrderDetailsAlertsSubtitle = tvOrderDetailsAlertsSubtitle;
    }

    /**
     * Chosen when the second argument's static type is ImageView; it stores the same fields as the
     * other constructor but sets classId to 1.
     */
    public RvHotelPageAlertsBinding(ConstraintLayout rootView, ImageView ivAlertsIcon,
                                    ConstraintLayout itemAlertContainer, TextView tvOrderDetailAlertsTitle,
                                    TextView tvOrderDetailsAlertsSubtitle) {
        this.classId = 1;
        this.rootView = rootView;
        this.ivAlertsIcon = ivAlertsIcon;
        this.itemAlertContainer = itemAlertContainer;
        this.tvOrderDetailAlertsTitle = tvOrderDetailAlertsTitle;
        this.tvOrderDetailsAlertsSubtitle = tvOrderDetailsAlertsSubtitle;
    }

    @Override
    public View getRoot() {
        // Both branches return rootView, so either classId gives the same root.
        switch (classId) {
            default:
                return rootView;
            case 1:
                return rootView;
        }
    }

    /**
     * This is the only inflate overload here, and it carries no nullability annotations. The root
     * is inflated without being attached and is added by hand only when attachToParent is true,
     * which then needs a non-null parent.
     */
    public static RvHotelPageAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_hotel_page_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvHotelPageAlertsBinding bind(View rootView) {
        int id;
        // Lookups run icon, then title, then subtitle, and id is set before each one, so the error
        // names the first of these that is missing; itemAlertContainer is not looked up because it
        // is the root itself.
        missingId: {
            id = R.id.iv_alerts_icon;
            // The explicit cast makes the ImageView type checked here; a view of another class
            // under this id throws ClassCastException, not the missing-id error.
            ImageView ivAlertsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlertsIcon == null) {
                break missingId;
            }

            id = R.id.tv_order_detail_alerts_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_order_details_alerts_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; it is cast once and then passed as both
            // rootView and itemAlertContainer.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new RvHotelPageAlertsBinding(root, root, ivAlertsIcon, title, subtitle);
        }
        // getResourceName gives the failing id as package:type/name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
