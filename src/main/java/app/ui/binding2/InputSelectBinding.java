package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputSelect;

/**
 * A class to hold the references of all views in a layout xml
 *
 * This is a view binding class
 * <p>it is a good practice to use this in place of reference to views
 */
public final class InputSelectBinding implements ViewBinding {
    // layout variant; every variant has the same root
    public final int kind;
    /**
     * Also the value getRoot returns for every kind.
     */
    public final ConstraintLayout rootView;
    public final InputSelect select;

    /**
     * kind is stored as given; no range is checked.
     */
    public InputSelectBinding(ConstraintLayout rootView, InputSelect select, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.select = select;
    }

    /**
     * to allow the holder to have the rootview property
     *
     * @return the rootview
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        // Every kind returns the same rootView, so kind does not change the result.
        switch (kind) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
