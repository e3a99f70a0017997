/*
 * Inflates the card_frame layout and finds four child views by id, then wraps them with the
 * CardView root in one holder whose fields are final. inflate passes attachToRoot false and has no
 * attach option, so the new view is never added to parent and the caller must attach it. Each
 * lookup runs in the order written and stops at the first id it cannot find. That id's resource
 * name then goes into the thrown exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class CardFrameBinding implements ViewBinding {
    /**
     * Holds 1 for bindings made by inflate; the public constructor stores whatever value its
     * caller passes.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.cardview.widget.CardView cardView;

    @androidx.annotation.NonNull
    public final    android.widget.FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final    android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final    android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView subtitleText;

    public CardFrameBinding(@NonNull    androidx.cardview.widget.CardView cardView,
                            @NonNull    android.widget.FrameLayout frameContainer,
                            @NonNull    android.widget.ImageView imageView,
                            @NonNull    android.widget.TextView titleText,
                            @NonNull    android.widget.TextView subtitleText,
                            int variant) {
        this.variant = variant;
        this.cardView = cardView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

    @NonNull
    public static CardFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is used only to resolve layout parameters for the root; with a null parent the
        // root gets none and stays detached.
        View rootView = inflater.inflate(R.layout.card_frame, parent, false);

        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the first view that was not found.
        missingId:
        {
            id = R.id.frame_container;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casts the inflated root to CardView; a layout whose top element is another type
            // throws ClassCastException here.
            return new CardFrameBinding((CardView) rootView, frameContainer, imageView, titleText, subtitleText, 1);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
