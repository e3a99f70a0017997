/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

public final class ReviewDialogsMarker {}
