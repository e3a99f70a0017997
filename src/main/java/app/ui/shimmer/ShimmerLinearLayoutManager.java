/*
 * Layout manager for either a ShimmerRecyclerView (mode 0) or a ViewPager2 (mode 1), chosen by the
 * constructor and kept in target. Mode 0 changes only p and q, which return false while the
 * recycler's scrollLocked flag is set. Mode 1 returns false from D0, reads the pager's t field in
 * w0 and i0, and sizes extra layout space from the pager's offscreen page limit in T0. Every other
 * case defers to LinearLayoutManager.
 */
package app.ui.shimmer;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

public final class ShimmerLinearLayoutManager extends LinearLayoutManager {

    public final int mode;
    /**
     * Cast according to mode, so mode 0 must pair with a ShimmerRecyclerView and mode 1 with a
     * ViewPager2; each constructor sets both together.
     */
    public final ViewGroup target;

    public ShimmerLinearLayoutManager(ShimmerRecyclerView recycler, int o, boolean reverse) {
        super(o, reverse);

        mode = 0;
        this.target = recycler;
    }


    public ShimmerLinearLayoutManager(ViewPager2 pager) {
        mode = 1;
        this.target = pager;
    }

    @Override
    public boolean p() {
        switch(mode) {
            default: return super.p();
            case 0: return (!((ShimmerRecyclerView) target).scrollLocked);
        }

    }

    @Override
    public boolean q() {
        switch(mode) {
            default: return super.q();
            case 0: return (!((ShimmerRecyclerView) target).scrollLocked);
        }
    }

    @Override
    public boolean D0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        switch(mode) {
            default: return super.D0(parent, child, rect, immediate, focusedChildVisible);
            case 1: return false;
        }
    }

    @Override
    public boolean w0(Recycler recycler, State state, int action, Bundle args) {
        switch(mode) {
            default: return super.w0(recycler, state, action, args);
            // Calling getClass on t throws NullPointerException if the pager's t is null, before
            // the super call runs.
            case 1: {
                ((ViewPager2) target).t.getClass();
                return super.w0(recycler, state, action, args);
            }
        }
    }

    @Override
    public void i0(Recycler recycler, State state, AccessibilityNodeInfoCompat info) {
        switch(mode) {
            default: {
                super.i0(recycler, state, info);
                return;
            }

            // Here the super call runs first, and only then is t dereferenced.
            case 1: {
                super.i0(recycler, state, info);
                ((ViewPager2) target).t.getClass();
                return;
            }
        }
    }

    @Override
    public void T0(State state, int[] extraLayoutSpace) {
        switch(mode) {
            default: {
                super.T0(state, extraLayoutSpace);
                return;
            }

            case 1: {
                ViewPager2 target = (ViewPager2) this.target;
                int offscreenPageLimit = target.getOffscreenPageLimit();
                // When no offscreen limit is set, the inherited extra-space calculation is kept.
                if (offscreenPageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                    super.T0(state, extraLayoutSpace);
                    return;
                }
                // With a page size of 1000 and a limit of 2, both sides get 2000 pixels of extra
                // layout space.
                final int offscreenSpace = target.getPageSize() * offscreenPageLimit;
                extraLayoutSpace[0] = offscreenSpace;
                extraLayoutSpace[1] = offscreenSpace;
                return;
            }
        }
    }
}
