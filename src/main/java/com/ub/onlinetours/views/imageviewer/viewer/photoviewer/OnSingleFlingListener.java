/*
 * Interface with no members, so implementing it requires nothing.
 */
package com.ub.onlinetours.views.imageviewer.viewer.photoviewer;

public interface OnSingleFlingListener {
}
