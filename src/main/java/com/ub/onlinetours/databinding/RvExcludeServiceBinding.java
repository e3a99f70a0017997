/*
 * Holds views for three different layouts in one set of loosely typed fields, with classId
 * recording which constructor filled them. Each constructor takes its own mix of widget types, but
 * all of them store into the same View and ViewGroup fields. getRoot then uses classId to decide
 * which stored view is returned and which class it is cast to. There is no inflate or bind here,
 * so instances come only from direct constructor calls.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.views.discount.DiscountView;
import com.ub.onlinetours.views.switches.SwitchView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class RvExcludeServiceBinding implements ViewBinding {

    /**
     * Typed as ViewGroup so it can hold either the ConstraintLayout from the first two
     * constructors or the CardView from the third.
     */
    public final ViewGroup rootView;

    /**
     * These fields are typed as View so that each constructor can store a different widget class
     * in them; callers must cast to the class the constructor that ran actually stored.
     */
    public final View tvServiceAdultsCount;

    public final View tvServiceAllSubtitle;

    public final View tvServiceChildCount;

    public final View tvServiceDesc;

    public final View tvServiceKidSubtitle;

    public final View tvServiceOfTitle;

    public final View tvTouristsChildsTitle;

    public final View scServiceSwitch;

    /**
     * Constructor 0 stores a ConstraintLayout here, constructor 1 a LinearLayout and constructor 2
     * a DiscountView, so its class depends on classId.
     */
    public final ViewGroup clServiceAdultContainer;

    public final View clServiceKidsContainer;

    /**
     * The TextView-typed fields receive TextView arguments in all three constructors, so they can
     * be used without a cast whichever constructor ran.
     */
    public final TextView ivServiceAdultMinus;

    public final TextView ivServiceAdultPlus;

    public final TextView ivServiceChildMinus;

    public final TextView ivServiceChildPlus;

    public final TextView tvServiceAdultSubtitle;

    public final TextView tvServiceAdultTitle;

    /**
     * Fixed at 0, 1 or 2 by the constructor that ran; getRoot switches on it.
     */
    public final int classId;

    /**
     * The ConstraintLayout root comes first, and each argument goes to the field of the same name;
     * scServiceSwitch receives a SwitchView.
     */
    public RvExcludeServiceBinding(ConstraintLayout rootView, ConstraintLayout clServiceAdultContainer, ConstraintLayout clServiceKidsContainer, TextView ivServiceAdultMinus, TextView ivServiceAdultPlus, TextView ivServiceChildMinus, TextView ivServiceChildPlus, SwitchView scServiceSwitch, TextView tvServiceAdultSubtitle, TextView tvServiceAdultTitle, TextView tvServiceAdultsCount, TextView tvServiceAllSubtitle, TextView tvServiceChildCount, TextView tvServiceDesc, TextView tvServiceKidSubtitle, TextView tvServiceOfTitle, TextView tvTouristsChildsTitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.clServiceAdultContainer = clServiceAdultContainer;
        this.clServiceKidsContainer = clServiceKidsContainer;
        this.ivServiceAdultMinus = ivServiceAdultMinus;
        this.ivServiceAdultPlus = ivServiceAdultPlus;
        this.ivServiceChildMinus = ivServiceChildMinus;
        this.ivServiceChildPlus = ivServiceChildPlus;
        this.scServiceSwitch = scServiceSwitch;
        this.tvServiceAdultSubtitle = tvServiceAdultSubtitle;
        this.tvServiceAdultTitle = tvServiceAdultTitle;
        this.tvServiceAdultsCount = tvServiceAdultsCount;
        this.tvServiceAllSubtitle = tvServiceAllSubtitle;
        this.tvServiceChildCount = tvServiceChildCount;
        this.tvServiceDesc = tvServiceDesc;
        this.tvServiceKidSubtitle = tvServiceKidSubtitle;
        this.tvServiceOfTitle = tvServiceOfTitle;
        this.tvTouristsChildsTitle = tvTouristsChildsTitle;
    }

    /**
     * rootView is the third parameter here, not the first, and several View fields receive
     * LinearLayout, ImageView, CardView or RecyclerView arguments; scServiceSwitch receives a
     * TabLayout.
     */
    public RvExcludeServiceBinding(LinearLayout clServiceAdultContainer, ImageView clServiceKidsContainer, ConstraintLayout rootView, ImageView tvServiceAdultsCount, LinearLayout tvServiceAllSubtitle, LinearLayout tvServiceChildCount, TextView ivServiceAdultMinus, ImageView tvServiceDesc, TextView ivServiceAdultPlus, CardView tvServiceKidSubtitle, RecyclerView tvServiceOfTitle, RecyclerView tvTouristsChildsTitle, TextView ivServiceChildMinus, TabLayout scServiceSwitch, TextView ivServiceChildPlus, TextView tvServiceAdultSubtitle, TextView tvServiceAdultTitle) {
        this.classId = 1;
        this.clServiceAdultContainer = clServiceAdultContainer;
        this.clServiceKidsContainer = clServiceKidsContainer;
        this.rootView = rootView;
        this.tvServiceAdultsCount = tvServiceAdultsCount;
        this.tvServiceAllSubtitle = tvServiceAllSubtitle;
        this.tvServiceChildCount = tvServiceChildCount;
        this.ivServiceAdultMinus = ivServiceAdultMinus;
        this.tvServiceDesc = tvServiceDesc;
        this.ivServiceAdultPlus = ivServiceAdultPlus;
        this.tvServiceKidSubtitle = tvServiceKidSubtitle;
        this.tvServiceOfTitle = tvServiceOfTitle;
        this.tvTouristsChildsTitle = tvTouristsChildsTitle;
        this.ivServiceChildMinus = ivServiceChildMinus;
        this.scServiceSwitch = scServiceSwitch;
        this.ivServiceChildPlus = ivServiceChildPlus;
        this.tvServiceAdultSubtitle = tvServiceAdultSubtitle;
        this.tvServiceAdultTitle = tvServiceAdultTitle;
    }

    /**
     * Arguments are stored by position into the shared fields, whatever their names: for example
     * bannerDiscount goes into clServiceAdultContainer, gallery into tvServiceAdultsCount,
     * tvAdultsCount into ivServiceAdultMinus and tabLayout into scServiceSwitch.
     */
    public RvExcludeServiceBinding(CardView rootView, DiscountView bannerDiscount, LinearLayout clCharcil, ScrollingPagerIndicator gallery, ImageView iVmedCharcil, CardView ivAddToFavorite, CardView sponsoredBlogs, Chip ivSponsoredArrow, Chip tvBannerDiscountCounts, Chip textView32, TextView tvAdultsCount, TextView minusAdults, TextView plusAdults, TextView tvCountChildsTitle, TextView textView39, TextView tvAddToFavorite2, ViewPager2 tabLayout) {
        this.classId = 2;
        this.rootView = rootView;
        this.clServiceAdultContainer = bannerDiscount;
        this.clServiceKidsContainer = clCharcil;
        this.tvServiceAdultsCount = gallery;
        this.tvServiceAllSubtitle = iVmedCharcil;
        this.tvServiceChildCount = ivAddToFavorite;
        this.tvServiceDesc = sponsoredBlogs;
        this.tvServiceKidSubtitle = ivSponsoredArrow;
        this.tvServiceOfTitle = tvBannerDiscountCounts;
        this.tvTouristsChildsTitle = textView32;
        this.ivServiceAdultMinus = tvAdultsCount;
        this.ivServiceAdultPlus = minusAdults;
        this.ivServiceChildMinus = plusAdults;
        this.ivServiceChildPlus = tvCountChildsTitle;
        this.tvServiceAdultSubtitle = textView39;
        this.tvServiceAdultTitle = tvAddToFavorite2;
        this.scServiceSwitch = tabLayout;
    }

    /**
     * classId 0 casts rootView to ConstraintLayout. classId 1 returns clServiceAdultContainer cast
     * to LinearLayout, which is the first argument of the second constructor, not its rootView.
     * classId 2 reaches the default branch and casts rootView to CardView, the class the third
     * constructor took.
     */
    @Override
    public View getRoot() {
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) clServiceAdultContainer;
            default:
                return (CardView) rootView;
        }
    }
}
