/*
 * Keeps the suspended state of FavoritesViewModel.refreshFavorites, a value and a time, across
 * suspension points.
 */
package app.favorites;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public long time;
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public RefreshContinuation(FavoritesViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters refreshFavorites with false and this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshFavorites(false, this);
   }
}
