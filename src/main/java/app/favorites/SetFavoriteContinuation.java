/*
 * Keeps the suspended state of FavoritesViewModel.loadFavoritesSnapshot, a value and a time,
 * between resumptions.
 */
package app.favorites;

import kotlin.coroutines.Continuation;

public final class SetFavoriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public long time;
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public SetFavoriteContinuation(FavoritesViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering loadFavoritesSnapshot with null, null and
      // false.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadFavoritesSnapshot(null, null, false, this);
   }
}
