package redirect

import rating.RedirectStoreManager

/**
 * Implements ReviewManager while carrying a RedirectStoreManager; adds no behaviour of its own.
 */
class RedirectStoreHolder(val redirectStoreManager: RedirectStoreManager) : ReviewManager
