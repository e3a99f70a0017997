/*
 * A single shared object acts as the idle search state.
 */
package app.hotelsearch.coroutines;

public final class IdleSearchState extends SearchState {
   public static final IdleSearchState INSTANCE = new IdleSearchState();
}
