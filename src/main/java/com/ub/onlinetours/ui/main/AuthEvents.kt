package com.ub.onlinetours.ui.main

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the sign-in screens report to MainActivity: a finished one-time-code sign-in or an updated profile.
 */
sealed interface AuthEvent {
    data object OtpSuccess : AuthEvent
    data object ProfileUpdated : AuthEvent
}

object AuthEvents {
    val authEvents = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 1)
}
