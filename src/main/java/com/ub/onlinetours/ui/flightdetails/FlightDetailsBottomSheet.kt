/*
 * Shows tour details in a bottom sheet: an optional summary card, then the outbound and return
 * flight segments with their baggage. The data comes from a FlightDetailsDialogModel that
 * newInstance stores in the arguments. onViewCreated reads the model back, flattens it into
 * FlightDetailsUiModel rows and passes them to DetailsFlightAdapter, whose callbacks dial support
 * or open the hotel, room or cancellation sheets. The tour's cancellation conditions are shared
 * through CancellationService: they are set when the view is created and reset to an empty list
 * when it is destroyed. The services are injected in onAttach, before any view callback reads
 * them.
 */
package com.ub.onlinetours.ui.flightdetails

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFlightDetailsBinding
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.flightdetails.adapter.DetailsFlightAdapter
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.FlightDetailsUiModel
import com.ub.onlinetours.views.cancellation.model.CancellationType
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.toursgroup.dialogs.showHotelOverviewBottomSheet
import app.roomtype.showRoomDetailsModal
import app.tracking.AppUtils
import com.ub.onlinetours.views.cancellation.service.CancellationService

class FlightDetailsBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Bound to the inflated view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(DialogFlightDetailsBinding::bind)

    /**
     * Null until onViewCreated reads the arguments, and it stays null if no model was passed; the
     * title is then null and the adapter is never updated.
     */
    private var flightDetails: FlightDetailsDialogModel? = null
    /**
     * These three fields are set in onAttach, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceService: PreferenceService
    lateinit var cancellationService: CancellationService
    lateinit var appFeature: SearchParametersStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = AppComponentRegistry.appComponent
        // Each provider result is cast to the field's type, so a provider of another type throws
        // ClassCastException at attach time.
        FlightDetailsBottomSheet_MembersInjector.injectPreferenceService(this, component.preferenceServiceProvider.get() as PreferenceService)
        FlightDetailsBottomSheet_MembersInjector.injectCancellationService(this, component.cancellationServiceProvider.get() as CancellationService)
        FlightDetailsBottomSheet_MembersInjector.injectAppFeature(this, component.appFeatureProvider.get() as SearchParametersStore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_flight_details, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The height is set in the show listener so the sheet container exists by then;
        // setupFullHeight still returns quietly if it is missing.
        dialog.setOnShowListener {
            setupFullHeight(dialog)
        }
        return dialog
    }

    /**
     * The adapter is created lazily, once per fragment instance, and kept when the view is
     * recreated. A hotel that is not a HotelOverviewViewModel opens the overview with a null id. A
     * room that is not a RoomDetails is ignored.
     */
    private val flightAdapter by lazy {
        DetailsFlightAdapter(
            onClickAlertText = { callSupport() },
            onHotelClick = { hotel ->
                showHotelOverviewBottomSheet((hotel as? HotelOverviewViewModel)?.hotelId, "from_search")
            },
            onRoomClick = { room -> (room as? RoomDetails)?.let { showRoomDetailsModal(it) } },
            onClickSummaryText = { showCancellationConditions() },
        )
    }

    /** The phone in the baggage note dials the support number of the app's settings. */
    private fun callSupport() {
        // Takes the first contact whose key is "phone"; if there is none, an empty string is
        // passed to dialPhone.
        val phone = preferenceService.getContacts2().firstOrNull { it.key == "phone" }?.value.orEmpty()
        AppUtils.dialPhone(requireContext(), phone)
    }

    /** The cancellation row of the summary opens the conditions of the tour's cancel option, when it has any. */
    private fun showCancellationConditions() {
        // Nothing opens when there is no model or the model has no cancel option.
        val cancelOption = flightDetails?.cancelOption ?: return
        if (cancelOption.cancellationConditionsItem.isNotEmpty()) {
            // No arguments are passed here; the conditions were put in cancellationService by
            // onViewCreated.
            CancellationConditionsBottomSheet().show(parentFragmentManager, "DialogCancellationConditionsBinding")
        }
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here so that the RecyclerView can
        // be released.
        binding.recycler.adapter = null
        // Clears the shared conditions so that this tour's list does not stay in the service after
        // the sheet's view is gone.
        cancellationService.cancellationConditionsItem = emptyList<CancellationConditionsItem>()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flightDetails = arguments?.let { args ->
            // The parcelable model must be read with the class loader of its own class
            val classLoader = FlightDetailsDialogModel::class.java.classLoader
            // The class loader is replaced only when it differs from the model's.
            if (args.classLoader != classLoader) args.classLoader = classLoader
            // API 33 and later use the typed getParcelable overload; older releases use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(FLIGHT_MODEL, FlightDetailsDialogModel::class.java)
            else args.getParcelable(FLIGHT_MODEL)
        }

        binding.title.text = flightDetails?.title

        binding.recycler.adapter = flightAdapter
        binding.recycler.itemAnimator = null

        // Stored before any row can be clicked, and falls back to an empty list when there is no
        // cancel option.
        cancellationService.cancellationConditionsItem = flightDetails?.cancelOption?.cancellationConditionsItem ?: emptyList<CancellationConditionsItem>()
        // items is null only when flightDetails is null; the rows are added in this order:
        // summary, outbound section, return section.
        val items = flightDetails?.let { model ->
            mutableListOf<FlightDetailsUiModel>().apply {
                model.summary?.let { summary ->
                    val modelData = summary.details?.toMutableList() ?: mutableListOf()

                    val cancellation = model.cancelOption
                    // The when produces at most one row, which is appended after the existing
                    // details and so ends up last in the card.
                    if(cancellation != null) modelData.apply {
                        when(cancellation.type) {
                            // Only FREE puts freeCancelDate in its text and uses the success
                            // colours.
                            CancellationType.FREE -> TourSummaryFeaturesDialogModel(
                                null,
                                "\u0411\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u0430\u044f \u043e\u0442\u043c\u0435\u043d\u0430 \u0434\u043e ${cancellation.freeCancelDate}",
                                null,
                                null,
                                R.color.TextSuccess,
                                R.color.IconSuccess,
                                true,
                                true
                            )
                            CancellationType.PARTIAL -> TourSummaryFeaturesDialogModel(
                                null,
                                "\u041e\u0442\u043c\u0435\u043d\u0430 \u0441\u043e \u0448\u0442\u0440\u0430\u0444\u043e\u043c",
                                null,
                                null,
                                R.color.TextPrimary,
                                R.color.IconSecondary,
                                true,
                                true
                            )
                            CancellationType.NON_REFUNDABLE -> TourSummaryFeaturesDialogModel(
                                null,
                                "\u041e\u043f\u043b\u0430\u0442\u0430 \u043d\u0435 \u0432\u043e\u0437\u0432\u0440\u0430\u0449\u0430\u0435\u0442\u0441\u044f",
                                null,
                                null,
                                R.color.TextPrimary,
                                R.color.IconSecondary,
                                true,
                                false
                            )
                            // NONE yields null, so no cancellation row is appended. Only
                            // NON_REFUNDABLE passes false as the last flag.
                            CancellationType.NONE -> null
                        }?.let { modelData.add(it) }
                    }

                    // Added only when the model has a summary, and always as the first row.
                    add(
                        FlightDetailsUiModel.Summary(
                            TourSummaryDialogModel(
                                summaryTitle = summary.summaryTitle,
                                hotelPhoto = summary.hotelPhoto,
                                hotelName = summary.hotelName,
                                hotelStars = summary.hotelStars,
                                hotelRegions = summary.hotelRegions,
                                details = modelData,
                                visa = summary.visa
                            )
                        )
                    )
                }
                // Example: with a summary, 2 outbound segments, 1 return segment and baggage on
                // both legs, this yields summary, header, 2 data rows, baggage, header, 1 data row
                // and baggage, for 8 rows. The outbound baggage row gets false and the return one
                // gets true.
                model.flight?.let {
                    add(
                        FlightDetailsUiModel.HeaderFlight(
                            true, it.flightsTo?.header ?: "", it.title, it.flightsTo?.airlineLogos
                        )
                    )
                    addAll(it.flightsTo?.details?.map { FlightDetailsUiModel.FlightDetailsData(it) } ?: listOf())
                    it.flightsTo?.summary?.baggage?.let { baggage ->
                        add(FlightDetailsUiModel.Baggage(false, baggage))
                    }

                    // The return header is added even when flightsFrom is null, with an empty
                    // header, an empty title and null logos.
                    add(
                        FlightDetailsUiModel.HeaderFlight(
                            false, it.flightsFrom?.header ?: "", "", it.flightsFrom?.airlineLogos
                        )
                    )
                    addAll(it.flightsFrom?.details?.map { FlightDetailsUiModel.FlightDetailsData(it) } ?: listOf())

                    it.flightsFrom?.summary?.baggage?.let { baggage ->
                        add(FlightDetailsUiModel.Baggage(true, baggage))
                    }
                }

            }
        }

        flightAdapter.apply {
            // Both values are read from appFeature each time the view is created, before the rows
            // are passed to the adapter.
            currentHotel = appFeature.hotelOverview
            currentTour = appFeature.toursList
        }
        if (items != null) flightAdapter.update(items)

        binding.close.setOnClickListener { dismiss() }

        setupHandler(binding.topBarContainer)
    }

    /**
     * The sheet takes the whole height of the screen and opens expanded.
     */
    private fun setupFullHeight(dialog: Dialog) {
        // Without the material container view the sheet keeps its default size and state.
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // The layout params are assigned back to the view so that the new MATCH_PARENT height
        // takes effect.
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet).state =
            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * The same key is used by newInstance to store the model and by onViewCreated to read it
         * back.
         */
        const val FLIGHT_MODEL = "FLIGHT_MODEL"

        @JvmStatic
        fun newInstance(flightDetailsDialogModel: FlightDetailsDialogModel) =
            FlightDetailsBottomSheet().apply {
                // The model is put in the bundle as a Parcelable, so it survives the fragment
                // being recreated.
                arguments = bundleOf(FLIGHT_MODEL to flightDetailsDialogModel)
            }
    }
}
