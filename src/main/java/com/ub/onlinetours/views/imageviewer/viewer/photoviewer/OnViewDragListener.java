/*
 * Declares an empty interface without any methods or fields.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnViewDragListener {
}
