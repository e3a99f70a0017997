package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * Views of list_item_overview_expert, the expert opinion card of the hotel page.
 */
public final class ExpertOpinionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView vectorTextView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final LinearLayout reviewerContainer;

    @NonNull
    public final TextView reviewerName;

    @NonNull
    public final TextView reviewerPosition;

    @NonNull
    public final TextView reviewText;

    private ExpertOpinionBinding(@NonNull LinearLayout rootView, @NonNull TextView vectorTextView,
                                 @NonNull ImageView profileImage, @NonNull LinearLayout reviewerContainer,
                                 @NonNull TextView reviewerName, @NonNull TextView reviewerPosition,
                                 @NonNull TextView reviewText) {
        this.rootView = rootView;
        this.vectorTextView = vectorTextView;
        this.profileImage = profileImage;
        this.reviewerContainer = reviewerContainer;
        this.reviewerName = reviewerName;
        this.reviewerPosition = reviewerPosition;
        this.reviewText = reviewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpertOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        return bind(inflater.inflate(R.layout.list_item_overview_expert, parent, attachToParent));
    }

    @NonNull
    public static ExpertOpinionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vector_text_view;
            TextView vectorTextView = ViewBindings.findChildViewById(rootView, id);
            if (vectorTextView == null) break missingId;
            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) break missingId;
            id = R.id.reviewer_container;
            LinearLayout reviewerContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewerContainer == null) break missingId;
            id = R.id.reviewer_name;
            TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
            if (reviewerName == null) break missingId;
            id = R.id.reviewer_position;
            TextView reviewerPosition = ViewBindings.findChildViewById(rootView, id);
            if (reviewerPosition == null) break missingId;
            id = R.id.review_text;
            TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) break missingId;
            return new ExpertOpinionBinding((LinearLayout) rootView, vectorTextView, profileImage,
                    reviewerContainer, reviewerName, reviewerPosition, reviewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
