/*
 * Holds the views of several filter and list layouts in one class. kind records which layout
 * produced the binding, and getRoot casts the stored root to that layout's type. Constructors that
 * take kind from the caller serve kinds that share a signature; the others fix kind at 5, 8 or 11.
 * inflate builds kind 10 from the rv_filter_type_range layout, checking nine children and keeping
 * four. The three Object fields hold different widget types per kind, so readers must cast by
 * kind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.SearchHistoryTitleView;
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import androidx.viewbinding.ViewBindings;

public final class RangeFilterBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root view.
    public final int kind;
    public final ViewGroup rootView;
    public final View toolbar;
    /**
     * Holds a CrystalRangeSeekbar in kind 10, the CardView root in kind 5, and a TextView in kinds
     * 8 and 11.
     */
    public final Object addCarReser;
    public final Object bibalTool;
    public final Object detailView;

    /**
     * Here the caller chooses kind. It must match the root type that getRoot casts to, such as
     * FrameLayout for kind 0 or ConstraintLayout for kind 1, or getRoot throws ClassCastException.
     */
    public RangeFilterBinding(ViewGroup rootView, View toolbar, View addCarReser, View bibalTool, View detailView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
        this.bibalTool = bibalTool;
        this.detailView = detailView;
    }

    public RangeFilterBinding(ViewGroup rootView, View bibalTool, ImageView detailView, TextView toolbar, TextView addCarReser, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.detailView = detailView;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
    }

    public RangeFilterBinding(ViewGroup rootView, Object addCarReser, Object bibalTool, Object detailView, TextView toolbar, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.addCarReser = addCarReser;
        this.bibalTool = bibalTool;
        this.detailView = detailView;
        this.toolbar = toolbar;
    }

    /**
     * Accepts only a LinearLayout root, which fits the kinds that getRoot treats as LinearLayout:
     * 4, 6 and 10.
     */
    public RangeFilterBinding(LinearLayout rootView, Object bibalTool, TextView toolbar, TextView addCarReser, View detailView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
        this.detailView = detailView;
    }

    /**
     * Kind 5 keeps a FrameLayout in rootView, but getRoot returns the CardView held in addCarReser
     * instead.
     */
    public RangeFilterBinding(CardView addCarReser, ImageView bibalTool, SearchHistoryTitleView detailView, FrameLayout rootView, TextView toolbar) {
        this.kind = 5;
        this.addCarReser = addCarReser;
        this.bibalTool = bibalTool;
        this.detailView = detailView;
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Kind 11 has no case in getRoot, so it falls through to the default ConstraintLayout cast,
     * which matches this root.
     */
    public RangeFilterBinding(ConstraintLayout rootView, ImageView detailView, TextView toolbar, TextView addCarReser, TextView bibalTool) {
        this.kind = 11;
        this.rootView = rootView;
        this.detailView = detailView;
        this.toolbar = toolbar;
        this.addCarReser = addCarReser;
        this.bibalTool = bibalTool;
    }

    public RangeFilterBinding(FrameLayout rootView, TextView toolbar, RecyclerView bibalTool, RecyclerView detailView, TextView addCarReser) {
        this.kind = 8;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bibalTool = bibalTool;
        this.detailView = detailView;
        this.addCarReser = addCarReser;
    }

    /**
     * Inflates against container only for layout params and never attaches the result. Lookups
     * nest in order, with i on the ID being tried, so the exception names the first missing view.
     * For example, if et_filter_start_price is absent, i holds R.id.et_filter_start_price when the
     * throw runs.
     */
    public static RangeFilterBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.rv_filter_type_range, container, false);
        int i = R.id.countHeader;
        // countHeader, dateHeader, from_area, to_area and tours_date_area must exist but are not
        // stored.
        if (((TextView) ViewBindings.findChildViewById(root, R.id.countHeader)) != null) {
            i = R.id.crs_cost_seekbar;
            CrystalRangeSeekbar rangeSeekbar = (CrystalRangeSeekbar) ViewBindings.findChildViewById(root, R.id.crs_cost_seekbar);
            if (rangeSeekbar != null) {
                i = R.id.dateHeader;
                if (((TextView) ViewBindings.findChildViewById(root, R.id.dateHeader)) != null) {
                    i = R.id.et_filter_end_price;
                    EditText firstInput = (EditText) ViewBindings.findChildViewById(root, R.id.et_filter_end_price);
                    if (firstInput != null) {
                        i = R.id.et_filter_start_price;
                        EditText secondInput = (EditText) ViewBindings.findChildViewById(root, R.id.et_filter_start_price);
                        if (secondInput != null) {
                            i = R.id.from_area;
                            if (((MaterialCardView) ViewBindings.findChildViewById(root, R.id.from_area)) != null) {
                                i = R.id.title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                if (titleView != null) {
                                    i = R.id.to_area;
                                    if (((MaterialCardView) ViewBindings.findChildViewById(root, R.id.to_area)) != null) {
                                        i = R.id.tours_date_area;
                                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.tours_date_area)) != null) {
                                            // The Object and ViewGroup casts select the
                                            // constructor with Object parameters, since the other
                                            // six-argument constructors require View or
                                            // LinearLayout arguments. The seekbar, end price input
                                            // and start price input become addCarReser, bibalTool
                                            // and detailView; title becomes toolbar; kind is 10.
                                            return new RangeFilterBinding((ViewGroup) (LinearLayout) root, (Object) rangeSeekbar, (Object) firstInput, (Object) secondInput, titleView, 10);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Each case names the root type its layout uses, and a kind whose root has a different
        // type fails here with ClassCastException. For example, kind 10 from inflate stores a
        // LinearLayout and takes the LinearLayout branch.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (CardView) this.addCarReser;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (FrameLayout) this.rootView;
            case 9:
                return (FrameLayout) this.rootView;
            case 10:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
