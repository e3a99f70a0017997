/*
 * Moxy view contract for the TalnoTro screen: showing and hiding the progress dialog and the
 * favorites count come from BaseProgressView, and refreshData delivers the latest TalnoTroModel,
 * which may be null.
 */
package com.ub.onlinetours.ui.main.talnotro;

import app.account.BaseProgressView;
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;

import org.jetbrains.annotations.Nullable;

public interface TalnoTroView extends BaseProgressView {

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void refreshData(@Nullable TalnoTroModel talnoTroModel);

    @Override
    void updateFavoritesCounter(int count);
}
