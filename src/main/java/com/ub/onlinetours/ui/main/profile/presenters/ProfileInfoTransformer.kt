/*
 * Builds the profile screen's view model from the load state and the stored preferences. A Loading
 * state gives an empty list with the loading flag set. A Data state gives a user header, five menu
 * entries and a bottom block, plus contact fields copied from the response. Any other state
 * throws.
 */
package com.ub.onlinetours.ui.main.profile.presenters

import com.ub.onlinetours.R
import app.prefs.PreferenceService
import com.ub.onlinetours.ui.main.profile.adapter.ProfileItem
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoState
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus

/**
 * As a function type, an instance is called like a function with the state and the preference
 * service.
 */
class ProfileInfoTransformer : (ProfileInfoState, PreferenceService) -> ProfileViewModel {
    override fun invoke(
        state: ProfileInfoState,
        preferenceService: PreferenceService
    ): ProfileViewModel {
        // Loading returns at once with no items, isLoading true and every contact field null.
        if (state == ProfileInfoState.Loading) {
            return ProfileViewModel(emptyList(), true, null, null, null, null, null)
        }
        // A state that is neither Loading nor Data ends here with an exception, so from here on
        // the state is smart-cast to Data.
        if (state !is ProfileInfoState.Data) throw NoWhenBranchMatchedException()
        val items = mutableListOf<ProfileItem>()
        // Missing response fields become empty strings and a zero balance, so the header is always
        // built; only merger can stay null.
        val userDataItem = ProfileItem.User(
            state.userInfoResponse?.phone ?: "",
            state.userInfoResponse?.email ?: "",
            UserContactStatus.from(state.userInfoResponse?.phoneStatus),
            UserContactStatus.from(state.userInfoResponse?.emailStatus),
            state.userInfoResponse?.talnoTro?.balance ?: 0,
            state.userInfoResponse?.merger,
        )
        items.add(userDataItem)
        // The count and position here are placeholders of 0; the mapping below replaces them.
        val profileInfoItems = listOf(
            ProfileItem.Info(
                R.drawable.ic_orders,
                R.string.profile_my_orders,
                ProfileTypeInfo.from("profile_orders"),
                0,
                0
            ),
            ProfileItem.Info(
                R.drawable.ic_subscribe,
                R.string.subscribe_to_price_profile_block,
                ProfileTypeInfo.from("profile_subscribe"),
                0,
                0
            ),
            ProfileItem.Info(
                R.drawable.feedback_icon,
                R.string.profile_feedback,
                ProfileTypeInfo.from("profile_feedback"),
                0,
                0
            ),
            ProfileItem.Info(
                R.drawable.ic_menu_email,
                R.string.profile_report_an_error,
                ProfileTypeInfo.from("profile_report_an_error"),
                0,
                0
            ),
            ProfileItem.Info(
                R.drawable.ic_settings,
                R.string.profile_settings,
                ProfileTypeInfo.from("profile_settings"),
                0,
                0
            ),
        )
        // Each item gets the total count and its own position in the block
        val preparedItems = profileInfoItems.mapIndexed { index, profileInfoItem ->
            ProfileItem.Info(
                profileInfoItem.iconInfo,
                profileInfoItem.nameInfo,
                profileInfoItem.typeProfileInfo,
                profileInfoItems.size,
                index
            )
        }
        // The Info entries follow the user header, so each one's list position is its block index
        // plus one: settings has index 4 and sits at position 5.
        items.addAll(preparedItems)
        // The flag is true only when the key exists and holds true; a missing key gives false.
        val updateBlockData =
            preferenceService.prefs.contains("UPDATE_AVAILABLE") && preferenceService.prefs.getBoolean(
                "UPDATE_AVAILABLE",
                false
            )
        // The bottom block is always added last, after the header and the menu entries.
        val bottomItem = ProfileItem.BottomBlock(isUpdate = updateBlockData)
        items.add(bottomItem)
        // The contact fields are given again outside the items, and both statuses are derived the
        // same way as in the header.
        return ProfileViewModel(
            items = items,
            isLoading = false,
            phone = state.userInfoResponse?.phone,
            email = state.userInfoResponse?.email,
            phoneStatus = UserContactStatus.from(state.userInfoResponse?.phoneStatus),
            emailStatus = UserContactStatus.from(state.userInfoResponse?.emailStatus),
            merger = state.userInfoResponse?.merger,
        )
    }
}
