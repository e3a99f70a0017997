/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package com.ub.onlinetours.views.imageviewer.listeners;

public interface OnDismissListener {
}
