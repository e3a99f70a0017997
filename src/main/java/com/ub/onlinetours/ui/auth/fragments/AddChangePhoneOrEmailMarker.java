/*
 * Declares an empty final class with no members of any kind.
 */
package com.ub.onlinetours.ui.auth.fragments;

public final class AddChangePhoneOrEmailMarker {
}
