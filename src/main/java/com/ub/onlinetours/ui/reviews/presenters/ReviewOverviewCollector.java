/*
 * Takes values emitted by a Kotlin flow and turns them into calls on the ReviewOverviewPresenter's
 * view state. The kind chosen at construction decides how every value is cast, so an instance must
 * be attached to a flow of the matching element type. Each emit runs synchronously and returns
 * Unit.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import com.ub.onlinetours.ui.reviews.models.ReviewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.mvp.commands3.CalreRioView;
import app.favorites.OfferState;

public final class ReviewOverviewCollector implements FlowCollector {
    public final int kind;
    public final ReviewOverviewPresenter presenter;

    public ReviewOverviewCollector(ReviewOverviewPresenter reviewOverviewPresenter, int i) {
        this.kind = i;
        this.presenter = reviewOverviewPresenter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ReviewOverviewPresenter reviewOverviewPresenter = this.presenter;
        // kind 0 collects the loaded review, any other kind the ticket offer state
        switch (i) {
            case 0:
                ReviewModel reviewModel = (ReviewModel) obj;
                // A null review leaves the view untouched and asks the presenter to fetch reviews
                // again instead.
                if (reviewModel == null) {
                    reviewOverviewPresenter.getReviewsById();
                } else {
                    reviewOverviewPresenter.getViewState().updateReview(reviewModel);
                    reviewOverviewPresenter.getViewState().setShimmer(false);
                }
                return unit;
            default:
                // A collector of this kind given a non-null value that is not an OfferState throws
                // ClassCastException here.
                OfferState offerState = (OfferState) obj;
                boolean loading = offerState.isLoading;
                if (loading) {
                    ((CalreRioView) reviewOverviewPresenter.getViewState()).onShowBottomPanelProgress();
                }
                // Loading and ended are checked separately, so a state with both set shows the
                // progress and then delivers the offer.
                if (offerState.ended) {
                    ((CalreRioView) reviewOverviewPresenter.getViewState()).onCalreRioLoaded(offerState.offer);
                }
                return unit;
        }
    }
}
