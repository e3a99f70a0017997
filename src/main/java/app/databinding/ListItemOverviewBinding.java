package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of list_item_overview, the common content card of the hotel page; ContentAdapter looks
 * them up and builds this binding.
 */
public final class ListItemOverviewBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /** The arrow at the end of the card. */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView description;

    /** The documents row under the description. */
    @NonNull
    public final ConstraintLayout expertContainer;

    @NonNull
    public final ImageView expertIcon;

    @NonNull
    public final TextView expertName;

    /** The card's title. */
    @NonNull
    public final TextView text;

    public ListItemOverviewBinding(@NonNull CardView rootView, @NonNull ImageView icon,
                                   @NonNull TextView description, @NonNull ConstraintLayout expertContainer,
                                   @NonNull ImageView expertIcon, @NonNull TextView expertName,
                                   @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.expertContainer = expertContainer;
        this.expertIcon = expertIcon;
        this.expertName = expertName;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
