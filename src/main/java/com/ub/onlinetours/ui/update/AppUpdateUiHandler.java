/*
 * An empty interface with no methods; implementing it adds no behavior.
 */
package com.ub.onlinetours.ui.update;

public interface AppUpdateUiHandler {}
