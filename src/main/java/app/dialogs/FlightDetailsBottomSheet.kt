/*
 * Shows a tour's flight details in a bottom sheet. newInstance stores a FlightDetailsDialogModel
 * in the fragment arguments, and onViewCreated reads it back, turns it into a list of
 * FlightDetailsUiModel rows and hands them to FlightDetailsAdapter. The summary row gets one extra
 * feature line chosen by the cancellation type. The flight part yields an outbound header with its
 * details and baggage, then a return header with its details and baggage. onAttach must run first
 * because it fills the three injected services, and the cancellation conditions sit in the shared
 * CancellationService only while the view exists.
 */
package app.dialogs

import androidx.core.os.bundleOf
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import app.cancellation.CancellationService
import app.flightdetails.adapter.FlightDetailsAdapter
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFlightDetailsBinding
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet_MembersInjector
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.FlightDetailsUiModel
import com.ub.onlinetours.views.cancellation.model.CancellationType
import javax.inject.Inject

class FlightDetailsBottomSheet : BaseBottomSheetFragment() {

    companion object {

        /**
         * Bundle key that newInstance writes the model under and onViewCreated reads it from; the
         * two must stay equal or the sheet shows nothing.
         */
        const val FLIGHT_MODEL = "FLIGHT_MODEL"

        @JvmStatic
        fun newInstance(flightDetailsDialogModel: FlightDetailsDialogModel): FlightDetailsBottomSheet {
            val fragment = FlightDetailsBottomSheet()
            fragment.arguments = bundleOf(FLIGHT_MODEL to flightDetailsDialogModel)
            return fragment
        }
    }

    /**
     * Binds to the view inflated in onCreateView, so it may only be touched between onViewCreated
     * and the end of onDestroyView.
     */
    private val binding by viewBinding(DialogFlightDetailsBinding::bind)

    /**
     * One adapter per fragment instance, kept across view recreation; onDestroyView detaches it
     * from the list and onViewCreated attaches it again.
     */
    private val adapter by lazy {
        FlightDetailsAdapter()
    }

    @Inject
    lateinit var cancellationService: CancellationService

    @Inject
    lateinit var appFeature: SearchParametersStore

    /**
     * Filled in onViewCreated from the arguments; stays null when there are no arguments or no
     * parcel under FLIGHT_MODEL, and then the sheet shows no rows.
     */
    internal var flightModel: FlightDetailsDialogModel? = null

    @Inject
    lateinit var preferenceService: PreferenceService

    /**
     * Injects the three lateinit services from the app component's providers; any access to them
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = AppComponentRegistry.appComponent
        FlightDetailsBottomSheet_MembersInjector.injectPreferenceService(this, component.preferenceServiceProvider.get())
        FlightDetailsBottomSheet_MembersInjector.injectCancellationService(this, component.cancellationServiceProvider.get())
        FlightDetailsBottomSheet_MembersInjector.injectAppFeature(this, component.appFeatureProvider.get())
    }

    /**
     * Wraps the base dialog so SetupBset2ListenerWithPadding runs when the dialog is shown, with
     * both the dialog and this fragment passed to it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                SetupBset2ListenerWithPadding(
                    this,
                    this@FlightDetailsBottomSheet
                )
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_flight_details, container, false)

    /**
     * Detaches the adapter while the binding is still valid, then empties the shared cancellation
     * items so this sheet's conditions do not remain there after its view is gone.
     */
    override fun onDestroyView() {
        with(binding) {
            flightItems.adapter = null
        }
        cancellationService.items = listOf()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flightModel = arguments?.let { args ->
            // The bundle needs the model's class loader to unparcel it
            val classLoader = FlightDetailsDialogModel::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the generic form.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(FLIGHT_MODEL, FlightDetailsDialogModel::class.java)
            } else {
                args.getParcelable<FlightDetailsDialogModel>(FLIGHT_MODEL)
            }
        }

        binding.pricePerFlight.text = flightModel?.title

        with(binding.flightItems) {
            adapter = this@FlightDetailsBottomSheet.adapter
        }
        // With no item animator, replaceItems swaps rows without change animations.
        binding.flightItems.itemAnimator = null

        val cancelOptions =
            flightModel?.cancelOption?.cancellationConditionsItem
        // Resetting first means the service ends up holding this model's conditions, or an empty
        // list when the model has none, and never keeps a previous sheet's list.
        cancellationService.items = listOf()
        cancelOptions?.let {
            cancellationService.items = it
        }

