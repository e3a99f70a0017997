/*
 * No-argument function object that casts source to the type selected by kind and computes a value
 * from it. Results include presenters and adapters for several dialogs, iterators, the app's
 * shared preferences, a screen density, parcelled RoomDetails or a list of years. Kinds 9 and 14
 * run only for their side effects and return Unit. Any kind above 16 treats source as a
 * DatePickerDialogFragment. A source that does not match its kind fails the cast.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.searchparams.dialogs.SearchParamsDialog
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.ViewPagerDialog
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogPresenter
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.views.tickettype.TicketTypeView
import datepicker.DatePickerDialogFragment
import com.ub.onlinetours.ui.reviews.dialogs.ReviewDialogsHelper
import app.errors.ErrorHandler
import reviews.GroupTypeAdapter
import app.search.arrival.ArrivalPagerAdapter
import parcels.getParcelable
import phoneutils.dialPhone
import app.prefs.PreferenceService
import app.roomtype.RoomTypeBottomSheet

/**
 * A [kotlin.jvm.functions.Function0] that runs the block selected by [kind] against the
 * captured [source].
 */
class ValueProvider(
    private val kind: Int,
    private val source: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> ReviewOverviewBottomDialog.createPresenter(source as ReviewOverviewBottomDialog)
        1 -> {
            val dialog = source as TouristsReviewDialog
            // Selection starts from CURRENT_SELECTED_TYPE, or 0 when there are no arguments. The
            // list is empty when LIST_GROUP_TYPE is absent, and selection callbacks go back to the
            // dialog.
            GroupTypeAdapter(
                dialog.arguments?.getInt("CURRENT_SELECTED_TYPE") ?: 0,
                dialog.arguments?.getParcelableArrayList("LIST_GROUP_TYPE") ?: arrayListOf(),
                dialog::onGroupTypeSelected,
            )
        }
        2 -> SearchParamsDialog.providePresenter(source as SearchParamsDialog)
        3 -> {
            val source = source as ViewPagerDialog
            // isEdit defaults to false when the fragment has no arguments. The adapter is bound to
            // the view lifecycle, so the fragment's view must already exist.
            ArrivalPagerAdapter(
                source.arguments?.getBoolean("isEdit") ?: false,
                source.childFragmentManager,
                source.viewLifecycleOwner.lifecycle
            )
        }
        4 -> TourDateBottomSheetFragment.createCalendarAdapter(source as TourDateBottomSheetFragment)
        5 -> TourPeriodBottomSheetFragment.createPresenter(source as TourPeriodBottomSheetFragment)
        6 -> SubscribeToPriceDialog.createPresenter(source as SubscribeToPriceDialog)
        7 -> SubscribeToPriceDialogPresenter.ignoreProfile(source as SubscribeToPriceDialogPresenter)
        8 -> ToursListPresenter.ignoreProfile(source as ToursListPresenter)
        9 -> {
            val helper = source as ReviewDialogsHelper
            (helper.dialog as AlertDialog).dismiss()
        }
        10 -> (source as Array<*>).iterator()
        11 -> (source as Iterable<*>).iterator()
        12 -> {
            val service = source as PreferenceService
            // The preferences file name comes from a string resource and is opened in private
            // mode.
            service
                .context.getSharedPreferences(
                    service.context.getString(R.string.preferences_name),
                    Context.MODE_PRIVATE,
                )
        }
        13 -> {
            val view = source as TicketTypeView
            TicketTypeView.DEFAULT_STATE
            // Returns the screen density, for example 2.0 on a 320 dpi screen.
            view.context.resources.displayMetrics.density
        }
        14 -> {
            val handler = source as ErrorHandler
            // Opens the dialer only when a context exists, but clears isDialogShown in either
            // case.
            handler.context?.dialPhone()
            handler.isDialogShown = false
            Unit
        }
        15 -> com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter.showNetworkError(source as com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter)
        16 -> {
            val fragment = source as RoomTypeBottomSheet
            // API 33 and later use the type-safe lookup, while older versions use the deprecated
            // keyed call. Both assert non-null, so missing room details throw.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(fragment.requireArguments())!! as RoomDetails
            } else {
                @Suppress("DEPRECATION")
                fragment.requireArguments().getParcelable<RoomDetails>("arg_room_details")!!
            }
        }
        else -> {
            // Both ends of the year range are included: years three apart give four entries, and
            // equal years give one.
            val dialog = source as DatePickerDialogFragment
            (dialog.minDate.year..dialog.maxDate.year).toList()
        }
    }
}
