/*
 * Empty interface with no members; implementers gain nothing from it.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnOutsidePhotoTapListener {
}
