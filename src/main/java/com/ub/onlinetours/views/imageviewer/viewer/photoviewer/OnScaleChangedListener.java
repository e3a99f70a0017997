/*
 * Empty public interface; it carries no methods of its own.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnScaleChangedListener {
}
