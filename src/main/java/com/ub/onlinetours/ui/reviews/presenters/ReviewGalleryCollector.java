/*
 * Flow collector for ReviewGalleryPresenter whose id picks what it handles. With id 0, each
 * emitted list is mapped by toGalleryViewModel and pushed to the view state as an update; with any
 * other id, each value is read as an OfferState.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.ub.onlinetours.ui.reviews.interfaces.ReviewGalleryView;

import app.favorites.OfferState;

public final class ReviewGalleryCollector implements FlowCollector {
    public final int id;
    public final ReviewGalleryPresenter presenter;

    public ReviewGalleryCollector(ReviewGalleryPresenter reviewGalleryPresenter, int i) {
        this.id = i;
        this.presenter = reviewGalleryPresenter;
    }

    public final Object emit(Object it, Continuation continuation) {
        switch (this.id) {
            case 0:
                this.presenter.getViewState().update(this.presenter.toGalleryViewModel((List) it));
                return Unit.INSTANCE;
            default:
                OfferState state = (OfferState) it;
                // The two checks are independent: a state that is both loading and ended shows
                // bottom-panel progress and then configures the panel in the same emit.
                if (state.isLoading()) {
                    ((ReviewGalleryView) this.presenter.getViewState()).onShowBottomPanelProgress();
                }
                if (state.getEnded()) {
                    ((ReviewGalleryView) this.presenter.getViewState()).configBottomPanel(state.getOffer());
                }
                return Unit.INSTANCE;
        }
    }
}
