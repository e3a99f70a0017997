/*
 * Holds the merge sign-in screen's data; the secondary constructor starts it idle, with empty
 * code, error and change token.
 */
package com.ub.onlinetours.ui.auth.presenters

import app.digest.LoginType

data class MergeState(
    val isLoading: Boolean,
    val loginType: LoginType,
    val email: String?,
    val phone: String?,
    val code: String,
    val error: String?,
    val changeToken: String
) {
    constructor(email: String?, loginType: LoginType, phone: String?) : this(
        false,
        loginType,
        email,
        phone,
        "",
        "",
        ""
    )
}
