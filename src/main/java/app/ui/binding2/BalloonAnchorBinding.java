/*
 * Holds the root view of a balloon anchor layout and returns it through getRoot, where kind picks
 * the cast applied. Kinds 0 and 1 come from the card constructor and expect a MaterialCardView;
 * the overlay constructor fixes kind at 2.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import androidx.viewbinding.ViewBinding;

public final class BalloonAnchorBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root view's type.
    public final int kind;
    public final View overlayAnchorView;

    public BalloonAnchorBinding(MaterialCardView overlayAnchorView, ImageView imgViolationInputTypeArrow, TextView edtViolationInputType, int kind) {
        this.kind = kind;
        this.overlayAnchorView = overlayAnchorView;
    }

    /**
     * Fixes kind at 2, so getRoot takes its default branch and casts the stored view to
     * BalloonAnchorOverlayView.
     */
    public BalloonAnchorBinding(BalloonAnchorOverlayView overlayAnchorView, BalloonAnchorOverlayView toolbar) {
        this.kind = 2;
        this.overlayAnchorView = overlayAnchorView;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return (MaterialCardView) this.overlayAnchorView;
            case 1:
                return (MaterialCardView) this.overlayAnchorView;
            default:
                return (BalloonAnchorOverlayView) this.overlayAnchorView;
        }
    }
}
