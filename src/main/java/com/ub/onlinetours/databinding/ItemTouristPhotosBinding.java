/*
 * Binds the tourist photos row from an already created root: a LinearLayout holding the photo
 * list, the title text and a progress view. There is no inflate, so the caller inflates the layout
 * and passes its root to bind, which is the only way to build the binding.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * Views of item_tourist_photos, the tourists' photos row at the top of the reviews list: the
 * photo strip, the photo count and the link to all photos.
 */
public final class ItemTouristPhotosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView photosList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View progressView;

    private ItemTouristPhotosBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView photosList,
                                     @NonNull TextView titleText, @NonNull View progressView) {
        this.rootView = rootView;
        this.photosList = photosList;
        this.titleText = titleText;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTouristPhotosBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the first missing child breaks out with its own id
        // still in place. The message then names that view, and the views after it are never
        // looked up.
        int id;
        missingId: {
            id = R.id.photos_list;
            RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
            if (photosList == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            // Reached only when all three were found; the root must be a LinearLayout or the cast
            // throws.
            return new ItemTouristPhotosBinding((LinearLayout) rootView, photosList, titleText, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
