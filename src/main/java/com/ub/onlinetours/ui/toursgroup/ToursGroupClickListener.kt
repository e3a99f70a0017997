/*
 * Click handlers for the tour group, order details, orders list, reviews, tourist picker, tourist
 * data, price subscription and cancellation screens, each written as a nested data class. Most of
 * them capture one model item and a callback when they are bound, then pass that item, or a field
 * of it, to the callback on click, so the screen that built them decides the effect. The rest act
 * on a fragment, presenter or view holder directly: they flip collapse flags and redraw, rewrite
 * presenter state, or show tooltips and dialogs. Only SubscribeToPriceSubscribeListener uses the
 * clicked view, as its tooltip anchor. Since they are data classes, two listeners built from equal
 * arguments compare equal.
 */
package com.ub.onlinetours.ui.toursgroup

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.skydoves.balloon.BalloonAlign
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.orderdetail.adapter.prices.OrderDetailsPricesViewHolder
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orders.adapter.OrdersItem
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.ui.reviews.adapters.ReviewsRVAdapter
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.searchparams.fragments.TouristsBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.adapters.ChildsRVAdapter
import com.ub.onlinetours.ui.searchparams.models.ChildTouristItem
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceItem
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceViewHolder
import com.ub.onlinetours.ui.subscribe.toprice.model.SubscribeToPriceHints
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.adapter.TouristViewHolderDeleteListener
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.tourslist.GraphViewItem
import com.ub.onlinetours.utils.truncateString
import com.ub.onlinetours.utils.alert.AlertButton
import com.ub.onlinetours.utils.alert.AlertsAction
import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

/**
 * Declares no members of its own and serves only as a namespace: every nested class implements
 * View.OnClickListener directly rather than this interface.
 */
interface ToursGroupClickListener : View.OnClickListener {

