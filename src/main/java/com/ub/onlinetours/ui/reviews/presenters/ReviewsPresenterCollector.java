/*
 * Flow collector for ReviewsPresenter whose id picks the stream. With id 0 it reads OfferState
 * values and drives bottom-panel progress and the loaded offer on the view state; with any other
 * id it reads ReviewsState, maps it with ReviewsStateMapper.toViewModel and pushes the result as
 * an update.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import com.ub.onlinetours.ui.reviews.models.ReviewsState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.favorites.OfferState;

public final class ReviewsPresenterCollector implements FlowCollector {
    public final int id;
    public final ReviewsPresenter presenter;

    public ReviewsPresenterCollector(ReviewsPresenter reviewsPresenter, int i) {
        this.id = i;
        this.presenter = reviewsPresenter;
    }

    public final Object emit(Object t, Continuation continuation) {
        // The id meaning is reversed from ReviewGalleryCollector, where 0 handles the list and
        // every other id handles OfferState.
        switch (this.id) {
            case 0:
                OfferState state = (OfferState) t;
                if (state.isLoading()) {
                    this.presenter.getViewState().onShowBottomPanelProgress();
                }
                if (state.getEnded()) {
                    this.presenter.getViewState().onCalreRioLoaded(state.getOffer());
                }
                return Unit.INSTANCE;
            default:
                ReviewsState state2 = (ReviewsState) t;
                this.presenter.getViewState().update(ReviewsStateMapper.toViewModel(state2));
                return Unit.INSTANCE;
        }
    }
}
