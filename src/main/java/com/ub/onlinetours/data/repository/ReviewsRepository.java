/*
 * Declares the reviews repository as an interface with no members for implementers to provide.
 */
package com.ub.onlinetours.data.repository;

public interface ReviewsRepository {
}
