/*
 * Routes a click to one screen action, chosen by classId and applied to target, which each branch
 * casts to its own expected type. Most branches close something: they pop the back stack or
 * dismiss a dialog. A few do more: they switch the date picker's input mode, clear or unmask a
 * text field, toggle a hotel favorite, or open the tours list for a hotel. Both fields are fixed
 * at construction, so one instance always does the same action.
 */
package com.ub.onlinetours.ui.orders

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.ub.onlinetours.utils.getCost
import com.ub.onlinetours.utils.common.showAuthDialog

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AddChangeBottomSheetFragment
import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment
import com.ub.onlinetours.ui.booking.dialogs.includeservices.IncludeServicesBottomSheet
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.dialogs.TalnoTroHistoryBottomSheet
import com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment
import com.ub.onlinetours.ui.main.help.fragments.FaqsWebViewFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileAuthFragment
import com.ub.onlinetours.ui.main.tours.sheets.BottomSheetBannersInfoDialog
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.orderdetail.dialogs.ServicesBottomSheet
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment
import com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodBottomSheetFragment
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.onlinetours.ui.touristsdata.dialog.PartialPaymentDialog
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerFragment
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.vibrate

import androidx.core.os.bundleOf

/**
 * The pairing of classId and target is a precondition: a target of the wrong type throws
 * ClassCastException on click, and any classId outside 0 to 28 falls to the last branch, which
 * expects a PromoCodeBottomSheet.
 */
