/*
 * Declares an empty final class with no fields or methods, so it holds no state and offers no
 * behaviour.
 */
package com.ub.onlinetours.ui.subscribe.toprice;

public final class SubscribeToPriceHolder {
}
