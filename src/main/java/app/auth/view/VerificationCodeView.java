/*
 * Declares the callbacks a presenter invokes on the verification-code screen: progress dialogs,
 * getting, confirming, resending and blocking a code, a merge event, and updates with a non-null
 * AddChangeState.
 */
package app.auth.view;

import com.ub.onlinetours.ui.auth.presenters.AddChangeState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface VerificationCodeView extends BaseProgressView {

    @Override
    void onShowProgressDialog();

    @Override
    void onHideProgressDialog();

    /**
     * The confirmed code may be null, per its annotation.
     */
    void onConfirmCode(@Nullable String code);

    void onBlockCode();

    void onGetCode();

    void onResendCode();

    void onMerge();

    void updateData(@NotNull AddChangeState state);

    @Override
    void updateFavoritesCounter(int count);
}
