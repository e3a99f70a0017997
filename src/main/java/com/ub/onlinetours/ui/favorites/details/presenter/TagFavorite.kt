/*
 * Holds a tag's icon URL and name as a value type.
 */
package com.ub.onlinetours.ui.favorites.details.presenter

data class TagFavorite(
    val iconUrl: String,
    val name: String
)
