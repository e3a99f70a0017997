/*
 * Keeps the suspended state of HotelSearchPresenter.searchResultInternal, a cached presenter and a
 * page number, between resumptions.
 */
package app.hotelsearch.coroutines;

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter;

import kotlin.coroutines.Continuation;

public final class SearchResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public HotelSearchPresenter cachedPresenter;
   public int page;
   public Object result;
   public int label;
   public final HotelSearchPresenter presenter;

   public SearchResultContinuation(HotelSearchPresenter presenter, Continuation continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters searchResultInternal with this continuation as
      // its only argument.
      this.label |= Integer.MIN_VALUE;
      return this.presenter.searchResultInternal(this);
   }
}
