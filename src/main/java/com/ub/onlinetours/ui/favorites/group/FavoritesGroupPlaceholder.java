/*
 * An empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.favorites.group;

public final class FavoritesGroupPlaceholder {
}
