package com.ub.onlinetours.di.manager.redirectstore;

/**
 * Sends the user to the app's page in the store, to rate it.
 */
public interface RedirectStoreManager {
    void openPlayStore();
}
