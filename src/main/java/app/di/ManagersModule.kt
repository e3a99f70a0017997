package app.di

import android.content.Context
import app.update.AppUpdateManager
import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import rating.StoreRater
import redirect.ReviewManager
import redirect.RedirectStoreHolder
import dagger.Module
import dagger.Provides

/**
 * Module that provides dependencies related to auto update and rate mechanics.
 *
 * This module provides implementations for:
 * - [AppUpdateManager] - Manages application updates
 * - [RedirectStoreManager] - Handles redirecting to the store
 * - [ReviewManager] - Manages in-app review functionality
 */
@Module
object ManagersModule {

    /**
     * Provides [AppUpdateManager] for managing app updates.
     *
     * @param context Context used by the manager.
     */
    @Provides
    fun provideAppUpdateManager(
        context: Context
    ): AppUpdateManager = AppUpdateManager(context)

    /**
     * Provides [RedirectStoreManager] for redirecting to the store.
     *
     * @param context Context used by the manager.
     */
    @Provides
    fun provideRedirectStoreManager(
        context: Context
    ): RedirectStoreManager = StoreRater(context)

    /**
     * Provides [ReviewManager] for managing in-app reviews.
     *
     * @param redirectStoreManager The manager to be wrapped by the redirect store holder.
     */
    @Provides
    fun provideReviewManager(
        redirectStoreManager: RedirectStoreManager
    ): ReviewManager {
        // redirectStoreManager comes from provideRedirectStoreManager, so the holder always wraps
        // a StoreRater. Because the binding is unscoped, each ReviewManager gets a fresh
        // StoreRater of its own.
        return RedirectStoreHolder(redirectStoreManager)
    }
}
