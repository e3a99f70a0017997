/*
 * Routes one three-argument callback to one of several screen actions, choosing the branch by
 * classId and casting receiver and the three untyped arguments to whatever that branch expects.
 * Tourist cards send two analytics events and open a passport dialog. Image lists launch the
 * picture viewer. Contact rows choose a bottom sheet or merge dialog by status. Any other id
 * applies a boolean filter and logs it. The class keeps only classId and receiver; each call
 * writes its results back into the receiver or its presenter.
 */
package com.ub.onlinetours.ui.booking

import android.content.Context
import android.os.Bundle
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.auth.enums.OTPType
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.main.profile.fragments.ProfileInfoFragment
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.utils.picture.startPicturesOverview

/**
 * Shared three-argument callback; [classId] selects which screen handler runs on [receiver]:
 * 0 - BookingFragment.onClickTouristCard, 1 - RichContentBottomDialog.onClickImageItem,
 * 2 - ProfileInfoFragment.onActionPhone, 3 - ProfileInfoFragment.onActionEmail,
 * 4 - OrderDetailsFragment.onClickImageItem, other - ToursGroupFragment.onFilterSelected.
 */
class ImageClickListener(val classId: Int, private val receiver: Any) : (Any?, Any?, Any?) -> Unit {

    /**
     * The unchecked casts are to List<String> and (Int) -> Unit, whose type arguments are erased,
     * so a wrong element or parameter type only fails later, when the list or lambda is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Each branch casts its arguments without checks, so a caller passing types that don't
        // match its classId gets a ClassCastException here.
        when (classId) {
            0 -> {
                val item = p1 as BookingViewModel.TouristDataItem
                // Any Number is accepted and truncated by toInt, so 3L and 3.0 both become 3.
                val touristId = (p2 as Number).toInt()
                val touristsCount = (p3 as Number).toInt()
                val fragment = receiver as BookingFragment
                // Both events carry the same hotel fields in the same order; finalPriceInt is sent
                // as null when paySettingsData is null.
                fragment.presenter.let { presenter ->
                    presenter.metricaEventGuestScreen.sendEventGuest(
                        "CLICK_TOURIST_GUEST_SCREEN",
                        presenter.hotelName,
                        presenter.hotelId,
                        presenter.viewModel.paySettingsData?.finalPriceInt,
                        presenter.hotelEntryPointType
                    )
                }
                fragment.presenter.let { presenter ->
                    presenter.metricaEventGuestScreen.sendEventGuest(
                        "VISIT_TOURIST_SCREEN",
                        presenter.hotelName,
                        presenter.hotelId,
                        presenter.viewModel.paySettingsData?.finalPriceInt,
                        presenter.hotelEntryPointType
                    )
                }
                // Open the passport dialog only if it is not already shown
                if (fragment.parentFragmentManager.findFragmentByTag("TouristPassportFieldsDialog") == null) {
                    // This branch needs orderId to be set and throws if it is null, but it is only
                    // read when no dialog is already showing.
                    val orderId = fragment.orderId!!
                    // If there are no arguments or the key is missing, the dialog gets an empty
                    // start date.
                    val startDate = fragment.arguments?.getString("KEY_EXTRA_START_FROM") ?: ""
                    val dialog = TouristPassportFieldsDialog()
                    val bundle = Bundle()
                    bundle.putInt("arg_tourist_id", touristId)
                    bundle.putString("arg_order_id", orderId)
                    bundle.putParcelable("arg_tourist_data", item)
                    bundle.putInt("arg_tourists_count", touristsCount)
                    bundle.putString("arg_start_date", startDate)
                    dialog.arguments = bundle
                    // The tag matches the lookup above, so further clicks while this dialog is
                    // open do nothing.
                    dialog.show(fragment.parentFragmentManager, "TouristPassportFieldsDialog")
                }
            }
            1 -> {
                val images = p1 as List<String>
                val position = (p2 as Number).toInt()
                val onImageChange = p3 as (Int) -> Unit
                val dialog = receiver as RichContentBottomDialog
                val context: Context = dialog.binding.root.context
                // The returned viewer is stored on the dialog, replacing any earlier one.
                dialog.pictureViewer = startPicturesOverview(context, images, position, onImageChange)
            }
            2 -> {
                val status = p1 as UserContactStatus
                val phone = p2 as String
                val mergeData = p3 as MergeAccountData?
                val fragment = receiver as ProfileInfoFragment
                // Ordinal 1 does nothing, ordinal 3 does nothing when mergeData is null, and any
                // ordinal above 3 throws.
                when (status.ordinal) {
                    0 -> fragment.showAddChangeBottomSheet(OTPType.PHONE, null)
                    1 -> Unit
                    2 -> fragment.showAddChangeBottomSheet(OTPType.PHONE, phone)
                    3 -> if (mergeData != null) {
                        fragment.showAskMergeDialog(OTPType.PHONE, phone, mergeData)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val status = p1 as UserContactStatus
                val email = p2 as String
                val mergeData = p3 as MergeAccountData?
                val fragment = receiver as ProfileInfoFragment
                // Same mapping as the phone branch, but with OTPType.EMAIL and the email string.
                when (status.ordinal) {
                    0 -> fragment.showAddChangeBottomSheet(OTPType.EMAIL, null)
                    1 -> Unit
                    2 -> fragment.showAddChangeBottomSheet(OTPType.EMAIL, email)
                    3 -> if (mergeData != null) {
                        fragment.showAskMergeDialog(OTPType.EMAIL, email, mergeData)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val images = p1 as List<String>
                val position = (p2 as Number).toInt()
                val onImageChange = p3 as (Int) -> Unit
                val fragment = receiver as OrderDetailsFragment
                val context: Context = fragment.binding.rootView.context
                // Same as the dialog branch, except the context comes from binding.rootView.
                fragment.pictureViewer = startPicturesOverview(context, images, position, onImageChange)
            }
            else -> {
                val key = p1 as String
                // A null value throws here, before the filter type is checked.
                val value = p2!!
                val type = p3 as String
                val presenter = (receiver as ToursGroupFragment).presenter
                // The copy is changed locally first and only reaches the service through
                // updateFilters.
                val filters = presenter.resultState.filterParams.toMutableMap()
                // Only boolean filters are applied right away
                if (type == "bool" || type == "multiple_bool_list") {
                    // Other filter types fall through with no state change and no analytics event.
                    filters[key] = value
                    presenter.toursGroupFilterService.updateFilters(filters)
                    // This snapshot is taken before filterSetState runs, and the final assignment
                    // sets presenter.resultState to the snapshot with only the three listed fields
                    // replaced.
                    val resultState = presenter.resultState
                    val hasFilters = presenter.toursGroupFilterService.currentFilters.value.isNotEmpty()
                    // Read after updateFilters, so both values reflect the filters just written;
                    // toMap stores a copy rather than the service's live map.
                    val currentFilters = presenter.toursGroupFilterService.currentFilters.value.toMap()
                    val groupTourFilters = presenter.resultState.groupTourFilters
                    presenter.filterSetState(groupTourFilters)
                    presenter.resultState = resultState.copy(
                        groupTourFilters = groupTourFilters,
                        hasFilters = hasFilters,
                        filterParams = currentFilters
                    )
                    // uppercase is locale-independent, so key "wifi" gives the event name
                    // "WIFI_ON".
                    val eventName = key.uppercase() + "_ON"
                    presenter.metricaEventTourScreen.sendEventClickFilter(
                        eventName,
                        presenter.hotelId,
                        null,
                        presenter.hotelName,
                        presenter.hotelEntryPointType
                    )
                }
            }
        }
    }
}
