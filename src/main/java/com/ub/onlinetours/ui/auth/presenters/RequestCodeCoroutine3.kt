/*
 * Passes signInState's login type, email, refId and captcha token, plus codeAddress.element, to
 * requestCode.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlin.jvm.internal.Ref

suspend fun AuthPresenter.requestCodeCoroutine3(codeAddress: Ref.ObjectRef<String>) =
    requestCode(
        signInState.loginType,
        codeAddress.element,
        signInState.email,
        signInState.refId,
        signInState.smartCaptchaToken
    )
