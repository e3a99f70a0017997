/*
 * Keeps the suspended state of FavoritesViewModel.observeFavorites, including a set, an iterator
 * and a timestamp, so the method can resume where it stopped.
 */
package app.favorites;

import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public FavoritesViewModel ownerRef;
   public Rb.a_2 flow;
   public Object value;
   public Set keys;
   public Iterator iterator;
   public long timestamp;
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public ObserveContinuation(FavoritesViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling observeFavorites again with this object as its
      // only argument.
      this.label |= Integer.MIN_VALUE;
      return this.owner.observeFavorites(this);
   }
}
