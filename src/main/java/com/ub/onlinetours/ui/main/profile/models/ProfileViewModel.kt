/*
 * Holds one state of the profile screen: its items, loading flag, and optional contact details
 * with their statuses and merge data.
 */
package com.ub.onlinetours.ui.main.profile.models

import com.ub.onlinetours.ui.main.profile.adapter.ProfileItem
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData

data class ProfileViewModel(
    val items: List<ProfileItem>,
    val isLoading: Boolean,
    val phone: String? = null,
    val email: String? = null,
    val phoneStatus: UserContactStatus? = null,
    val emailStatus: UserContactStatus? = null,
    var merger: MergeAccountData? = null,
)
