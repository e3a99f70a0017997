/*
 * Implements ReviewFormView by wrapping each call as a Moxy command and passing it through one
 * shared queue-then-deliver routine. Most methods build a ViewCallCommand from a tag, a strategy
 * and a lambda. onFailureState and openGroupTypes instead pass ready-made command classes to the
 * same routine.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse;
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;

import java.util.List;

import app.mvp.commands3.FailureStateCommand;
import app.mvp.commands3.OpenGroupTypesCommand;
import app.mvp.commands3.ReviewFormView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;
import reviews.ReviewGalleryItem2;

/**
 * Moxy view state of the review form (ReviewFormView, the fuller name of IAddReview): each call is queued as a
 * command under its strategy, then forwarded to the attached views.
 */
public final class IAddReview$$State extends MvpViewState<ReviewFormView> implements ReviewFormView {

  /**
   * Builds the lambda command only; the overload below does the queueing, so both kinds of command
   * follow the same order.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ReviewFormView> call) {
    run(new ViewCallCommand<>(tag, strategy, call));
  }

  /**
   * beforeApply first lets the command's strategy update the queue, then each attached view gets
   * the call, then afterApply lets the strategy drop commands that must not be replayed. Without
   * beforeApply, views that attach later would not get the state.
   */
  private void run(ViewCommand<ReviewFormView> command) {
    this.viewCommands.beforeApply(command);
    // With no view attached, the queued command waits for the next attach.
    if (this.hasNotView()) {
      return;
    }
    for (ReviewFormView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void setLoader(boolean show) {
    // All setLoader calls share one tag under AddToEndSingle, so calling true then false leaves
    // only the false call queued for a view that attaches later.
    run("setLoader", AddToEndSingleStrategy.class, view -> view.setLoader(show));
  }

  @Override
  public void onSuccessState() {
    run("onSuccessState", OneExecutionStateStrategy.class, ReviewFormView::onSuccessState);
  }

  @Override
  public void onFailureState(AddReviewResponse.AddReviewResponseFailureModel failureModel) {
    // The tag and strategy of these two commands come from their own classes, not from this file.
    run(new FailureStateCommand(failureModel));
  }

  @Override
  public void openGroupTypes(List<GroupTypesResponse.GroupTypesPayload.GroupTypes> groupTypes) {
    run(new OpenGroupTypesCommand(groupTypes));
  }

  @Override
  public void updateAddReviewForm(AddReviewModel model) {
    run("updateAddReviewForm", AddToEndSingleStrategy.class, view -> view.updateAddReviewForm(model));
  }

  @Override
  public void update(List<? extends ReviewGalleryItem2> items) {
    run("update", AddToEndSingleStrategy.class, view -> view.update(items));
  }

  @Override
  public void onShowCaptcha() {
    // Captcha, dialog and counter calls run once: they reach a view attached now, or the next view
    // to attach if none is, and are not replayed.
    run("onShowCaptcha", OneExecutionStateStrategy.class, ReviewFormView::onShowCaptcha);
  }

  @Override
  public void onShowProgressDialog() {
    run("onShowProgressDialog", OneExecutionStateStrategy.class, ReviewFormView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", OneExecutionStateStrategy.class, ReviewFormView::onHideProgressDialog);
  }

  @Override
  public void updateFavoritesCounter(int count) {
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
  }
}
