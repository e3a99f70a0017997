/*
 * Moxy view command, run once and then dropped from the view state, that calls either
 * onShowReviews or onOpenHotelMap; the constructor's argument order picks which.
 */
package com.ub.onlinetours.ui.hoteloverview;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;

public final class ShowReviewsCommand extends ViewCommand {
    // 0: show reviews, 1: open hotel map
    public final int kind;
    public final Integer number;
    public final String text;

    /**
     * Text first means kind 0; a call with two bare null literals matches both constructors and
     * does not compile without a cast.
     */
    public ShowReviewsCommand(String text, Integer number) {
        super("onShowReviews", OneExecutionStateStrategy.class);
        this.kind = 0;
        this.text = text;
        this.number = number;
    }

    public ShowReviewsCommand(Integer number, String text) {
        super("onOpenHotelMap", OneExecutionStateStrategy.class);
        this.kind = 1;
        this.number = number;
        this.text = text;
    }

    @Override
    public final void apply(MvpView view) {
        switch (kind) {
            case 0:
                ((HotelOverviewView) view).onShowReviews(this.text, this.number);
                return;
            // Every kind other than 0 casts the view to HotelSearchView.
            default:
                ((HotelSearchView) view).onOpenHotelMap(this.number, this.text);
                return;
        }
    }
}
