/*
 * Declares an empty interface with no methods to implement.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnMatrixChangedListener {
}
