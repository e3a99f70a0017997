package com.ub.onlinetours.views.cancellation;

/**
 * Declares no members, so it holds no state and has no behaviour.
 */
public final class CancellationEmptyHolder {
}
