package com.ub.onlinetours.ui.auth.fragments

/** The screen that asked for the captcha; its ordinal travels as the captcha dialog's "ExtraScreenType". */
enum class SmartCaptchaScreenType {
    FOR_ADD_REVIEW_SCREEN,
}
