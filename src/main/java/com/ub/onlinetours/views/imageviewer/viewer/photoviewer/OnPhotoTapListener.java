/*
 * Declares an interface that has no methods or constants.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnPhotoTapListener {
}
