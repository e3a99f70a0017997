package com.ub.onlinetours.ui.hotelmap;

/**
 * Empty final class with no members; it holds no state and runs no code.
 */
public final class MapPlaceholderA {
}
