/*
 * Keeps the suspended state of HotelSearchPresenter.searchResultOnce, a cached presenter, across
 * suspension points.
 */
package app.hotelsearch.coroutines;

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter;

import kotlin.coroutines.Continuation;

public final class SearchOnceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public HotelSearchPresenter cachedPresenter;
   public Object result;
   public int label;
   public final HotelSearchPresenter presenter;

   public SearchOnceContinuation(HotelSearchPresenter presenter, Continuation continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling searchResultOnce again with this object.
      this.label |= Integer.MIN_VALUE;
      return this.presenter.searchResultOnce(this);
   }
}