    /**
     * Resets the tour group filters to empty, stores the result in the presenter's state and logs
     * the action; after a failed search it also leaves this screen.
     */
    data class ToursGroupViewClearFilterBannerClickListener(
        private val toursGroupFragment: ToursGroupFragment,
        private val viewModel: ToursGroupViewModel
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val presenter = toursGroupFragment.presenter
            // A "failure" status also clears the filters held by filterService, not only the
            // group-level ones.
            if (viewModel.searchStatus == "failure") {
                presenter.filterService.clearFilters()
            }
            // Writes the backing _currentFilters directly, so the snapshot read two lines below is
            // already the empty map.
            presenter.toursGroupFilterService._currentFilters.value = emptyMap()
            // resultState is read before filterSetState runs, and the final copy is built from
            // this earlier snapshot; if filterSetState changes resultState, those changes are
            // replaced by the copy.
            val resultState = presenter.resultState
            // toMap() stores a separate map, so later changes to the filters value do not alter
            // what resultState holds.
            val currentFilters = presenter.toursGroupFilterService.currentFilters.value.toMap()
            val groupTourFilters = presenter.resultState.groupTourFilters
            // The group filter list is not changed here: the same list is passed to filterSetState
            // and written back unchanged.
            presenter.filterSetState(groupTourFilters)
            presenter.resultState = resultState.copy(
                groupTourFilters = groupTourFilters,
                currentFilters = currentFilters,
                isFilterChanged = false
            )
            // The metrics event is sent whether or not the search had failed.
            presenter.metricaEventTourScreen.sendEventTour(
                "CLICK_ALL_FILTERS_OFF",
                presenter.hotelName,
                presenter.hotelId,
                presenter.hotelEntryPointType
            )
            // A failed search sends the user back to the tours list and asks it to reload
            if (viewModel.searchStatus == "failure") {
                // Nothing happens when the fragment has no activity. The result is set before the
                // pop so the listener for that key receives it, and popBackStack with flags 0
                // keeps the named entry on top.
                toursGroupFragment.activity?.supportFragmentManager?.run {
                    setFragmentResult("NEED_FORCE_UPDATE", Bundle())
                    popBackStack("ToursListFragment", 0)
                }
            }
        }
    }

    /**
     * Forwards the button's action to the alert handler; a button without an action does nothing.
     */
    data class SendAlertAnswerListener(
        private val alertButton: AlertButton,
        private val alertAction: (AlertsAction) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            alertButton.action?.let { alertAction.invoke(it) }
        }
    }

    data class OrderDetailsDocumentClickListener(
        private val document: OrderDetailsDocumentsModel,
        private val onDocumentClick: (OrderDetailsDocumentsModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onDocumentClick.invoke(document)
        }
    }

    data class OrderDetailsFlightClickListener(
        private val item: OrderDetailsUiModel.Flight,
        private val onFlightClick: (FlightModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onFlightClick.invoke(item.flight)
        }
    }

    /**
     * Passes the hotel id and name from the room as nullable strings, unlike
     * OrdersHotelClickListener, which passes an Int? id.
     */
    data class OrderDetailsHotelClickListener(
        private val item: OrderDetailsUiModel.Hotel,
        private val onHotelClick: (String?, String?) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val hotelRoom = item.hotelRoom
            onHotelClick.invoke(hotelRoom.hotelId, hotelRoom.hotelName)
        }
    }

    /**
     * details may be null and is forwarded as it is; this is one of the two handlers here that
     * accept a nullable view.
     */
    data class AlertInfoListener(
        private val detailsAction: (String?) -> Unit,
        private val details: String?
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            detailsAction.invoke(details)
        }
    }

    /**
     * The collapsed flag is kept on the model rather than the holder, so the holder redraws from
     * the model, and a rebind of the same model keeps the state.
     */
    data class PricesCollapseListener(
        private val model: PricesModel,
        private val holder: OrderDetailsPricesViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            model.isCollapsed = !model.isCollapsed
            holder.initCollapseContainer(model)
        }
    }

    /**
     * Sends only the item's position and cancellation flag, both nullable, not the services model
     * itself.
     */
    data class OrderDetailsServicesClickListener(
        private val item: OrderDetailsUiModel.Services,
        private val onServiceClick: (Int?, Boolean?) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onServiceClick.invoke(item.services.itemPosition, item.services.isCancellation)
        }
    }

    data class OrderDetailsTravellersClickListener(
        private val item: OrderDetailsUiModel.Travellers,
        private val onTravellersClick: (OrderDetailsUiModel.Travellers) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onTravellersClick.invoke(item)
        }
    }

    data class OrdersHotelClickListener(
        private val item: OrdersItem,
        private val onHotelClick: (Int?, String?) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onHotelClick.invoke(item.ordersListModel.hotelId, item.ordersListModel.hotelName)
        }
    }

    data class OrdersAlertClickListener(
        private val alert: OrdersAlertsModel,
        private val onAlertClick: (OrdersAlertsModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onAlertClick.invoke(alert)
        }
    }

    data class OrdersHotelPhotoClickListener(
        private val photo: OrdersHotelPhotoModel,
        private val onPhotoClick: (OrdersHotelPhotoModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onPhotoClick.invoke(photo)
        }
    }

    data class OrdersStatusClickListener(
        private val status: OrdersStatusesModel,
        private val onStatusClick: (OrdersStatusesModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onStatusClick.invoke(status)
        }
    }

    data class GroupTypeClickListener(
        private val groupType: GroupTypesResponse.GroupTypesPayload.GroupTypes,
        private val onGroupTypeClick: (GroupTypesResponse.GroupTypesPayload.GroupTypes) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onGroupTypeClick.invoke(groupType)
        }
    }

    /**
     * The collapse flag lives on the view holder, not on the ReviewModel, so it belongs to
     * whichever review that holder shows.
     */
    data class ReviewCollapseListener(
        private val holder: ReviewsRVAdapter.ReviewViewHolder,
        private val review: ReviewModel
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            with(holder) {
                isCollapse = !isCollapse
                // Example: the first click moves isCollapse from false to true, which gives the
                // collapse_on label, the down arrow and truncateString(text, true).
                val buttonText = if (isCollapse) {
                    binding.root.context.getString(R.string.collapse_on)
                } else {
                    binding.root.context.getString(R.string.collapse_off)
                }
                val iconRes = if (isCollapse) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                collapseButton.setText(buttonText)
                val drawable = ContextCompat.getDrawable(collapseButton.context, iconRes)
                // A missing drawable hides the icon rather than leaving the previous arrow
                // visible.
                if (drawable != null) {
                    collapseButton.binding.icon.setImageDrawable(drawable)
                    collapseButton.binding.icon.visibility = View.VISIBLE
                } else {
                    collapseButton.binding.icon.visibility = View.GONE
                }
                // The review HTML is turned into plain text before truncation, and a null review
                // becomes an empty string.
                content.text = truncateString(
                    Html.fromHtml(review.review ?: "", Html.FROM_HTML_MODE_LEGACY).toString(),
                    isCollapse
                )
            }
        }
    }

    /**
     * Marks each child as valid or invalid, then applies the tourist choice and closes the sheet
     * only when the whole state passes validation.
     */
    data class TouristsBottomSheetListener(
        private val bottomSheetFragment: TouristsBottomSheetFragment,
        private val showSearchFragment: Boolean?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val presenter = bottomSheetFragment.presenter
            // A null showSearchFragment counts as false.
            val performSearch = showSearchFragment == true
            val onDataValid = { bottomSheetFragment.dismiss() }
            // A child counts as valid only once an age has been picked
            for (tourist in presenter.state.tourists.children) {
                // Both null and -1 mean no age was chosen, so an age of 0 still counts as valid.
                val age = tourist.age
                tourist.isValid = age != null && age != -1
            }
            // Assigning a copy that holds the same tourists object runs the state property's
            // setter with the children that were just changed.
            presenter.state = presenter.state.copy(tourists = presenter.state.tourists)
            // When validation fails the sheet stays open and no search state is updated, but the
            // validity flags set above stay on the children.
            if (presenter.state.isValid()) {
                presenter.updateSearchState(presenter.state, performSearch)
                onDataValid()
            }
        }
    }

    /**
     * Removes the child in this row from the presenter's tourist list and stores the list in a new
     * state.
     */
    data class ChildsRvAdapterListener(
        private val adapter: ChildsRVAdapter,
        private val item: ChildTouristItem
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Without an age listener the click is ignored; the cast requires that listener to be
            // the TouristsBottomSheetFragment, and any other type throws ClassCastException.
            val listener = adapter.ageSelectedListener ?: return
            val presenter = (listener as TouristsBottomSheetFragment).presenter
            val state = presenter.state
            val touristList = presenter.touristList
            // Only the first child with the same id is removed; an unknown id leaves the list
            // unchanged, but the state is still reassigned.
            val index = touristList.children.indexOfFirst { it.id == item.id }
            if (index != -1) {
                touristList.children.removeAt(index)
            }
            // The new state takes its tourists from presenter.touristList, not from
            // state.tourists.
            presenter.state = state.copy(tourists = touristList)
        }
    }

    data class SubscribeToPriceSubscribeListener(
        private val item: SubscribeToPriceItem.Subscribe,
        private val holder: SubscribeToPriceViewHolder
    ) : View.OnClickListener {
        /**
         * A tooltip is shown only for a hint whose key is "price_diff_hint"; any other hint, or
         * none, makes the click do nothing.
         */
        override fun onClick(view: View) {
            val hint = item.hints
            if (hint != null && hint.key == "price_diff_hint") {
                actionListener(view, hint)
            }
        }

        /**
         * Builds the tooltip from the hint text and shows it above the clicked view, shifted by -8
         * dp.
         */
        private fun actionListener(view: View, hint: SubscribeToPriceHints) {
            with(holder) {
                val tooltipInfo = binding.root.context.setToolTip(hint.text)
                val balloon = tooltipInfo.build()
                balloon.dismiss()
                balloon.showAlignTop(view, itemView.dpToPx(-8).toInt())
            }
        }
    }

    /**
     * Asks the tourist data presenter to remove the given promo code; adapter.touristsListener
     * must be the TouristsDataFragment, or the cast throws.
     */
    data class TouristsDataRVAdapterRemovePromoCodeOnClickListener(
        private val adapter: TouristsDataRvAdapter,
        private val promoToDelete: String
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val touristsListener = adapter.touristsListener as TouristsDataFragment
            touristsListener.presenter.updateDeletePromoCode(promoToDelete)
        }
    }

    data class TouristViewHolderItemViewOnClick(
        private val viewModel: TouristsDataViewModel.TouristData,
        private val clickAction: (TouristsDataViewModel.TouristData) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            clickAction.invoke(viewModel)
        }
    }

    /**
     * Asks for confirmation before a tourist is deleted. The delete button hands the adapter and
     * the tourist's position to TouristViewHolderDeleteListener, while cancel has no listener and
     * only closes the dialog.
     */
    data class DeleteTouristViewHolder(
        private val viewModel: TouristsDataViewModel.TouristData,
        private val holder: TouristsDataRvAdapter.TouristViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            with(holder) {
                val rootView = binding.root
                val alertDialog = AlertDialog.Builder(rootView.context)
                    .setTitle(
                        itemView.resources.getString(R.string.tourist_data_remove_in_dialog_title)
                    )
                    .setNegativeButton(
                        itemView.resources.getString(R.string.common_cancel),
                        null
                    )
                    .setPositiveButton(
                        itemView.resources.getString(R.string.delete),
                        TouristViewHolderDeleteListener(
                            adapter = adapter,
                            viewModelPosition = viewModel.position
                        )
                    ).show()
                // The styling runs after show() because the dialog's buttons, button1 for positive
                // and button2 for negative, can only be found once the dialog is shown.
                val drawable = ContextCompat.getDrawable(
                    rootView.context, R.drawable.dialog_remove_background
                )
                alertDialog.run {
                    window?.setBackgroundDrawable(drawable)
                    findViewById<Button>(android.R.id.button1)?.setTextColor(
                        ContextCompat.getColor(rootView.context, R.color.blue_a1)
                    )
                    findViewById<Button>(android.R.id.button2)?.setTextColor(
                        ContextCompat.getColor(rootView.context, R.color.blue_a1)
                    )
                }
            }
        }
    }

    data class PreviewInfoClickListener(
        private val item: TouristsDataViewModel.PreviewInfoItem,
        private val onPreviewClick: (TouristsDataViewModel.PreviewInfoItem) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onPreviewClick.invoke(item)
        }
    }

    /**
     * The callback takes a non-null description, so a click while the description is null is
     * ignored.
     */
    data class PaymentDescriptionClickListener(
        private val description: TourOverviewResponse.PaymentDescription?,
        private val onDescriptionClick: (TourOverviewResponse.PaymentDescription) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            description?.let { onDescriptionClick.invoke(it) }
        }
    }

    data class OrderDetailTouristClickListener(
        private val tourist: OrderDetailTouristResponseModel,
        private val onTouristClick: (OrderDetailTouristResponseModel) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onTouristClick.invoke(tourist)
        }
    }

    /**
     * Toggles the visa tooltip, whose text comes from the hotel item. Without visa text the click
     * does nothing.
     */
    data class VisaOnClick(
        private val toursGroupFragment: ToursGroupFragment,
        private val hotelItem: TourSummaryItem,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            hotelItem.visaInfo.text?.let { text ->
                val visaBalloon = toursGroupFragment.visaBalloon

                // Tapping while the tooltip is showing only hides it, so repeated taps switch it
                // on and off.
                if (visaBalloon?.isShowing == true) {
                    visaBalloon.dismiss()
                } else {
                    // A stored balloon that is no longer showing is dismissed before being
                    // replaced. The new one is saved in the fragment so the next click can find
                    // it.
                    toursGroupFragment.visaBalloon?.dismiss()

                    // Built with 8 dp side margins; it closes on a click, on a touch outside, or
                    // when shown again, and it sits above llShieldAnchor with a -12 dp vertical
                    // offset.
                    val balloon = toursGroupFragment.binding.visaShield.context
                        .setToolTip(text)
                        .setMarginLeft(toursGroupFragment.binding.visaShield.context.dpToPx(8).toInt())
                        .setMarginRight(toursGroupFragment.binding.visaShield.context.dpToPx(8).toInt())
                        .setDismissWhenClicked(true)
                        .setDismissWhenTouchOutside(true)
                        .setDismissWhenShowAgain(true)
                        .build()
                    toursGroupFragment.visaBalloon = balloon
                    balloon.showAlign(
                        BalloonAlign.TOP,
                        toursGroupFragment.binding.llShieldAnchor,
                        yOff = toursGroupFragment.binding.llShieldAnchor.context.dpToPx(-12).toInt()
                    )
                }
            }
        }
    }

    data class RoomOnClick(
        private val toursGroupFragment: ToursGroupFragment,
        private val roomDetails: RoomDetails,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            toursGroupFragment.showRoomDetailsModal(roomDetails)
        }
    }

    /**
     * Opens the filter only when the item has parameters or at least one block; for example, null
     * params with an empty block list gives no action.
     */
    data class SearchParametersViewListener(
        private val item: TourGroupFilterItem,
        private val showFilters: (TourGroupFilterItem) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (item.params != null || item.blocks?.isNotEmpty() == true) {
                showFilters.invoke(item)
            }
        }
    }

    data class GraphViewListener(
        private val data: GraphViewItem,
        private val showChart: (GraphViewItem) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            showChart.invoke(data)
        }
    }

    /**
     * Passes the option's cancellation conditions to the callback.
     */
    data class CancellationCheckerChoose(
        private val cancellationItem: CancelOptionModel,
        private val negativeListener: (List<*>) -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            negativeListener.invoke(cancellationItem.cancellationConditionsItem)
        }
    }

    /**
     * The callback runs before the sheet is dismissed, so it still sees the sheet while it is
     * open.
     */
    data class DeleteTouristSheet(
        private val bottomSheetDialog: CancellationBookingBottomSheet,
        private val positiveListener: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            positiveListener.invoke()
            bottomSheetDialog.dismiss()
        }
    }

}
