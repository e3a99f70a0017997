/*
 * Callbacks for the screen driven by IMergeView$$State: code confirmation, resend, block and merge
 * state updates.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import com.ub.onlinetours.ui.auth.presenters.MergeState;
import com.ub.onlinetours.ui.base.BaseView;

public interface IMergeView extends BaseView {

    void onBlockCode();

    void updateData(MergeState state);

    void onConfirmCode();

    void onResendCode();
}
