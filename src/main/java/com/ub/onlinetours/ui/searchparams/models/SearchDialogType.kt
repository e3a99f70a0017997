/*
 * Parcelable enum of three screen kinds, so it can travel in bundles.
 */
package com.ub.onlinetours.ui.searchparams.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SearchDialogType : Parcelable {
    SEARCH_SCREEN,
    HOTEL_SCREEN,
    TOURS_SCREEN;
}
