/*
 * Keeps a ToursGroupResultState in a MutableStateFlow, starting from an empty initial value, and
 * lets callers clear the filter fields through resetFilters. stateFlowView refers to the same flow
 * object as stateFlow, so readers of either one see every update.
 */
package app.favorites;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.ub.onlinetours.ui.toursgroup.ToursGroupResultState;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public final class FavoriteHotelsState2 {
   /**
    * Starts at zero, and an AtomicInteger keeps increments from different threads from losing
    * counts.
    */
   public final AtomicInteger requestCounter;
   public final MutableStateFlow stateFlow;
   public final MutableStateFlow stateFlowView;

   public FavoriteHotelsState2() {
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(job));
      this.requestCounter = new AtomicInteger(0);

      Integer zero = 0;
      List empty = CollectionsKt.emptyList();
      Pair pair = new Pair<>(zero, zero);
      Map emptyMap = MapsKt.emptyMap();
      // The initial value has every flag false, empty strings and lists, a (0, 0) pair, an empty
      // map and the string marker "initial", so observers never see a null state.
      ToursGroupResultState initial = new ToursGroupResultState(false, false, false, "", "", null, empty, empty, empty, empty, empty, null, empty, empty, pair, false, emptyMap, false, "initial", null, null);
      this.stateFlow = StateFlowKt.MutableStateFlow(initial);
      this.stateFlowView = this.stateFlow;
   }

   public final void resetFilters() {
      MutableStateFlow state = this.stateFlow;
      // the last argument is the bitmask of fields that keep their current value
      final ToursGroupResultState filtersCleared = ToursGroupResultState.copy((ToursGroupResultState) state.getValue(), false, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, true, null, null, null, 1966079);
      // If the cleared copy equals the current value, StateFlow emits nothing, because it skips
      // values that are equal to the current one.
      state.setValue(filtersCleared);
   }
}
