/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.ub.onlinetours.ui.reviews.presenters;

public final class ReviewsPresenterHelper {
}
