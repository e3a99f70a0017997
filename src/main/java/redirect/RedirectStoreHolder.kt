package redirect

import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import com.ub.onlinetours.di.manager.review.ReviewManager

/**
 * Implements ReviewManager while carrying a RedirectStoreManager; adds no behaviour of its own.
 */
class RedirectStoreHolder(val redirectStoreManager: RedirectStoreManager) : ReviewManager
