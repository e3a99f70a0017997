/*
 * Holds the views of three different screen layouts in one type, with fields typed as View,
 * ViewGroup or TextView so each constructor can put its own widgets in the same slots. The
 * constructor is chosen by the type of its first parameter, and it fixes variant. getRoot switches
 * on variant and casts back the field that holds that layout's root. A caller must check variant
 * before casting any loosely typed field to a concrete widget.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    // Selects which of the three layouts this binding holds and which field is its root
    public final int variant;

    /**
     * The root in variant 0, as a LinearLayout; a ConstraintLayout in variant 1 and a LinearLayout
     * in variant 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.ViewGroup mainContainer;

    /**
     * An ImageView in variants 0 and 2 and a TextView in variant 1.
     */
    @androidx.annotation.NonNull
    public final    android.view.View firstItem;

    /**
     * The root only in variant 1, as a ConstraintLayout; an inner ConstraintLayout in variant 0
     * and a Chip in variant 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.View rootLayout;

    /**
     * An ImageView in variant 0, a TextView in 1 and a CardView in 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.View secondItem;

    /**
     * A LinearLayout in variant 0, a ConstraintLayout in 1 and a DiscountView in 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.ViewGroup secondContainer;

    /**
     * A LinearLayout in variant 0, a SwitchView in 1 and a ScrollingPagerIndicator in 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.View controlView;

    /**
     * The six TextView fields hold TextViews in every variant, so they can be used without
     * checking variant.
     */
    @androidx.annotation.NonNull
    public final    android.widget.TextView firstText;

    /**
     * An ImageView in variant 0, a TextView in 1 and a CardView in 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.View thirdItem;

    @androidx.annotation.NonNull
    public final    android.widget.TextView secondText;

    /**
     * The root in variant 2, as a CardView; also a CardView in variant 0 but a TextView in variant
     * 1.
     */
    @androidx.annotation.NonNull
    public final    android.view.View cardView;

    /**
     * A RecyclerView in variant 0, a TextView in 1 and a Chip in 2; secondList follows the same
     * pattern.
     */
    @androidx.annotation.NonNull
    public final    android.view.View firstList;

    @androidx.annotation.NonNull
    public final    android.view.View secondList;

    @androidx.annotation.NonNull
    public final    android.widget.TextView thirdText;

    /**
     * A TabLayout in variant 0, a TextView in 1 and a ViewPager2 in 2.
     */
    @androidx.annotation.NonNull
    public final    android.view.View tabView;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fourthText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fifthText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView sixthText;

    /**
     * Variant 1: the first parameter is the ConstraintLayout root; every item, card, list and tab
     * slot receives a TextView, and controlView receives a SwitchView.
     */
    public ScreenBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         @NonNull    androidx.constraintlayout.widget.ConstraintLayout mainContainer,
                         @NonNull    androidx.constraintlayout.widget.ConstraintLayout secondContainer,
                         @NonNull    android.widget.TextView firstText,
                         @NonNull    android.widget.TextView secondText,
                         @NonNull    android.widget.TextView thirdText,
                         @NonNull    android.widget.TextView fourthText,
                         @NonNull    com.ub.onlinetours.views.switches.SwitchView controlView,
                         @NonNull    android.widget.TextView fifthText,
                         @NonNull    android.widget.TextView sixthText,
                         @NonNull    android.widget.TextView firstItem,
                         @NonNull    android.widget.TextView secondItem,
                         @NonNull    android.widget.TextView thirdItem,
                         @NonNull    android.widget.TextView cardView,
                         @NonNull    android.widget.TextView firstList,
                         @NonNull    android.widget.TextView secondList,
                         @NonNull    android.widget.TextView tabView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.mainContainer = mainContainer;
        this.secondContainer = secondContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.controlView = controlView;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.cardView = cardView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.tabView = tabView;
    }

    /**
     * Variant 0: the LinearLayout passed first is stored in mainContainer, which getRoot returns;
     * rootLayout here is an inner ConstraintLayout.
     */
    public ScreenBinding(@NonNull    android.widget.LinearLayout mainContainer,
                         @NonNull    android.widget.ImageView firstItem,
                         @NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         @NonNull    android.widget.ImageView secondItem,
                         @NonNull    android.widget.LinearLayout secondContainer,
                         @NonNull    android.widget.LinearLayout controlView,
                         @NonNull    android.widget.TextView firstText,
                         @NonNull    android.widget.ImageView thirdItem,
                         @NonNull    android.widget.TextView secondText,
                         @NonNull    androidx.cardview.widget.CardView cardView,
                         @NonNull    androidx.recyclerview.widget.RecyclerView firstList,
                         @NonNull    androidx.recyclerview.widget.RecyclerView secondList,
                         @NonNull    android.widget.TextView thirdText,
                         @NonNull    com.google.android.material.tabs.TabLayout tabView,
                         @NonNull    android.widget.TextView fourthText,
                         @NonNull    android.widget.TextView fifthText,
                         @NonNull    android.widget.TextView sixthText) {
        this.variant = 0;
        this.mainContainer = mainContainer;
        this.firstItem = firstItem;
        this.rootLayout = rootLayout;
        this.secondItem = secondItem;
        this.secondContainer = secondContainer;
        this.controlView = controlView;
        this.firstText = firstText;
        this.thirdItem = thirdItem;
        this.secondText = secondText;
        this.cardView = cardView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdText = thirdText;
        this.tabView = tabView;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Variant 2: the CardView passed first is the root getRoot returns through its default branch;
     * rootLayout and both list slots hold Chips here.
     */
    public ScreenBinding(@NonNull    androidx.cardview.widget.CardView cardView,
                         @NonNull    com.ub.onlinetours.views.discount.DiscountView secondContainer,
                         @NonNull    android.widget.LinearLayout mainContainer,
                         @NonNull    ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator controlView,
                         @NonNull    android.widget.ImageView firstItem,
                         @NonNull    androidx.cardview.widget.CardView secondItem,
                         @NonNull    androidx.cardview.widget.CardView thirdItem,
                         @NonNull    com.google.android.material.chip.Chip rootLayout,
                         @NonNull    com.google.android.material.chip.Chip firstList,
                         @NonNull    com.google.android.material.chip.Chip secondList,
                         @NonNull    android.widget.TextView firstText,
                         @NonNull    android.widget.TextView secondText,
                         @NonNull    android.widget.TextView thirdText,
                         @NonNull    android.widget.TextView fourthText,
                         @NonNull    android.widget.TextView fifthText,
                         @NonNull    android.widget.TextView sixthText,
                         @NonNull    androidx.viewpager2.widget.ViewPager2 tabView) {
        this.variant = 2;
        this.cardView = cardView;
        this.secondContainer = secondContainer;
        this.mainContainer = mainContainer;
        this.controlView = controlView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast matches the type that variant's constructor stored, so it cannot fail for
        // instances built here; any variant other than 0 or 1 is treated as the CardView layout.
        switch (variant) {
            case 0:
                return (LinearLayout) mainContainer;
            case 1:
                return (ConstraintLayout) rootLayout;
            default:
                return (CardView) cardView;
        }
    }

}
