/*
 * Gives the reviews screen's generated bindings the view names its code uses, and sets a
 * TextView's colour with an optional tinted icon on its right. Properties backed by
 * requireViewById find the view again on each read and throw when the id is not under the root;
 * the others return a binding field.
 */
package com.ub.onlinetours.ui.reviews

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentReviewsBinding
import com.ub.onlinetours.databinding.ItemAlertInfoBinding
import com.ub.onlinetours.databinding.ItemStateErrorBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.views.buttons.OLTButton
import databinding.RatingHintBinding

// The reviews screen's views under the names the screen uses for them in its layout.
val FragmentReviewsBinding.ratingHeader: RatingHintBinding
    get() = RatingHintBinding.bind(rootView.requireViewById<View>(R.id.rating_header))
/**
 * Not cached: every read of these looked-up views searches the view tree again.
 */
val FragmentReviewsBinding.scrollUpButton: FloatingActionButton
    get() = rootView.requireViewById<FloatingActionButton>(R.id.scroll_up_button)
val FragmentReviewsBinding.sortingBlock: View
    get() = rootView.requireViewById<View>(R.id.sorting_block)
val FragmentReviewsBinding.appBarHotelSearch: AppBarLayout
    get() = rootView.requireViewById<AppBarLayout>(R.id.app_bar_hotel_search)
/**
 * The sorting button is an alert-info row, so the ItemAlertInfoBinding names below apply to it.
 */
val FragmentReviewsBinding.sortFilter: ItemAlertInfoBinding
    get() = sortingButton
val FragmentReviewsBinding.progressLayout: ItemStateErrorBinding
    get() = shimmerPriceButton
val FragmentReviewsBinding.buyButton: OLTButton
    get() = btnBuyTour
val FragmentReviewsBinding.priceText: TextView
    get() = tvBuyHotelCost
val ItemAlertInfoBinding.container: View
    get() = root
val ItemAlertInfoBinding.leftIcon
    get() = action
val ItemAlertInfoBinding.nameFilter: TextView
    get() = title
val ViewToolbarBinding.backButton: View
    get() = back

/**
 * Sets the text in the colour [color] (a colour resource), with the icon [iconRight] (tinted
 * [iconColor]) [paddingIcon] px after it when given.
 */
fun TextView.setTextWithIcons(
    text: String,
    color: Int,
    iconRight: Int = 0,
    iconColor: Int? = null,
    paddingRightIcon: Int = 0,
    paddingIcon: Int = 0,
    maxWidthView: Int = 0,
) {
    setText(text)
    setTextColor(ContextCompat.getColor(context, color))
    // mutate() gives the drawable its own state, so the tint does not change other uses of that
    // resource.
    val icon = if (iconRight != 0) AppCompatResources.getDrawable(context, iconRight)?.mutate() else null
    if (icon != null && iconColor != null) icon.setTint(ContextCompat.getColor(context, iconColor))
    // With no icon the right drawable is cleared, removing one left by an earlier call.
    setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    compoundDrawablePadding = paddingIcon
    // Only the right padding is replaced; the default 0 removes right padding from the layout.
    setPadding(paddingLeft, paddingTop, paddingRightIcon, paddingBottom)
    // A limit set earlier stays when maxWidthView is 0 or less.
    if (maxWidthView > 0) maxWidth = maxWidthView
}
