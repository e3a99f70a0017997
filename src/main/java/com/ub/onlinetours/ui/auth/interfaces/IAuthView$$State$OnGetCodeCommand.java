/*
 * Replays queued argument-less view calls for several Moxy view states through one command type,
 * picking the method by a numeric id. Each view state passes its own id, strategy and tag. Later,
 * apply casts the view to the interface that id belongs to.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.SavedTouristsView;
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView;
import com.ub.onlinetours.ui.booking.interfaces.BookingView;
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Shared command for argument-less view methods; commandId selects the view method to call.
 */
public final class IAuthView$$State$OnGetCodeCommand extends ViewCommand {
    /**
     * Ids 0 and 7 to 12 target IAuthView, 1 to 6 target IAddChangeView, and 13 to 17 target
     * IMergeView. Id 18 targets SavedTouristsView, 19 to 21 target TouristPassportFieldView, and
     * 22 to 28 target BookingView.
     */
    public final int commandId;

    public IAuthView$$State$OnGetCodeCommand(int id, Class<? extends StateStrategy> strategy, String tag) {
        // The tag and strategy go to ViewCommand, and Moxy's strategies use them to keep or remove
        // this command in the queue.
        super(tag, strategy);
        this.commandId = id;
    }

    @Override
    public void apply(MvpView view) {
        // The cast must match the view the id belongs to; for example, id 14 applied to an
        // IAuthView throws ClassCastException.
        switch (commandId) {
            case 0: ((IAuthView) view).onGetCode(); break;
            case 1: ((IAddChangeView) view).onBlockCode(); break;
            case 2: ((IAddChangeView) view).onGetCode(); break;
            case 3: ((IAddChangeView) view).onHideProgressDialog(); break;
            case 4: ((IAddChangeView) view).onMerge(); break;
            case 5: ((IAddChangeView) view).onResendCode(); break;
            case 6: ((IAddChangeView) view).onShowProgressDialog(); break;
            case 7: ((IAuthView) view).onAlreadyRegistered(); break;
            case 8: ((IAuthView) view).onBlockCode(); break;
            case 9: ((IAuthView) view).onConfirmCode(); break;
            case 10: ((IAuthView) view).onHideProgressDialog(); break;
            case 11: ((IAuthView) view).onResendCode(); break;
            case 12: ((IAuthView) view).onShowProgressDialog(); break;
            case 13: ((IMergeView) view).onBlockCode(); break;
            case 14: ((IMergeView) view).onConfirmCode(); break;
            case 15: ((IMergeView) view).onHideProgressDialog(); break;
            case 16: ((IMergeView) view).onResendCode(); break;
            case 17: ((IMergeView) view).onShowProgressDialog(); break;
            case 18: ((SavedTouristsView) view).onHideProgressDialog(); break;
            case 19: ((TouristPassportFieldView) view).onHideProgressDialog(); break;
            case 20: ((TouristPassportFieldView) view).onShowProgressDialog(); break;
            case 21: ((TouristPassportFieldView) view).sendEventClickSavedTouristScreen(); break;
            case 22: ((BookingView) view).onHideLoader(); break;
            case 23: ((BookingView) view).onHideProgressDialog(); break;
            case 24: ((BookingView) view).onShowLoader(); break;
            case 25: ((BookingView) view).onShowProgressDialog(); break;
            case 26: ((BookingView) view).onUpdateAdapter(); break;
            case 27: ((BookingView) view).showErrorDialog(); break;
            case 28: ((BookingView) view).showNotification(); break;
            // Any id not listed, such as 29 or -1, falls through to
            // HotelGalleryView.onShowBottomPanelProgress.
            default: ((HotelGalleryView) view).onShowBottomPanelProgress(); break;
        }
    }
}
