/*
 * Parcelable pairing of a display title with an integer age.
 */
package com.ub.onlinetours.ui.searchparams.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgeViewModel(val title: String, val age: Int): Parcelable
