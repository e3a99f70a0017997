/*
 * Stores a StoreRater, imported as RedirectStoreManagerImpl, typed as RedirectStoreManager;
 * declares no methods of its own.
 */
package com.ub.onlinetours.di.manager.review

import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import rating.StoreRater as RedirectStoreManagerImpl

class ReviewManagerImpl(
    redirectStoreManager: RedirectStoreManagerImpl
) : ReviewManager {
    private val redirectStoreManager: RedirectStoreManager = redirectStoreManager
}
