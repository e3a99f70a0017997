/*
 * View contract for the profile info screen: redraw it from a ProfileViewModel.
 */
package com.ub.onlinetours.ui.main.profile.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;

public interface ProfileInfoView extends BaseView {
    void update(ProfileViewModel model);
}
