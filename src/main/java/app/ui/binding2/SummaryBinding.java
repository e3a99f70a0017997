/*
 * Binds the block_flight_city layout: a ConstraintLayout root with four TextViews kept in fields.
 * inflate creates the view, optionally adds it to parent, and calls bind. bind looks up seven ids
 * in a fixed order and stops at the first one missing with an exception naming it. bind always
 * builds variant 1, while the public constructor takes variant from its caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class SummaryBinding implements ViewBinding {
    /**
     * 1 for bindings made by bind; otherwise whatever value the constructor's caller passes,
     * unchecked.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView secondText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView thirdText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fourthText;

    public SummaryBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                          @NonNull    android.widget.TextView firstText,
                          @NonNull    android.widget.TextView secondText,
                          @NonNull    android.widget.TextView thirdText,
                          @NonNull    android.widget.TextView fourthText,
                          int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {

        int id;
        // id is written before each lookup, so a break out of this block leaves it naming the
        // first view not found.
        missingId:
        {
            // Lookups run in the order written, so a layout missing both arrow and date reports
            // arrow.
            id = R.id.arrow;
            ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.baggage;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.country_from;
            TextView textDateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDateFrom == null) {
                break missingId;
            }

            id = R.id.country_to;
            TextView textDateTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDateTo == null) {
                break missingId;
            }

            id = R.id.date;
            TextView textPerson = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPerson == null) {
                break missingId;
            }

            id = R.id.flight;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView endImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            // The views found under country_from, country_to, date and flight go to firstText
            // through fourthText in that order; the root must be a ConstraintLayout.
            return new SummaryBinding((ConstraintLayout) rootView, textDateFrom, textDateTo, textPerson,
                    textTitle, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the id's full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_flight_city, parent, false);
    // True needs a non-null parent; the view is attached before bind runs, so a missing id throws
    // after parent already holds the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
