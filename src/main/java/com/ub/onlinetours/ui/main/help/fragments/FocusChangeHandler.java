/*
 * Declares an empty final class with no members or behavior.
 */
package com.ub.onlinetours.ui.main.help.fragments;

public final class FocusChangeHandler {
}
