package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun setErrorDeletePromoCodeErrorHandle(
        e: HttpException,
        moshi: Moshi
): DeletePromoCodeResponse? = withContext(Dispatchers.IO) {
    // The body is read on IO. With no error body, or one that is not that JSON, the result is null.
    val responseJSON = e.response()?.errorBody()?.string()
    val adapter = moshi.adapter(DeletePromoCodeResponse::class.java)
    responseJSON?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
}
