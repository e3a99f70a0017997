/*
 * Holds the views of a pager header in one of two shapes. Kind 0 centres on a ViewPager2 with a
 * scrolling indicator and RecyclerViews. Kind 1 centres on a flight view, a button and text
 * fields, with a nested ListBinding2. The views arrive ready-made through the constructors, and
 * getRoot returns viewPagerLayout for both kinds. Fields whose type changes between kinds are
 * declared as Object or View, so readers must cast according to kind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import app.ui.util.FocusChangeHandler;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.flight.FlightView;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerHeaderBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int kind;
    public final ConstraintLayout viewPagerLayout;
    /**
     * Holds a RecyclerView in kind 0 and a FocusChangeHandler in kind 1.
     */
    public final Object addCarReser;
    /**
     * Holds a RecyclerView in kind 0 and a nested ListBinding2 in kind 1.
     */
    public final Object secondList;
    public final TextView toolbar;
    public final TextView captionView;
    public final View thirdList;
    public final View train;
    /**
     * Holds a FrameLayout in kind 0 and a FlightView in kind 1. Because the field is a
     * FrameLayout, the FlightView assigned to it must be one too.
     */
    public final FrameLayout bibalTool;
    public final View indicatorView;
    public final ImageView bibalTrain;
    public final View footerView;
    /**
     * Holds a ViewPager2 in kind 0 and a TextView in kind 1.
     */
    public final View viewpager;

    public PagerHeaderBinding(ConstraintLayout viewPagerLayout, RecyclerView addCarReser, TextViewWithIcons train, FrameLayout bibalTool, ImageView bibalTrain, TextView toolbar, ScrollingPagerIndicator indicatorView, LinearLayout footerView, TextView captionView, RecyclerView secondList, RecyclerView thirdList, ViewPager2 viewpager) {
        this.kind = 0;
        this.viewPagerLayout = viewPagerLayout;
        this.addCarReser = addCarReser;
        this.train = train;
        this.bibalTool = bibalTool;
        this.bibalTrain = bibalTrain;
        this.toolbar = toolbar;
        this.indicatorView = indicatorView;
        this.footerView = footerView;
        this.captionView = captionView;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.viewpager = viewpager;
    }

    /**
     * Argument order differs from the kind-0 constructor, and many slots are TextViews, so callers
     * must match parameters by name.
     */
    public PagerHeaderBinding(ConstraintLayout viewPagerLayout, FocusChangeHandler addCarReser, ListBinding2 secondList, TextView toolbar, TextView captionView, TextView thirdList, OLTButton train, FlightView bibalTool, TextView indicatorView, ImageView bibalTrain, TextView footerView, TextView viewpager) {
        this.kind = 1;
        this.viewPagerLayout = viewPagerLayout;
        this.addCarReser = addCarReser;
        this.secondList = secondList;
        this.toolbar = toolbar;
        this.captionView = captionView;
        this.thirdList = thirdList;
        this.train = train;
        this.bibalTool = bibalTool;
        this.indicatorView = indicatorView;
        this.bibalTrain = bibalTrain;
        this.footerView = footerView;
        this.viewpager = viewpager;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.viewPagerLayout;
            default:
                return this.viewPagerLayout;
        }
    }
}
