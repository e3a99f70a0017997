/*
 * Callback interface with two calls: one gets an int position, the other gets nothing.
 */
package com.ub.onlinetours.utils.picture;

public interface OnPictureViewerListener {
    public void onImageChanged(int position);
    public void onDismiss();
}
