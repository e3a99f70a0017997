package com.ub.onlinetours.di.manager.download;

/**
 * This interface has no members and places no constraints on implementers.
 */
public interface DownloaderManager {
    /** An order's document, told apart by its update time. */
    void downloadFile(int updatedAt, String url, String title);
}
