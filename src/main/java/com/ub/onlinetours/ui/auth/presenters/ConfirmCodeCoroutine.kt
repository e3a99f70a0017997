/*
 * Passes signInState's login type, stored code, email and refId, with the given value, to the
 * five-argument confirmCode.
 */
package com.ub.onlinetours.ui.auth.presenters

internal suspend fun AuthPresenter.confirmCode(codeOrEmpty: String) {
    val type = signInState.loginType
    // Throws if signInState holds no code.
    val code = signInState.code!!
    val email = signInState.email
    val ref = signInState.refId
    confirmCode(type, codeOrEmpty, email, code, ref)
}
