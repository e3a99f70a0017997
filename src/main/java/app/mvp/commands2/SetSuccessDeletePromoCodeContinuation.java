/*
 * Continuation for OrderDetailsPresenter.setSuccessDeletePromoCode. Its fields keep the result,
 * the label, and a spilled presenter and flag across a suspension. invokeSuspend calls the
 * presenter method again with null and false arguments and this continuation so the call can
 * resume.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter;

import kotlin.coroutines.Continuation;

public final class SetSuccessDeletePromoCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public OrderDetailsPresenter spilledPresenter;
   public boolean spilledFlag;
   public Object result;
   public int label;
   public final OrderDetailsPresenter presenter;

   public SetSuccessDeletePromoCodeContinuation(OrderDetailsPresenter presenter, Continuation continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.presenter.setSuccessDeletePromoCode(null, null, false, this);
   }
}
