package app.mvp.commands;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the profile tab. The auth/info/shimmer switches share one tag, so a view that
 * attaches again gets only the last of them.
 */
public final class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ProfileView> call) {
        ViewCallCommand<ProfileView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ProfileView view : new ArrayList<>(views)) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, ProfileView::onHideProgressDialog);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, ProfileView::onShowProgressDialog);
    }

    @Override
    public void showAuth() {
        run("content", AddToEndSingleTagStrategy.class, ProfileView::showAuth);
    }

    @Override
    public void showInfo() {
        run("content", AddToEndSingleTagStrategy.class, ProfileView::showInfo);
    }

    @Override
    public void showShimmer() {
        run("content", AddToEndSingleTagStrategy.class, ProfileView::showShimmer);
    }

    @Override
    public void showRepeatLoading() {
        run("content", AddToEndSingleTagStrategy.class, ProfileView::showRepeatLoading);
    }

    @Override
    public void update(ProfileViewModel profileViewModel) {
        run("update", AddToEndSingleStrategy.class, view -> view.update(profileViewModel));
    }

    @Override
    public void navigateTalnoTroScreen(TalnoTroModel model) {
        run("navigateTalnoTroScreen", OneExecutionStateStrategy.class, view -> view.navigateTalnoTroScreen(model));
    }

    @Override
    public void updateFavoritesCounter(int i) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(i));
    }
}
