/*
 * Base type with no members, of which IdleSearchState is one subtype.
 */
package app.hotelsearch.coroutines;

public abstract class SearchState {
}
