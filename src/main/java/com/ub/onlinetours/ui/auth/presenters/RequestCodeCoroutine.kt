/*
 * Passes signInState's login type, email, refId and request token, with the given value, to the
 * five-argument requestCode.
 */
package com.ub.onlinetours.ui.auth.presenters

internal suspend fun AuthPresenter.requestCode(codeOrEmpty: String) {
    val type = signInState.loginType
    val email = signInState.email
    val refId = signInState.refId
    val token = signInState.requestToken
    requestCode(type, codeOrEmpty, email, refId, token)
}
