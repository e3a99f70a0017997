package com.ub.onlinetours.ui.hotelsearch.interfaces;

/**
 * Which end of a price range a filter edit changed: the lower (FROM) or the upper (TO) bound.
 */
public enum PriceType {
    FROM,
    TO
}
