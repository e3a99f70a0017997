package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Holds a root and an untyped content object. variant selects the cast getRoot applies, so it must
 * match the root's actual class.
 */
public final class ContainerBinding implements ViewBinding {
    public final ViewGroup root;

    public final Object content;

    public final int variant;

    public ContainerBinding(@NonNull final ViewGroup root, @NonNull Object content, final int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    @NonNull
    @Override
    public View getRoot() {
        // 0, 3 and 8 expect a FrameLayout, 1 and 2 a LinearLayout, 6 a CardView, and 4, 5, 7, 9
        // and any unlisted value a ConstraintLayout. A mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                return (FrameLayout)root;
            case 1:
                return (LinearLayout)root;
            case 2:
                return (LinearLayout)root;
            case 3:
                return (FrameLayout)root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout)root;
            case 6:
                return (CardView)root;
            case 7:
                return (ConstraintLayout)root;
            case 8:
                return (FrameLayout)root;
            case 9:
                return (ConstraintLayout)root;
            default:
                return (ConstraintLayout)root;
        }
    }
}
