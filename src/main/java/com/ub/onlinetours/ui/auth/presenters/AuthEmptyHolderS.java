/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.ub.onlinetours.ui.auth.presenters;

public final class AuthEmptyHolderS {}
