package com.ub.onlinetours.ui.hotelgallery;

import com.ub.onlinetours.ui.auth.interfaces.IAuthView$$State$OnGetCodeCommand;
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.reviews.ReviewsView$$State$OnCalreRioLoadedCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards each call to all attached views and records it in viewCommands, so a view that attaches
 * later gets it replayed according to the command's strategy.
 */
public final class HotelGalleryView$$State extends MvpViewState implements HotelGalleryView {
  @Override
  public final void onGalleryLoad(HotelGalleryViewModel model) {
    MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(
        model);
    // beforeApply runs even with no view attached, so the command is queued for a view that
    // attaches later.
    viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelGalleryView) iterator.next()).onGalleryLoad(model);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void onShowBottomPanelProgress() {
    // OneExecutionStateStrategy means the command is delivered once and not replayed to views that
    // attach later.
    IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(29, OneExecutionStateStrategy.class, "onShowBottomPanelProgress");
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelGalleryView) iterator.next()).onShowBottomPanelProgress();
      }
      // afterApply runs only after delivery, which lets this one-shot command leave the queue.
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void onCalreRioLoaded(CalreRio calreRio) {
    ReviewsView$$State$OnCalreRioLoadedCommand command = new ReviewsView$$State$OnCalreRioLoadedCommand(calreRio, 1);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelGalleryView) iterator.next()).onCalreRioLoaded(calreRio);
      }
      this.viewCommands.afterApply(command);
    }
  }
}
