/*
 * Lets a presenter switch the holder between its auth fragment and its info fragment, the latter
 * built from a model.
 */
package com.ub.onlinetours.ui.main.profile.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel;

public interface ProfileHolderView extends BaseView {
    void attachProfileAuthFragment();

    void attachProfileInfoFragment(ProfileInfoViewModel model);
}
