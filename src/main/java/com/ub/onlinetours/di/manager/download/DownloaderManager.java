package com.ub.onlinetours.di.manager.download;

/**
 * This interface has no members and places no constraints on implementers.
 */
public interface DownloaderManager {
}
