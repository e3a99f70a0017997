/*
 * Keeps the suspended state of HotelSearchPresenter.setError, a cached presenter, so the method
 * can resume.
 */
package app.hotelsearch.coroutines;

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter;

import kotlin.coroutines.Continuation;

public final class SetErrorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public HotelSearchPresenter cachedPresenter;
   public Object result;
   public int label;
   public final HotelSearchPresenter presenter;

   public SetErrorContinuation(HotelSearchPresenter presenter, Continuation continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and re-enters setError, passing null and this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.presenter.setError(null, this);
   }
}
