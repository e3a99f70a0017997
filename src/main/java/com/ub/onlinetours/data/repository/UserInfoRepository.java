package com.ub.onlinetours.data.repository;

import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * The profile read; Kotlin sees getUserInfo as {@code suspend fun getUserInfo(): Result<UserInfoResponse>}.
 */
public interface UserInfoRepository {
    Object getUserInfo(Continuation<? super Result<UserInfoResponse>> continuation);
}
