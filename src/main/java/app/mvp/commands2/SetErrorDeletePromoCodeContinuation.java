/*
 * Continuation for OrderDetailsPresenter.setErrorDeletePromoCode. It keeps the resume result, the
 * label and a spilled presenter across a suspension, and invokeSuspend calls the presenter method
 * again with itself so the suspended call can continue.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter;

import kotlin.coroutines.Continuation;

public final class SetErrorDeletePromoCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public OrderDetailsPresenter spilledPresenter;
   public Object result;
   public int label;
   public final OrderDetailsPresenter presenter;

   public SetErrorDeletePromoCodeContinuation(OrderDetailsPresenter presenter, Continuation continuation) {
      super(continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.presenter.setErrorDeletePromoCode(null, this);
   }
}
