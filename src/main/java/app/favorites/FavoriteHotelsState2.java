package app.favorites;

import Jb.G_2;
import Jb.O_2;
import Jb.z0_2;

import Mb.y_2;

import com.ub.onlinetours.ui.toursgroup.ToursGroupResultState;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.H;
import kotlin.collections.P_2;

public final class FavoriteHotelsState2 {
   public final AtomicInteger requestCounter;
   public final y_2 stateFlow;
   public final y_2 stateFlowView;

   public FavoriteHotelsState2() {
      z0_2 job = G_2.c();
      Qb.e_2 dispatcher = O_2.a;
      G_2.a(Ob.q_2.a.e.plus(job));
      this.requestCounter = new AtomicInteger(0);

      // Starts from an empty result with blank strings, empty collections, a (0, 0) pair and
      // status "initial".
      Integer zero = 0;
      kotlin.collections.G_2 empty = kotlin.collections.G_2.a;
      Pair pair = new Pair<>(zero, zero);
      H emptyMap = P_2.c();
      ToursGroupResultState initial = new ToursGroupResultState(false, false, false, "", "", null, empty, empty, empty, empty, empty, null, empty, empty, pair, false, emptyMap, false, "initial", null, null);
      this.stateFlow = Mb.u_2.b(initial);
      // Both names refer to one holder, so a write through either is seen by both.
      this.stateFlowView = this.stateFlow;
   }

   public final void resetFilters() {
      y_2 state = this.stateFlow;
      // the last argument is the bitmask of fields that keep their current value
      final ToursGroupResultState filtersCleared = ToursGroupResultState.copy((ToursGroupResultState) state.a(), false, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, true, null, null, null, 1966079);
      state.h(null, filtersCleared);
   }
}
