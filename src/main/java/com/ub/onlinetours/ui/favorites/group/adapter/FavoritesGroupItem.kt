/*
 * Sealed list items for the favorites group screen, each pairing a fixed viewType from
 * FavoritesItemId with an itemId used for DiffComparable matching. Group and Details compute
 * itemId by hashing a prefixed key built from their identifying fields, so edits to other fields
 * keep the same id. Empty, Error, Loading and NotAuthUser hash their viewType id instead, so two
 * items of the same state type share one itemId. Empty and NotAuthUser also expose resource ids
 * through MessageUiModel.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesItemId
import com.ub.onlinetours.utils.base.DiffComparable

sealed class FavoritesGroupItem: DiffComparable {
    abstract val viewType: FavoritesItemId

    data class Group(
        val name: String,
        val regionId: Int,
        val countryId: Int,
        val imgUrl: String,
        val hotelsCount: Int
    ): FavoritesGroupItem() {
        override val viewType: FavoritesItemId = FavoritesItemId.GROUP

        /**
         * Only countryId and regionId are hashed, so a new name, image or hotel count keeps the
         * id; for example countryId 3 and regionId 7 hash the key "group:3:7". The prefix makes
         * the key differ from a Details key built from the same numbers.
         */
        override val itemId: Int
            get() = "group:$countryId:$regionId".hashCode()
    }

    data class Details(
        val id: Int,
        val imageUrl: String,
        val rating: Float,
        val name: String,
        val stars: Int,
        val location: String,
        val tags: List<String>,
        val reviewsCount: Int,
        val salesCount: Int,
        val isRecommended: Boolean,
        val isPremium: Boolean
    ): FavoritesGroupItem() {
        override val viewType: FavoritesItemId = FavoritesItemId.DETAILS

        /**
         * Keyed by the hotel id alone, so a hotel keeps its itemId while rating, tags or counts
         * change. The value is recomputed on every read.
         */
        override val itemId: Int
            get() = "details:$id".hashCode()
    }

    /**
     * Shared by Empty and NotAuthUser; the values are Android resource ids, as the R.string and
     * R.drawable defaults show.
     */
    interface MessageUiModel {
        val title: Int
        val description: Int
        val buttonText: Int
        val backgroundImage: Int
    }

    data class Empty(
        override val title: Int,
        override val description: Int,
        override val buttonText: Int,
        override val backgroundImage: Int = R.drawable.empty_favorites_image,
    ) : FavoritesGroupItem(), MessageUiModel {
        override val viewType: FavoritesItemId = FavoritesItemId.EMPTY
        /**
         * Ignores the texts, so Empty items with different messages still compare as the same
         * item.
         */
        override val itemId: Int
            get() = viewType.id.hashCode()
    }

    data object Error: FavoritesGroupItem() {
        override val viewType: FavoritesItemId = FavoritesItemId.ERROR
        override val itemId: Int
            get() = viewType.id.hashCode()
    }

    data object Loading: FavoritesGroupItem() {
        override val viewType: FavoritesItemId = FavoritesItemId.LOADING
        override val itemId: Int
            get() = viewType.id.hashCode()
    }

    /**
     * Every resource has a default, so NotAuthUser() can be built with no arguments.
     */
    data class NotAuthUser(
        override val title: Int = R.string.favorite_group_not_auth_title,
        override val description: Int = R.string.favorite_group_not_auth_description,
        override val buttonText: Int = R.string.auth_sign_in,
        override val backgroundImage: Int = R.drawable.not_auth_image,
    ): FavoritesGroupItem(), MessageUiModel {
        override val viewType: FavoritesItemId = FavoritesItemId.NOT_AUTH
        override val itemId: Int
            get() = viewType.id.hashCode()
    }
}