        // Row order is fixed: an optional Summary, then the outbound rows, then the return rows.
        // For example, a summary, two outbound details with baggage and one return detail without
        // baggage give 1 + 1 + 2 + 1 + 1 + 1 = 7 rows.
        val adapters = flightModel?.run {
            buildList<FlightDetailsUiModel> {
                summary?.let { flightsSummaryDialogModel ->
                    add(
                        FlightDetailsUiModel.Summary(
                            flightsSummaryDialogModel.copy(
                                details = buildList {
                                    // Existing summary details come first, and the cancellation
                                    // line is appended after them, so it is always the last
                                    // feature in the summary.
                                    addAll(flightsSummaryDialogModel.details.orEmpty())
                                    cancelOption?.let {
                                        // Each type maps to one extra feature line. FREE appends
                                        // freeCancelDate to its label, PARTLY and NON use fixed
                                        // labels, and FREE and PARTLY pass true as the last
                                        // argument while NON passes false.
                                        when (it.type) {
                                            CancellationType.FREE ->
                                                TourSummaryFeaturesDialogModel(
                                                    null,
                                                    "Бесплатная отмена до " + it.freeCancelDate,
                                                    null,
                                                    null,
                                                    2131099764,
                                                    2131099712,
                                                    true,
                                                    true
                                                )
                                            CancellationType.PARTLY ->
                                                TourSummaryFeaturesDialogModel(
                                                    null,
                                                    "Отмена со штрафом",
                                                    null,
                                                    null,
                                                    2131099760,
                                                    2131099711,
                                                    true,
                                                    true
                                                )
                                            CancellationType.NON ->
                                                TourSummaryFeaturesDialogModel(
                                                    null,
                                                    "Оплата не возвращается",
                                                    null,
                                                    null,
                                                    2131099760,
                                                    2131099711,
                                                    true,
                                                    false
                                                )
                                            // UNKNOWN gives null, so the let below adds nothing
                                            // and the summary keeps only its original details.
                                            CancellationType.UNKNOWN -> null
                                        }?.let { it1 ->
                                            add(
                                                it1
                                            )
                                        }
                                    }
                                }
                            )
                        )
                    )

                }

                // The flight section is skipped entirely when flight is null. When it is present,
                // both headers are always added, even if flightsTo or flightsFrom is null, in
                // which case they get an empty header and no detail rows.
                flight?.let { flightDialogModel ->
                    addAll(flightDialogModel.run {
                        buildList<FlightDetailsUiModel> {
                            add(
                                FlightDetailsUiModel.HeaderFlight(
                                    direction = true,
                                    flightsTo?.header.orEmpty(),
                                    flightDialogModel.title,
                                    flightsTo?.airlineLogos
                                )
                            )

                            addAll(flightsTo?.details?.map { item ->
                                FlightDetailsUiModel.FlightDetailsData(item)
                            }.orEmpty())

                            // Outbound baggage is flagged false and return baggage true; the flag
                            // is the only difference between the two Baggage rows.
                            flightsTo?.summary?.baggage?.let { item ->
                                add(FlightDetailsUiModel.Baggage(false, item))
                            }

                            // The return header shows no subtitle
                            add(
                                FlightDetailsUiModel.HeaderFlight(
                                    direction = false,
                                    flightsFrom?.header.orEmpty(),
                                    "",
                                    flightsFrom?.airlineLogos
                                )
                            )

                            addAll(flightsFrom?.details?.map { item ->
                                FlightDetailsUiModel.FlightDetailsData(item)
                            }.orEmpty())

                            flightsFrom?.summary?.baggage?.let { item ->
                                add(FlightDetailsUiModel.Baggage(true, item))
                            }
                        }
                    })
                }
            }
        }

        // The adapter gets its listener and tour data from the store before the rows are replaced.
        with(appFeature) {
            adapter.hotelOverviewListener = hotelOverview
            adapter.tourItem = toursList
        }
        // adapters is null only when flightModel is null, and then the adapter keeps whatever
        // items it already had.
        adapters?.let { adapter.replaceItems(it) }

        with(binding) {
            // The cancel control closes the sheet through dismiss.
            sheetBehaviorCancel.setOnClickListener {
                dismiss()
            }

            setupHandler(topBarContainer)
        }
    }

}
