/*
 * Wraps an untyped item list in one immutable value with structural equality.
 */
package com.ub.onlinetours.ui.favorites.group.presenter

internal data class FavoritesViewModel(
    val items: List<Any>
)
