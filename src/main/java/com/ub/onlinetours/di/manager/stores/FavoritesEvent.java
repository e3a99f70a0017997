package com.ub.onlinetours.di.manager.stores;

/**
 * Common type for favourites events. Having no members, it constrains nothing in the classes that
 * implement it.
 */
public interface FavoritesEvent {
}
