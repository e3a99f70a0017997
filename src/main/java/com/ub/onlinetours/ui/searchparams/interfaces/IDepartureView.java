package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import java.util.List;

/**
 * IDepartureView$$State queues these calls while the view is detached.
 */
public interface IDepartureView extends BaseView {
    void onUpdateDepartureList(List list);
}
