/*
 * Keeps the favourites state that the favourites screens share: a groups state and a details state
 * as StateFlows, a favourites count, and a SharedFlow of change events. The refresh methods set
 * Loading and check the saved token. They then ask the repository and publish data, NotAuth or,
 * through the error handler, Error. The removal methods call the repository. On success they emit
 * an event, store the server's count and pass it to the caller's callback, so other screens can
 * reload when they see the event.
 */
package com.ub.onlinetours.di.manager.stores

import app.errors.ErrorHandler
import app.prefs.PreferenceService
import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsResultState
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupResultState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class FavoritesStore(
    // --- Зависимости ---
    private val favoritesRepository: FavoritesRepositoryImpl,
    private val preferenceService: PreferenceService,
    private val exceptionHandler: ErrorHandler,
) {
    // ---- События для экранов ----
    private val _events = MutableSharedFlow<FavoritesEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<FavoritesEvent> = _events.asSharedFlow()

    private val _count = MutableStateFlow(0)

    /**
     * The favourites count that the last change reported; the tab bar's badge shows it.
     */
    val count: StateFlow<Int> = _count

    fun changedFavorites(hotelId: Int?, fromFavoritesGroupId: Int?) {
        if (hotelId == null || fromFavoritesGroupId == null) return
        // Both ids must be zero for the event to be dropped: (0, 5) is still emitted, while (0, 0)
        // is not.
        if (hotelId == 0 && fromFavoritesGroupId == 0) return
        _events.tryEmit(FavoritesEvent.RemoveDetailsChanged(hotelId, fromFavoritesGroupId))
    }

    /**
     * A hotel's flag changed on a search screen: the favourites group of [countryId] and [regionId], when the
     * caller knows them, reloads its hotels.
     */
    fun applyFavoriteChange(hotelId: Int, isFavorite: Boolean, countryId: Int?, regionId: Int?) {
        if (countryId != null && regionId != null) _events.tryEmit(FavoritesEvent.RemoveDetailsChanged(countryId, regionId))
    }

    // ---- Кэш/состояние: группы избранного (as StateFlow)----
    private val _groups = MutableStateFlow<FavoritesGroupResultState>(FavoritesGroupResultState.Loading)

    /** The groups screen's state. */
    val groupState: MutableStateFlow<FavoritesGroupResultState> get() = _groups

    // ---- Кэш/состояние: детали по parentId (as StateFlow) ----
    private val _details = MutableStateFlow<FavoriteDetailsResultState>(FavoriteDetailsResultState.Loading)

    /** The state of the group that the details screen shows. */
    val detailsState: MutableStateFlow<FavoriteDetailsResultState> get() = _details

    /** Set once the user closed the price subscription card above the groups. */
    val isSubscribeNotificationClosed = MutableStateFlow(false)

    fun isAuthorized(): Boolean = !preferenceService.getToken().isNullOrEmpty()



    // -------------------- Публичные действия --------------------

    suspend fun refreshGroups() {
        // Loading is published before the token check, so collectors briefly see Loading even when
        // NotAuth follows.
        _groups.value = FavoritesGroupResultState.Loading
        val token = preferenceService.getToken()
        if (token.isNullOrEmpty() == true) {
            _groups.value = FavoritesGroupResultState.NotAuth
            return
        }
        val result = favoritesRepository.getFavoritesGroup()
        // Only an Exception reaches the handler, and any other Throwable leaves the state at
        // Loading. Error is set inside the handler's block, so it appears only if the handler runs
        // that block.
        result.onSuccess { response ->
            _groups.value = FavoritesGroupResultState.GroupData(response)
        }.onFailure {
            (it as? Exception)?.let { e ->
                exceptionHandler.handle(e) { _groups.value = FavoritesGroupResultState.Error }
            }
        }
    }

    suspend fun refreshDetails(parentId: Int?, dateMillis: Int?) {
        // A null id or date returns before any state change, so the screen keeps its previous
        // details.
        if (parentId == null) return
        if (dateMillis == null) return
        _details.value = FavoriteDetailsResultState.Loading
        val token = preferenceService.getToken()
        if (token.isNullOrEmpty() == true) {
            _details.value = FavoriteDetailsResultState.NotAuth
            return
        }
        val result = favoritesRepository.getFavoritesDetails(parentId, dateMillis)
        result.onSuccess { response ->
            _details.value = FavoriteDetailsResultState.DetailsData(response)
        }.onFailure {
            (it as? Exception)?.let { e ->
                exceptionHandler.handle(e) { _details.value = FavoriteDetailsResultState.Error }
            }
        }
    }


    // Удаление элемента избранного
    suspend fun removeFavoriteById(
        favoriteId: Int,
        hotelID: Int?,
        parentId: Int?,
        onSuccess: (Int) -> Unit
    ) {
        if (hotelID == null) return
        if (parentId == null) return
        if (hotelID == 0 && parentId == 0) return
        // Only favoriteId identifies what is deleted, and hotelID and parentId only fill the
        // event.
        val result = favoritesRepository.removeFavoriteById(favoriteId)
        result.onSuccess { response ->
            _events.tryEmit(
                FavoritesEvent.RemoveDetailsChanged(hotelID, parentId)
            )
            // A response without a count is treated as zero, both for the badge and for the
            // callback.
            _count.value = response.count ?: 0
            onSuccess.invoke(response.count ?: 0)
        }.onFailure {
            (it as? Exception)?.let { e ->
                exceptionHandler.handle(e) { _details.value = FavoriteDetailsResultState.Error }
            }
        }
    }


    // Удаление всей подгруппы
    suspend fun deleteGroup(
        parentId: Int,
        dateMillis: Int,
        onSuccess: (Int) -> Unit
    ) {
        // This method checks none of its arguments, and on failure the groups state becomes Error,
        // not the details state.
        val result = favoritesRepository.deleteGroupFavorites(parentId, dateMillis)
        result.onSuccess { response ->
            _events.tryEmit(FavoritesEvent.DeleteGroupsChanged)
            _count.value = response.count ?: 0
            onSuccess.invoke(response.count ?: 0)
        }.onFailure {
            (it as? Exception)?.let { e ->
                exceptionHandler.handle(e) { _groups.value = FavoritesGroupResultState.Error }
            }
        }
    }




    /** Очистить кэш и стейты. */
    fun clearAllCache() {
        // Only the two screen states are reset, while the count and the subscription-card flag
        // keep their values.
        _groups.value = FavoritesGroupResultState.Loading
        _details.value = FavoriteDetailsResultState.Loading
    }
}
