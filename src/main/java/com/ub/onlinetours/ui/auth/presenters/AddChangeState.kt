package com.ub.onlinetours.ui.auth.presenters

import app.digest.LoginType

/**
 * The empty-string defaults keep the kind 0 check in PropertyBinding from clearing the code on a
 * fresh state.
 */
data class AddChangeState(
    val isLoading: Boolean = false,
    var mergeType: LoginType = LoginType.PHONE,
    val email: String? = "",  // field for work with email
    val phone: String? = "",  // field for work with phone
    val code: String? = "",
    val emailError: String? = "",  // field for work with email
    val phoneError: String? = "",  // field for work with phone
    val codeError: String? = "",
    val token: String? = "",
)
