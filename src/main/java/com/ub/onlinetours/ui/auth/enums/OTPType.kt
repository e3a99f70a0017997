package com.ub.onlinetours.ui.auth.enums

/** The one-time-code type under the name the newer screens use: the same enum as the sign-in type. */
typealias OTPType = app.digest.LoginType
