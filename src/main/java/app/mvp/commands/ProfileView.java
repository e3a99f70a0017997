/*
 * Contract for the profile screen view: progress-dialog and favourites-counter methods overridden
 * from BaseProgressView, show methods, TalnoTro navigation and a model update. The command classes
 * here cast to it in their ProfileView branches.
 */
package app.mvp.commands;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface ProfileView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void showAuth();

    void showInfo();

    void showShimmer();

    void showRepeatLoading();

    void navigateTalnoTroScreen(@NotNull TalnoTroModel model);

    void update(@NotNull ProfileViewModel profileViewModel);

    @Override
    void updateFavoritesCounter(int i);
}
