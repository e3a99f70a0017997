/*
 * A view contract for showing a snack bar notification with a key.
 */
package com.ub.onlinetours.utils;

public interface NotificationView {
    void showSnackBarNotification(String notification, String key);
}
