package com.ub.onlinetours.ui.hotelsearch.interfaces;

/**
 * Marker interface. It declares no methods, so implementing it adds no contract.
 */
public interface IChipListener {
}
