package com.ub.onlinetours.data.repository;

/**
 * Declares nothing, so this type alone gives callers no operations.
 */
public interface UserInfoRepository {
}
