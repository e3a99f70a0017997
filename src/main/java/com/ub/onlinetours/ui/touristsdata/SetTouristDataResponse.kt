/*
 * Starts the contacts request in the presenter's scope. The request is signed with a fresh
 * timestamp and an MD5 signature of a fixed key plus that timestamp, and callers await the
 * returned Deferred.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import moxy.presenterScope

import com.ub.onlinetours.ui.base.BasePresenter
import kotlinx.coroutines.async

suspend fun BasePresenter<*>.setTouristDataResponse() = presenterScope.async {

    val timeStamp = getTimeStamp()
    val md5Signature = getMD5Signature("user_account", timeStamp)

    getApiService().tourApi.getContactsAsync(timeStamp, md5Signature)

}
