/*
 * Holds a single public, untyped List field and no behaviour.
 */
package com.ub.onlinetours.views.cancellation.service;

import java.util.List;

public final class CancellationService {
    public List cancellationConditionsItem;
}
