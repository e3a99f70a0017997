package com.ub.onlinetours.ui.main.help.presenter

/**
 * Data class, so equal item lists and flags compare equal.
 */
data class HelpViewModel(
        val items: List<HelpItem>,
        val isLoading: Boolean
)
