/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.ub.onlinetours.ui.reviews;

public final class ReviewsStub {}
