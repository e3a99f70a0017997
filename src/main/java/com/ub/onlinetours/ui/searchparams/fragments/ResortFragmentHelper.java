/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

public final class ResortFragmentHelper {
}
