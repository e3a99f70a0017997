package com.ub.onlinetours.di.manager.redirectstore;

/**
 * This interface declares nothing, so any class can implement it with no extra methods.
 */
public interface RedirectStoreManager {
}
