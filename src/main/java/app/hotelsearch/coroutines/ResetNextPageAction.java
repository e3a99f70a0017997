/*
 * Coroutine lambda that tells the presenter's view state to reset next-page loading. It never
 * suspends and finishes with Unit. create copies the lambda for a new continuation, and invoke
 * runs that copy directly.
 */
package app.hotelsearch.coroutines;

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResetNextPageAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
   public final HotelSearchPresenter presenter;

   public ResetNextPageAction(HotelSearchPresenter presenter, Continuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ResetNextPageAction(this.presenter, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ResetNextPageAction) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, that failure is rethrown here and the reset
      // is skipped.
      kotlin.ResultKt.throwOnFailure(result);
      // The view state is fetched when the lambda runs, not when it is built, so the reset applies
      // to whichever view state is current at that moment.
      this.presenter.getViewState().resetNextPageLoading();
      return Unit.INSTANCE;
   }
}
