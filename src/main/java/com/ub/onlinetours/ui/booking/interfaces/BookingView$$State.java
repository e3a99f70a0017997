package com.ub.onlinetours.ui.booking.interfaces;

import com.ub.onlinetours.ui.auth.interfaces.IAuthView$$State$OnGetCodeCommand;
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.booking.models.PayScreenData;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView$$State$SetTitleCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView$$State$OpenPaymentWebViewCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method here follows the same order: record the command, return if no view is attached,
 * forward it to each attached view, then call afterApply.
 */
public final class BookingView$$State extends MvpViewState
  implements BookingView
{
  public final void onHideLoader()
  {
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(22, AddToEndSingleStrategy.class, "onHideLoader");
    // The command must be recorded before the attached-view check, so a call made while the screen
    // is detached is still replayed when a view attaches.
    this.viewCommands.beforeApply(command);
    // Returning here skips afterApply, so the command stays queued until a view attaches.
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.onHideLoader();
    }
    // afterApply runs only after every view has received the call, which lets the strategy drop
    // commands that must run only once.
    this.viewCommands.afterApply(command);
  }

  public final void onHideProgressDialog()
  {
    // OneExecutionStateStrategy runs this once and does not replay it after that. A later reattach
    // does not close the dialog again.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(23, OneExecutionStateStrategy.class, "onHideProgressDialog");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.onHideProgressDialog();
    }
    this.viewCommands.afterApply(command);
  }

  public final void onShowLoader()
  {
    // AddToEndSingleStrategy keeps only the latest call per tag, moved to the end of the queue. If
    // onShowLoader and onHideLoader were both called, whichever came last is replayed last.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(24, AddToEndSingleStrategy.class, "onShowLoader");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.onShowLoader();
    }
    this.viewCommands.afterApply(command);
  }

  public final void onShowProgressDialog()
  {
    // This runs once, like onHideProgressDialog. If it is queued while detached, it runs on the
    // next attach and is then dropped.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(25, OneExecutionStateStrategy.class, "onShowProgressDialog");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.onShowProgressDialog();
    }
    this.viewCommands.afterApply(command);
  }

  public final void onUpdateAdapter()
  {
    // Only the latest onUpdateAdapter is kept, so repeated calls while detached replay as one.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(26, AddToEndSingleStrategy.class, "onUpdateAdapter");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.onUpdateAdapter();
    }
    this.viewCommands.afterApply(command);
  }

  public final void openCloudPayment(PayScreenData data, String publicId)
  {
    MainView$$State$OnSettingsLoadedCommand command = new MainView$$State$OnSettingsLoadedCommand(data, publicId);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.openCloudPayment(data, publicId);
    }
    this.viewCommands.afterApply(command);
  }

  public final void openPaymentWebView(Integer orderId, String htmlText, String description)
  {
    // The constructor takes htmlText, orderId, description, not the interface order. htmlText and
    // description are both Strings, so swapping them still compiles.
    TouristsDataView$$State$OpenPaymentWebViewCommand command = new TouristsDataView$$State$OpenPaymentWebViewCommand(htmlText, orderId, description, 1);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.openPaymentWebView(orderId, htmlText, description);
    }
    this.viewCommands.afterApply(command);
  }

  public final void setAgreementBlock(AgreementDataViewModel data)
  {
    MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(data);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.setAgreementBlock(data);
    }
    this.viewCommands.afterApply(command);
  }

  public final void setOrderIdForLandTours(String orderId)
  {
    PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(orderId, 4);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.setOrderIdForLandTours(orderId);
    }
    this.viewCommands.afterApply(command);
  }

  public final void showErrorDialog()
  {
    // The tag "showErrorDialog" keeps only the latest no-argument error call for replay.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(27, AddToEndSingleStrategy.class, "showErrorDialog");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.showErrorDialog();
    }
    this.viewCommands.afterApply(command);
  }

  public final void showErrorDialog(String description)
  {
    PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(description, 5);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.showErrorDialog(description);
    }
    this.viewCommands.afterApply(command);
  }

  public final void showNotification()
  {
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(28, AddToEndSingleStrategy.class, "showNotification");
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.showNotification();
    }
    this.viewCommands.afterApply(command);
  }

  public final void showSnackBarNotification(String title, String message)
  {
    OrderDetailsView$$State$SetTitleCommand command = new OrderDetailsView$$State$SetTitleCommand(title, message, 1);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.showSnackBarNotification(title, message);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * The counter is passed only to the views attached now; no command keeps it for later ones.
   */
  public final void updateFavoritesCounter(int count)
  {
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      BookingView view = (BookingView)iterator.next();
      view.updateFavoritesCounter(count);
    }
  }
}
