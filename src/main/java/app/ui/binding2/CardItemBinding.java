package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import B0.ViewBinding;

/**
 * A class to hold the references of all views in a layout xml
 *
 * This is a view binding class
 * <p>it is a good practice to use this in place of reference to views
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * The CardView is the layout root and is what getRoot returns.
     */
    public final CardView rootView;
    public final ImageView image;
    public final TextView title;

    /**
     * References are stored as given; nothing is checked or looked up here.
     */
    public CardItemBinding(
            CardView rootView,
            ImageView image,
            TextView title
    ) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    /**
     * to allow the holder to have the rootview property
     *
     * @return the rootview
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
