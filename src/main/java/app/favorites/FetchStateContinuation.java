/*
 * Keeps the suspended state of FavoritesViewModel.fetchState between resumptions, with value,
 * callback and label carrying its progress. invokeSuspend resumes that method by calling it again
 * with this object.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FetchStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public Function1 callback;
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public FetchStateContinuation(FavoritesViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and then re-enters fetchState, passing zeros and null for its
      // other arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchState(0, 0, null, this);
   }
}
