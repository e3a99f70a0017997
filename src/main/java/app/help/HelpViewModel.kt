/*
 * The help screen's adapter items and whether a load is in progress.
 */
package app.help

import app.adapter.base.AbstractItemSource

data class HelpViewModel(
    val items: List<AbstractItemSource>,
    val isLoading: Boolean,
)
