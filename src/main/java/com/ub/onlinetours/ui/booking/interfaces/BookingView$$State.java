package com.ub.onlinetours.ui.booking.interfaces;

import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.booking.models.PayScreenData;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for BookingView: each view call is queued as one command under its strategy before the attached
 * views get it, so a view that attaches later sees the calls its strategy keeps.
 */
public final class BookingView$$State extends MvpViewState<BookingView> implements BookingView {

  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<BookingView> call) {
    ViewCallCommand<BookingView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (BookingView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void onHideLoader() {
    run("onHideLoader", AddToEndSingleStrategy.class, BookingView::onHideLoader);
  }

  @Override
  public final void onHideProgressDialog() {
    // OneExecutionStateStrategy runs this once and does not replay it after that.
    run("onHideProgressDialog", OneExecutionStateStrategy.class, BookingView::onHideProgressDialog);
  }

  @Override
  public final void onShowLoader() {
    // AddToEndSingleStrategy keeps only the latest call per tag, moved to the end of the queue.
    run("onShowLoader", AddToEndSingleStrategy.class, BookingView::onShowLoader);
  }

  @Override
  public final void onShowProgressDialog() {
    run("onShowProgressDialog", OneExecutionStateStrategy.class, BookingView::onShowProgressDialog);
  }

  @Override
  public final void onUpdateAdapter() {
    run("onUpdateAdapter", AddToEndSingleStrategy.class, BookingView::onUpdateAdapter);
  }

  @Override
  public final void openCloudPayment(PayScreenData data, String publicId) {
    run("openCloudPayment", OneExecutionStateStrategy.class, view -> view.openCloudPayment(data, publicId));
  }

  @Override
  public final void openPaymentWebView(Integer orderId, String htmlText, String description) {
    run("openPaymentWebView", OneExecutionStateStrategy.class, view -> view.openPaymentWebView(orderId, htmlText, description));
  }

  @Override
  public final void setAgreementBlock(AgreementDataViewModel data) {
    run("setAgreementBlock", AddToEndSingleStrategy.class, view -> view.setAgreementBlock(data));
  }

  @Override
  public final void setOrderIdForLandTours(String orderId) {
    run("setOrderIdForLandTours", AddToEndSingleStrategy.class, view -> view.setOrderIdForLandTours(orderId));
  }

  @Override
  public final void showErrorDialog() {
    // The tag "showErrorDialog" keeps only the latest no-argument error call for replay.
    run("showErrorDialog", AddToEndSingleStrategy.class, view -> view.showErrorDialog());
  }

  @Override
  public final void showErrorDialog(String description) {
    run("showErrorDialog", AddToEndSingleStrategy.class, view -> view.showErrorDialog(description));
  }

  @Override
  public final void showNotification() {
    run("showNotification", AddToEndSingleStrategy.class, BookingView::showNotification);
  }

  @Override
  public final void showSnackBarNotification(String title, String message) {
    run("showSnackBarNotification", SkipStrategy.class, view -> view.showSnackBarNotification(title, message));
  }

  /**
   * The counter is passed only to the views attached now; no command keeps it for later ones.
   */
  @Override
  public final void updateFavoritesCounter(int count) {
    for (BookingView view : this.views) {
      view.updateFavoritesCounter(count);
    }
  }
}
