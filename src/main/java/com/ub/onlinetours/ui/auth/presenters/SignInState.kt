/*
 * Immutable snapshot of the sign-in page; callers change it by replacing it with a copy(), as the
 * merge steps do for isLoading.
 */
package com.ub.onlinetours.ui.auth.presenters

import app.digest.LoginType

data class SignInState(
    val isLoading: Boolean,
    val loginType: LoginType,
    val email: String?,
    val phone: String?,
    val code: String?,
    val emailError: String?,
    val phoneError: String?,
    val codeError: String?,
    val refId: String?,
    val refErrorTitle: String?,
    val refErrorText: String?,
    val smartCaptchaToken: String?,
    val timerSecondsLeft: Int
)
