/*
 * Holds the help list items to render and whether loading shows.
 */
package com.ub.onlinetours.ui.main.help.presenter

import com.ub.onlinetours.ui.main.help.adapter.HelpItem

data class HelpViewModel(
        val items: List<HelpItem>,
        val isLoading: Boolean
)
