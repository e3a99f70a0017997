/*
 * Click listener bound to a FaqsDialogFragment that closes the dialog when the view is clicked.
 */
package com.ub.onlinetours.ui.main.help.fragments;

import android.view.View;

public final class HelpDismissClickListener implements View.OnClickListener {

    public final int type;
    public final FaqsDialogFragment fragment;

    public HelpDismissClickListener(FaqsDialogFragment faqsDialogFragment, int i) {
        this.type = i;
        this.fragment = faqsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FaqsDialogFragment faqsDialogFragment = this.fragment;
        // Both cases call dismiss(), so every type value closes the dialog the same way.
        switch (i) {
            case 0:
                FaqsDialogFragment.Companion helpers = FaqsDialogFragment.Companion;
                faqsDialogFragment.dismiss();
                return;
            default:
                FaqsDialogFragment.Companion helpers2 = FaqsDialogFragment.Companion;
                faqsDialogFragment.dismiss();
                return;
        }
    }
}
