/*
 * Declares an empty repository interface, so implementing it requires no methods.
 */
package com.ub.onlinetours.data.repository;

public interface AddReviewPhotoRepository {
}
