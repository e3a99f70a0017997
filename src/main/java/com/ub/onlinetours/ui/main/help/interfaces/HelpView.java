/*
 * View contract for the help screen: redraw it from one HelpViewModel.
 */
package com.ub.onlinetours.ui.main.help.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel;

public interface HelpView extends BaseView {
    void update(HelpViewModel model);
}
