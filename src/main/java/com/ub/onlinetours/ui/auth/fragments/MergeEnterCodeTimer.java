/*
 * Counts down 60000 ms in 1000 ms steps for MergeEnterCodeFragment, showing the seconds left on
 * the repeat view and keeping it unclickable. On finish it sets timerIsOn false and makes that
 * view a resend link whose click asks the presenter for a new code.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.os.CountDownTimer;

import com.ub.onlinetours.R;


public final class MergeEnterCodeTimer extends CountDownTimer {

    public final MergeEnterCodeFragment fragment;

    public MergeEnterCodeTimer(MergeEnterCodeFragment fragment) {
        super(60000, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        fragment.getBinding().repeat.setText(fragment.getString(R.string.auth_code_resend_timer, String.valueOf(millisUntilFinished / 1000)));
        fragment.getBinding().repeat.setTextColor(fragment.getResources().getColor(R.color.colorTextLightNormal, fragment.requireContext().getTheme()));
        // Cleared on each tick, so the resend click set in onFinish stays off while the countdown
        // runs.
        fragment.getBinding().repeat.setOnClickListener(null);
    }

    @Override
    public final void onFinish() {
        fragment.timerIsOn = false;
        fragment.getBinding().repeat.setText(fragment.getString(R.string.auth_resend_code));
        fragment.getBinding().repeat.setTextColor(fragment.getResources().getColor(R.color.base_link_color, fragment.requireContext().getTheme()));
        // Another code: the countdown restarts from the request.
        fragment.getBinding().repeat.setOnClickListener(view -> {
            cancel();
            fragment.getPresenter().requestCode(true);
            start();
        });
    }

}
