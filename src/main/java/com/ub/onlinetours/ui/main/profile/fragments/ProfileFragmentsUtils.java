/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

public final class ProfileFragmentsUtils {
}
