/*
 * A final class with no state or behaviour beyond its default constructor.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

public final class EmptyPresenterTwo {
}
