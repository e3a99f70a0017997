/*
 * Binds the otp_form layout: a ConstraintLayout root with five TextViews, an OtpTextView, an inner
 * ConstraintLayout and a ShimmerFrameLayout. inflate creates the view detached, optionally adds it
 * to parent, and then calls bind. bind looks up ten children by id in a fixed order and stops at
 * the first missing one with an exception naming it. The constructor stores the views in final
 * fields for direct access, and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.views.otp.OtpTextView;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ub.onlinetours.R;

public final class OtpFormBinding implements ViewBinding {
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

    @androidx.annotation.NonNull
    public final    com.ub.onlinetours.views.otp.OtpTextView otpTextView;

    /**
     * Receives the view with id send_info, passed in as the constructor's constraintLayout
     * argument.
     */
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout innerLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fifthText;

    @androidx.annotation.NonNull
    public final    com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;

    /**
     * The parameter constraintLayout is stored as innerLayout. The argument order here must match
     * bind's call, since five parameters share the TextView type and a swapped order would still
     * compile.
     */
    public OtpFormBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                          @NonNull    android.widget.TextView firstText,
                          @NonNull    android.widget.TextView secondText,
                          @NonNull    android.widget.TextView thirdText,
                          @NonNull    android.widget.TextView fourthText,
                          @NonNull    com.ub.onlinetours.views.otp.OtpTextView otpTextView,
                          @NonNull    androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                          @NonNull    android.widget.TextView fifthText,
                          @NonNull    com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.otpTextView = otpTextView;
        this.innerLayout = constraintLayout;
        this.fifthText = fifthText;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OtpFormBinding bind(@NonNull View rootView) {

        int id;
        // Each step writes its id before the lookup, so a break leaves id naming the first missing
        // view, and no later lookup is attempted.
        missingId:
        {
            id = R.id.first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text2;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text2;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text2;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The lookup order decides which id is reported when several are missing: a layout
            // lacking both progress_bar and otp_text_view reports progress_bar.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.inflated_loading_layout;
            FrameLayout inflatedLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (inflatedLoadingLayout == null) {
                break missingId;
            }

            id = R.id.otp_text_view;
            OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpTextView == null) {
                break missingId;
            }

            id = R.id.send_info;
            ConstraintLayout sendInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendInfo == null) {
                break missingId;
            }

            id = R.id.fifth_text;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout top element; the inner send_info layout
            // goes into the innerLayout slot.
            return new OtpFormBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText,
                    otpTextView, sendInfo, fifthText, shimmerViewContainer);
        }
        // getResourceName gives the id's full resource name for the message; NullPointerException
        // is unchecked, so callers need no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static OtpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_form, parent, false);
    // True requires a non-null parent; the view is added before bind runs, so a lookup failure
    // happens after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
