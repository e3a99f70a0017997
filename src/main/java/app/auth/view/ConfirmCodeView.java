/*
 * Declares the callbacks a presenter invokes on the code-confirmation screen: progress dialog
 * toggling, confirm, block and resend events, and updateData, which receives a non-null
 * MergeState.
 */
package app.auth.view;

import com.ub.onlinetours.ui.auth.presenters.MergeState;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface ConfirmCodeView extends BaseProgressView {

    @Override
    void onShowProgressDialog();

    @Override
    void onHideProgressDialog();

    void onConfirmCode();

    void onBlockCode();

    void onResendCode();

    void updateData(@NotNull MergeState state);

    @Override
    void updateFavoritesCounter(int count);
}
