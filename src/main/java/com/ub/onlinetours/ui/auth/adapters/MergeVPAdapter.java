/*
 * Supplies a ViewPager2 with a single page holding a new MergeEnterCodeFragment, bound to the
 * given FragmentManager and lifecycle.
 */
package com.ub.onlinetours.ui.auth.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment;
import androidx.lifecycle.Lifecycle;

/**
 * ViewPager2 adapter for profile merge process.
 */
public final class MergeVPAdapter extends FragmentStateAdapter {
    public MergeVPAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Kept at 1 so the pager only ever requests position 0; any other position throws below.
        return 1;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new MergeEnterCodeFragment();
        }
        throw new IllegalArgumentException("Invalid position");
    }
}
