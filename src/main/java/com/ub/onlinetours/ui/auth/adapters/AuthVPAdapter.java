/*
 * Supplies a ViewPager2 with three sign-in pages, creating a new fragment for a page position
 * whenever the pager asks for one. FragmentStateAdapter ties those fragments to the given
 * FragmentManager and lifecycle.
 */
package com.ub.onlinetours.ui.auth.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ub.onlinetours.ui.auth.fragments.AuthAlreadyRegisteredFragment;
import com.ub.onlinetours.ui.auth.fragments.AuthEnterCodeFragment;
import com.ub.onlinetours.ui.auth.fragments.AuthSignInFragment;
import androidx.lifecycle.Lifecycle;

/**
 * ViewPager2 adapter for authorization process.
 */
public final class AuthVPAdapter extends FragmentStateAdapter {

    public AuthVPAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment, since the pager requests each position
        // from 0 up to this count minus one.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new AuthSignInFragment();
            case 1:
                return new AuthAlreadyRegisteredFragment();
            case 2:
                return new AuthEnterCodeFragment();

        }
        // Reached for any position outside 0 to 2, such as -1 or 3.
        throw new IllegalArgumentException("Invalid position");
    }
}
