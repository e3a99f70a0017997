/*
 * Keeps the suspended state of FavoritesViewModel.loadHotelsForRegion, including country and
 * region ids, a callback and a page index, between resumptions.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class LoadHotelsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object argument;
   public Integer countryId;
   public Integer regionId;
   public Function1 callback;
   public int pageIndex;
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public LoadHotelsContinuation(FavoritesViewModel owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks label with its sign bit and re-enters loadHotelsForRegion, passing zero and nulls
      // together with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadHotelsForRegion(0, null, null, null, this);
   }
}
