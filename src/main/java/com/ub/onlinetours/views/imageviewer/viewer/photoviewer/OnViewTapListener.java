/*
 * Empty interface; it defines no callbacks for implementers.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnViewTapListener {
}
