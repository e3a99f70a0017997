/*
 * Callbacks for the screen driven by IAddChangeView$$State, which queues or forwards each of them,
 * plus the BaseView methods it inherits.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import com.ub.onlinetours.ui.auth.presenters.AddChangeState;
import com.ub.onlinetours.ui.base.BaseView;

public interface IAddChangeView extends BaseView {

    void onGetCode();

    void onResendCode();

    void onMerge();

    void onBlockCode();

    void updateData(AddChangeState state);

    void onConfirmCode(String code);
}