class OrdersFragmentClickListener(
    val classId: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; only classId and target decide what happens.
     */
    override fun onClick(view: View?) {
        when (classId) {
            0 -> (target as OrdersFragment).parentFragmentManager.popBackStack()
            1 -> {
                val picker = target as MaterialDatePicker<*>
                // Confirm is enabled only when the current selection is complete, and this is read
                // before the mode switch below.
                picker.confirmButton.isEnabled = picker.dateSelector.isSelectionComplete
                picker.headerToggleButton.toggle()
                // Flips the mode: 1 becomes 0, and any other value becomes 1.
                picker.inputMode = if (picker.inputMode == 1) 0 else 1
                picker.updateToggleContentDescription(picker.headerToggleButton)
                // The picker fragment is restarted only after the mode and the toggle description
                // are updated, so it starts in the new mode.
                picker.startPickerFragment()
            }
            2 -> {
                val delegate = target as ClearTextEndIconDelegate
                val editText = delegate.editText
                // With no edit text attached, the click does nothing and the icon state is not
                // refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            3 -> (target as DropdownMenuEndIconDelegate).showHideDropdown()
            4 -> {
                val delegate = target as PasswordToggleEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // Keep the cursor where it was after switching the transformation
                    val selectionEnd = editText.selectionEnd
                    // Masked text becomes plain by removing the transformation; any other
                    // transformation, or none, becomes masked.
                    if (delegate.editText != null &&
                        delegate.editText.transformationMethod is PasswordTransformationMethod
                    ) {
                        delegate.editText.transformationMethod = null
                    } else {
                        delegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // A selectionEnd of -1 means there was no selection, so the cursor is not
                    // restored.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }
            5 -> {
                val fragment = target as AddChangeBottomSheetFragment
                fragment.presenter.clearState()
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as MergeEnterCodeFragment
                fragment.presenter.clearState()
                fragment.parentDialog?.dismiss()
            }
            7 -> (target as IncludeServicesBottomSheet).dismiss()
            8 -> (target as SearchSelectorDialog).dismiss()
            9 -> (target as FlightDetailsBottomSheet).dismiss()
            10 -> {
                val fragment = target as HotelGalleryFragment
                val presenter = fragment.presenter
                val hotelName = presenter.hotelName
                val hotelId = presenter.hotelId
                val hotelEntryPointType = presenter.hotelEntryPointType
                // The analytics event uses the presenter's hotel values and is sent before
                // navigation.
                presenter.metricaEventGalleryScreen.sendEventGallery(
                    "SELECT_TOURS_GALLERY_SCREEN",
                    hotelId,
                    hotelName,
                    hotelEntryPointType,
                    null,
                )
                // The context must be a MainActivity; a different host or a null context throws
                // here.
                val activity = fragment.context as MainActivity
                // For example, a ticketType of "include" gives "flight", and any other value gives
                // "none".
                val transportType =
                    if (fragment.presenter.appFeature.state.ticketType == "include") "flight" else "none"
                // Missing arguments give hotel id 0 and an empty name. Cost stays null when there
                // is no calreRio.
                val extraHotelId = fragment.arguments?.getInt("EXTRA_HOTEL_ID") ?: 0
                // The name comes from the fragment, not from the presenter value sent in the event
                // above.
                val extraHotelName = fragment.hotelName ?: ""
                val cost = fragment.calreRio?.let { getCost(it) }
                val entryPointType = fragment.arguments?.getString("EXTRA_HOTEL_ENTRY_POINT_TYPE")
                // Opens the tours list under the tour menu item and adds it to the back stack.
                activity.openFragmentWithBackStack(
                    R.id.menu_tour,
                    ToursListFragment.newInstance(transportType, extraHotelId, extraHotelName, cost, entryPointType, null),
                    "ToursListFragment",
                )
            }
            11 -> {
                val fragment = target as HotelOverviewFragment
                vibrate(fragment.binding.ivAddFavorite.context)
                // Authorized users toggle the favorite on each click; addToFavorite gets false
                // here.
                if (fragment.presenter.userAuthorized()) {
                    if (fragment.presenter.hotelIsFavorite) {
                        fragment.presenter.removeFromFavorite()
                    } else {
                        fragment.presenter.addToFavorite(false)
                    }
                } else {
                    // The flag is set before the auth dialog opens, so it is already true when the
                    // dialog returns.
                    fragment.isAuthInvokeFromFavorite = true
                    fragment.requireActivity().showAuthDialog(false)
                }
            }
            12 -> (target as RichContentBottomDialog).dismiss()
            // Scrolls the hotel search list back to the first item.
            13 -> (target as HotelSearchFragment).binding.rvHotelSearchList.smoothScrollToPosition(0)
            14 -> (target as TalnoTroHistoryBottomSheet).dismiss()
            15 -> Utils.openMarket((target as ForceUpdateFragment).requireContext())
            16 -> (target as FaqsWebViewFragment).parentFragmentManager.popBackStack()
            17 -> (target as ProfileAuthFragment).requireActivity().showAuthDialog(false)
            18 -> (target as BottomSheetBannersInfoDialog).dismiss()
            19 -> (target as DocumentsBottomSheet).dismiss()
            20 -> (target as ServicesBottomSheet).dismiss()
            21 -> (target as PaymentWebViewFragment).parentFragmentManager.popBackStack()
            22 -> {
                val dialog = target as ReviewOverviewBottomDialog
                // With no calreRio the click does nothing, not even dismissing the dialog.
                if (dialog.calreRio != null) {
                    // The dialog is dismissed before the result is posted and the tours list is
                    // opened.
                    dialog.dismiss()
                    val bundle = bundleOf()
                    // The result carries an empty bundle, so listeners on this key learn only that
                    // the overview closed.
                    dialog.parentFragmentManager.setFragmentResult("ON_DISSMISS_REVIEW_OVERVIEW", bundle)
                    val activity = dialog.requireActivity() as MainActivity
                    // A missing argument counts as "include", so it maps to "flight"; a stored
                    // "exclude" would give "none".
                    val extraTransportType = dialog.arguments?.getString("EXTRA_TRANSPORT_TYPE") ?: "include"
                    val transportType = if (extraTransportType == "include") "flight" else "none"
                    // Missing arguments give hotel id 0 and an empty hotel name.
                    val hotelId = dialog.arguments?.getInt("EXTRA_HOTEL_ID") ?: 0
                    val hotelName = dialog.arguments?.getString("EXTRA_HOTEL_NAME") ?: ""
                    val cost = getCost(dialog.calreRio)
                    val entryPointType = dialog.arguments?.getString("EXTRA_HOTEL_ENTRY_POINT_TYPE")
                    activity.openFragmentWithBackStack(
                        R.id.menu_tour,
                        ToursListFragment.newInstance(transportType, hotelId, hotelName, cost, entryPointType, null),
                        "ToursListFragment",
                    )
                }
            }
            // If there is no parent dialog, the click does nothing.
            23 -> (target as ArrivalFragment).parentDialog?.dismiss()
            24 -> (target as DepartureSearchBottomSheetFragment).dismiss()
            25 -> (target as TourPeriodBottomSheetFragment).dismiss()
            26 -> (target as SubscribeToPriceFragment).parentFragmentManager.popBackStack()
            27 -> (target as PartialPaymentDialog).dismiss()
            // Any other classId is handled by the else branch below, which calls setPromoCode on
            // the presenter.
            28 -> (target as PassengerFragment).parentFragmentManager.popBackStack()
            else -> (target as PromoCodeBottomSheet).presenter.setPromoCode()
        }
    }
}
