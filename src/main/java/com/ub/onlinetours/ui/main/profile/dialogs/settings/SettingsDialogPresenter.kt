/*
 * Deletes the account: the block handed to removeProfile clears the stored profile and only then
 * calls the view's successRemove.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings

import com.ub.onlinetours.ui.base.BasePresenter

class SettingsDialogPresenter : BasePresenter<SettingsDialogView>() {

    fun deleteAccount() {
        removeProfile {
            // очищаем сохраненные данные пользователя
            getPreferenceService().clearProfile()
            viewState.successRemove()
        }
    }
}
