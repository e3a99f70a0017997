package com.ub.onlinetours.ui.hotelgallery;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.ReviewsView;

import app.mvp.commands3.ReviewGalleryView;
import app.mvp.commands3.CalreRioView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * One Moxy command class serving four view types. The variant decides which view method receives
 * the offer.
 */
public final class CalreRioViewCommand extends ViewCommand {
    // Selects the target view type and the command's tag and strategy.
    public final int variant;
    public final CalreRio calreRio;

    public CalreRioViewCommand(CalreRio calreRio, int i) {
        // Variant 2 is tagged configBottomPanel and all others onCalreRioLoaded. Only variant 3
        // runs once without replay. The rest use AddToEndSingleStrategy and stay in the view state
        // for replay.
        super(i == 2 ? "configBottomPanel" : "onCalreRioLoaded", i == 3 ? OneExecutionStateStrategy.class : AddToEndSingleStrategy.class);
        this.variant = i;
        this.calreRio = calreRio;
    }

    @Override
    public void apply(MvpView t) {
        // The default branch covers variant 3 and every unlisted value. The view is cast to the
        // type tied to the variant.
        switch (this.variant) {
            case 0:
                ((HotelGalleryView) t).onCalreRioLoaded(this.calreRio);
                return;
            case 1:
                ((ReviewsView) t).onCalreRioLoaded(this.calreRio);
                return;
            case 2:
                ((ReviewGalleryView) t).configBottomPanel(this.calreRio);
                return;
            default:
                ((CalreRioView) t).onCalreRioLoaded(this.calreRio);
                return;
        }
    }
}
