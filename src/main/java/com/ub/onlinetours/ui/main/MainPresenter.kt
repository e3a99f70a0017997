package com.ub.onlinetours.ui.main

import android.os.Bundle
import app.account.sync.SettingsRepository
import app.security.SslPinningManager
import com.ub.onlinetours.ui.base.BasePresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import moxy.presenterScope

/**
 * MainActivity's presenter: loads the remote settings (after the certificate pins) and hands them to the view.
 */
class MainPresenter(
    val settingsRepository: SettingsRepository,
    val sslPinningManager: SslPinningManager,
) : BasePresenter<MainView>() {

    val _authSuccessFlow = MutableSharedFlow<Unit>()
    val authSuccessFlow: SharedFlow<Unit> = _authSuccessFlow

    /** A sign-in by one-time code finished: the screens waiting on authSuccessFlow and on AuthEvents reload. */
    fun notifyAuthSuccess() {
        presenterScope.launch {
            AuthEvents.authEvents.emit(AuthEvent.OtpSuccess)
            _authSuccessFlow.emit(Unit)
        }
    }

    fun getSettings(savedInstanceState: Bundle?) {
        presenterScope.launch { SettingsLoadLambda(this@MainPresenter, savedInstanceState)(this) }
    }
}
