/*
 * Carries one list to one of many view types, with an integer classId choosing the Moxy tag, the
 * strategy and the view method that apply calls. The two constructors use separate tag and
 * strategy tables: the (List, int) one and the (int, ArrayList) one, whose tables name ids 5 and
 * 7.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.SavedTouristsView;
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsView;
import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import com.ub.onlinetours.ui.orders.presenter.OrdersView;
import com.ub.onlinetours.ui.searchparams.interfaces.IDepartureView;
import com.ub.onlinetours.ui.searchparams.interfaces.ITouristsView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class IAddReview$$State$UpdateCommand extends ViewCommand {
  public final int classId;

  public final List items;

  public IAddReview$$State$UpdateCommand(List items, int classId) {
    super(firstTag(classId), firstStrategy(classId));
    this.classId = classId;

    this.items = items;
  }

  /**
   * Ids 0, 2, 5 and 7 fall to the default "update"; for example id 0 gets the tag update with
   * OneExecutionStateStrategy.
   */
  private static String firstTag(int classId) {
    switch(classId) {
      case 1: return "onLoadTourists";
      case 3: return "update";
      case 4: return "onUploadBanners";
      case 6: return "openNumberPhone";
      case 8: return "updateDataArchive";
      case 9: return "updateDataNotArchive";
      case 10: return "onUpdateDepartureList";
      case 11: return "setAgeList";
      case 12: return "openNumberPhone";
      case 13: return "update";
      default: return "update";
    }
  }

  /**
   * Only id 1 (onLoadTourists) is queued with AddToEndSingleStrategy, so it replaces earlier
   * commands with the same tag and is replayed on attach; every other id runs once.
   */
  private static Class<? extends StateStrategy> firstStrategy(int classId) {
    switch(classId) {
      case 1: return AddToEndSingleStrategy.class;
      default: return OneExecutionStateStrategy.class;
    }
  }

  public IAddReview$$State$UpdateCommand(int classId, ArrayList items) {
    super(secondTag(classId), secondStrategy(classId));
    this.classId = classId;

    this.items = items;
  }

  /**
   * Ids 5 and 7 are named; any other id, such as 2, gets onUpdateSelectedFilters, which is the
   * method apply calls for id 2.
   */
  private static String secondTag(int classId) {
    switch(classId) {
      case 5: return "onUploadCollection";
      case 7: return "update";
      default: return "onUpdateSelectedFilters";
    }
  }

  /**
   * Trace: id 2 gives tag onUpdateSelectedFilters with AddToEndSingleStrategy, so the latest
   * filter list is kept for views that attach later; ids 5 and 7 run once.
   */
  private static Class<? extends StateStrategy> secondStrategy(int classId) {
    switch(classId) {
      case 5: return OneExecutionStateStrategy.class;
      case 7: return OneExecutionStateStrategy.class;
      default: return AddToEndSingleStrategy.class;
    }
  }

  @Override
  public final void apply(MvpView view) {
    // The id must match the attached view's type, and for ids 2 and 5 items must be an ArrayList,
    // or the cast throws ClassCastException. Any id above 12 reaches
    // CancellationBookingView.update.
    switch(classId) {
      case 0: ((IAddReview) view).update(items); break;
      case 1: ((SavedTouristsView) view).onLoadTourists(items); break;
      case 2: ((IHotelSearchFilterView) view).onUpdateSelectedFilters((ArrayList) items); break;
      case 3: ((TalnoTroDetailsView) view).update(items); break;
      case 4: ((ITourDataView) view).onUploadBanners(items); break;
      case 5: ((ITourDataView) view).onUploadCollection((ArrayList) items); break;
      case 6: ((OrderDetailsView) view).openNumberPhone(items); break;
      case 7: ((OrderDetailsView) view).update(items); break;
      case 8: ((OrdersView) view).updateDataArchive(items); break;
      case 9: ((OrdersView) view).updateDataNotArchive(items); break;
      case 10: ((IDepartureView) view).onUpdateDepartureList(items); break;
      case 11: ((ITouristsView) view).setAgeList(items); break;
      case 12: ((ToursGroupView) view).openNumberPhone(items); break;
      default: ((CancellationBookingView) view).update(items); break;
    }
  }
}
