/*
 * Models the profile info load as loading, error, or data whose response may still be null.
 */
package com.ub.onlinetours.ui.main.profile.models

import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse

sealed class ProfileInfoState {
    data object Loading: ProfileInfoState()
    data object Error: ProfileInfoState()
    data class Data(val userInfoResponse: UserInfoResponse?): ProfileInfoState()
}
