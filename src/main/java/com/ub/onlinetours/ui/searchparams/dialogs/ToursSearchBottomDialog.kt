/*
 * Shows the current tour or hotel search criteria in a bottom sheet, lets the user edit each one
 * in a separate sheet, and then reruns the search. The opener passes everything through
 * newInstance as fragment arguments. onViewCreated reads those arguments back, hands the search
 * type and analytics data to the Moxy presenter, wires the click areas and fills the text fields.
 * A fragment result under "OnChangeListener" on the parent manager makes the dialog pull fresh
 * criteria from MainActivity, write them into its arguments and redisplay them. The presenter's
 * view callbacks publish SEARCH_PARAMS_CHANGE to the parent manager, and onAttach must inject the
 * presenter provider before the presenter is first read.
 */
package com.ub.onlinetours.ui.searchparams.dialogs

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import androidx.fragment.app.setFragmentResultListener
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.LayoutSearchCriteriaBottomSheetBinding
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodFragmentFactory
import com.ub.onlinetours.ui.searchparams.fragments.TouristsFragmentFactory
import com.ub.onlinetours.ui.searchparams.fragments.ViewPagerDialog
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter
import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter_Factory
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.updateMargins
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import com.ub.onlinetours.ui.searchparams.interfaces.ToursSearchBottomDialogView

/**
 * Acts as its own click listener for the criteria areas and as the Moxy view that the presenter
 * drives.
 */
class ToursSearchBottomDialog : BaseBottomSheetFragment(), ToursSearchBottomDialogView, View.OnClickListener {

    /**
     * Binds to the already inflated root from requireView(), so it may only be read between
     * onViewCreated and the destruction of the view.
     */
    private val binding: LayoutSearchCriteriaBottomSheetBinding by viewBinding { fragment: ToursSearchBottomDialog ->
        LayoutSearchCriteriaBottomSheetBinding.bind(fragment.requireView())
    }
    /**
     * Kept as a field rather than in the arguments, so only an instance built by newInstance has
     * it set. It runs from onCancel, which means the close button and any other cancel fire it,
     * while the Find tours dismiss does not.
     */
    var onCancelListener: (() -> Unit)? = null
    /**
     * The lambda runs only when Moxy first creates the presenter under this key, and it uses the
     * provider that onAttach injects.
     */
    val presenter: ToursSearchBottomDialogPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ToursSearchBottomDialogPresenter::class.java.name + ".presenter"
    ) { provider.get() }


    /**
     * Read from the arguments in onViewCreated and passed to presenter.changeSearch when the
     * search is started.
     */
    var searchDialogType: SearchDialogType? = null

    @Inject
    lateinit var provider: Provider<ToursSearchBottomDialogPresenter>

    companion object {
        const val TAG: String = "ToursSearchBottomDialog"
        private const val TYPE_SEARCH = "TypeSearch"

        private const val SEARCH_DIALOG_TYPE = "SearchDialogType"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        // These public keys are shared with callers: the opener may put DESTINATION, DATE, COUNT
        // and TOURISTS, and listeners of SEARCH_PARAMS_CHANGE read HOTEL_ID and HOTEL_NAME.
        const val DESTINATION = "ToursDestination"
        const val DATE = "ToursDate"
        const val COUNT: String = "TourNightCount"
        const val TOURISTS: String = "ToursTourists"
        const val SEARCH_PARAMS_CHANGE = "SEARCH_PARAMS_CHANGE"
        const val HOTEL_ID: String = "hotelId"
        const val HOTEL_NAME: String = "hotelName"

        // Everything except onCancel goes into the arguments bundle, so it is available again when
        // the system recreates the fragment.
        fun newInstance(
            type: TypeSearch, dialogType: SearchDialogType, hotelId: Int?, hotelName: String,
            hotelEntryType: String?, onCancel: (() -> Unit)? = null
        ) = ToursSearchBottomDialog().apply {
            onCancelListener = onCancel
            Bundle().apply {
                putParcelable(TYPE_SEARCH, type)
                putParcelable(SEARCH_DIALOG_TYPE, dialogType)
                // A null hotel id is stored as 0, which is the same value onViewCreated falls back
                // to when the key is absent.
                putInt(HOTEL_ID, hotelId ?: 0)
                putString(HOTEL_NAME, hotelName)
                // The entry-point key is written only when a value is given, so the presenter
                // receives null otherwise.
                hotelEntryType?.let {
                    putString(HOTEL_ENTRY_POINT_TYPE, it)
                }

                arguments = this
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is made from the app component's search analytics and search history.
        val appComponent = AppComponentRegistry.appComponent
        // The provider has to be set here, before onViewCreated first reads presenter, or the
        // lateinit access in the delegate lambda would throw.
        ToursSearchBottomDialog_MembersInjector.injectProvider(
            this,
            ToursSearchBottomDialogPresenter_Factory.create(
                appComponent.metricaEventSearchScreenProvider,
                appComponent.historyRepositoryImplFactory
            )
        )
    }

    /**
     * Calls the base implementation first, then notifies the opener's callback if one was
     * supplied.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_search_criteria_bottom_sheet, container, false)

    /**
     * The ktx helper registers on the parent fragment manager and is tied to this fragment's
     * lifecycle, so the sheets that this dialog shows on the same manager can post the
     * "OnChangeListener" key to trigger a refresh.
     */
    private fun onChangeListener() {
        setFragmentResultListener("OnChangeListener") { _, _ ->
            updateBottomSearchDialog()
        }
    }

    /**
     * The picker is shown on the parent manager rather than as a child of this dialog, so both
     * sheets are stacked at the same level.
     */
    fun openTourDateFragment(typeSearch: TypeSearch) {
        val bottomSheetFragment = TourDateBottomSheetFragment.newInstance(
            isEdit = true,
            typeSearch = typeSearch
        )
        bottomSheetFragment.show(parentFragmentManager, "TourDateBottomSheetFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onChangeListener()

        // A Bundle needs a class loader that can see the app's Parcelable classes before it can
        // unparcel them, so the loader is set before reading.
        val typeSearch = arguments?.let { args ->
            val classLoader = TypeSearch::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            // The typed getParcelable overload exists only from API 33, and older releases use the
            // untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(TYPE_SEARCH, TypeSearch::class.java)
            } else {
                args.getParcelable<TypeSearch>(TYPE_SEARCH)
            }
        }
        // When the argument is missing, the presenter keeps whatever type it already has.
        typeSearch?.let { presenter.setTypeSearch(it) }
        searchDialogType = arguments?.let { args ->
            val classLoader = SearchDialogType::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(SEARCH_DIALOG_TYPE, SearchDialogType::class.java)
            } else {
                args.getParcelable<SearchDialogType>(SEARCH_DIALOG_TYPE)
            }
        }
        // Reads the same SEARCH_DIALOG_TYPE key a second time for the analytics model, together
        // with the hotel id (0 when absent), the hotel name and the entry point.
        presenter.setSearchMetricaModel(
            arguments?.let { args ->
                val classLoader = SearchDialogType::class.java.classLoader
                if (args.classLoader != classLoader) {
                    args.classLoader = classLoader
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(SEARCH_DIALOG_TYPE, SearchDialogType::class.java)
                } else {
                    args.getParcelable<SearchDialogType>(SEARCH_DIALOG_TYPE)
                }
            },
            arguments?.getInt(HOTEL_ID, 0),
            arguments?.getString(HOTEL_NAME),
            arguments?.getString(HOTEL_ENTRY_POINT_TYPE)
        )

        // dateArea and livingDateArea get this listener here, but onClick has no branch for their
        // ids, so they do nothing until setTypeSearch replaces their listeners.
        with(binding) {
            dateArea.setOnClickListener(this@ToursSearchBottomDialog)
            livingDateArea.setOnClickListener(this@ToursSearchBottomDialog)
            destinationArea.setOnClickListener(this@ToursSearchBottomDialog)
            countArea.setOnClickListener(this@ToursSearchBottomDialog)
            touristArea.setOnClickListener(this@ToursSearchBottomDialog)
            btnFindTours.setOnClickListener(this@ToursSearchBottomDialog)
            closeButton.setOnClickListener(this@ToursSearchBottomDialog)
        }
        // The fields are filled from the arguments before the presenter is initialised, and
        // setupHandler then attaches the base sheet's handling to the top bar.
        updateData()
        presenter.initTypeSearch()
        presenter.initSearchState()
        setupHandler(binding.topBarContainer)
    }

    /**
     * The opener puts these keys from the applied criteria; updateBottomSearchDialog rewrites them
     * after a change.
     */
    fun updateData() {
        with(binding) {
            destinationValue.text = arguments?.getString(DESTINATION)
            dateValue.text = arguments?.getString(DATE)
            livingDateValue.text = arguments?.getString(DATE)
            countValue.text = arguments?.getString(COUNT)
            touristValue.text = arguments?.getString(TOURISTS)
        }
    }

    /**
     * Each editing sheet is shown on the parent manager with isEdit set to true, and a null view
     * or an unknown id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.count_area -> {
                TourPeriodFragmentFactory.newInstance(true)
                    .show(parentFragmentManager, "TourPeriodBottomSheetFragment")
            }

            R.id.tourist_area -> {
                TouristsFragmentFactory.newInstance(true)
                    .show(parentFragmentManager, "TouristsBottomSheetFragment")
            }

            R.id.destination_area -> {
                val fragment = ViewPagerDialog()
                val bundle = Bundle().apply { putBoolean("isEdit", true) }
                fragment.arguments = bundle
                fragment.show(parentFragmentManager, "ArrivalSearchBottomSheetFragment")
            }

            // The analytics event is sent first, and the dialog is then dismissed rather than
            // cancelled, so onCancelListener is not invoked on this path.
            R.id.btn_find_tours -> {
                presenter.sendEventStartSearchFromDialog()
                dismissAllowingStateLoss()
                presenter.changeSearch(searchDialogType)
            }

            R.id.closeButton -> {
                // Cancelling the dialog routes through onCancel, which in turn fires
                // onCancelListener.
                dialog?.cancel()
            }
        }
    }

    /**
     * Shows one date area for the given type and adjusts the form's top margin. For example,
     * HOTEL_WITH_DESTINATION shows hotelsDateArea and sets an 8 dp margin.
     */
    override fun setTypeSearch(typeSearch: TypeSearch) {
        with(binding) {
            when (typeSearch) {
                // A tour shows its dates and nights, a hotel stay its check-in date; with the
                // destination fixed by the opening screen the form sits closer to the top.
                TypeSearch.TOUR -> {
                    toursDateArea.visibility = View.VISIBLE
                    hotelsDateArea.visibility = View.GONE
                    tourParamsArea.updateMargins(top = 24.dp)
                }
                TypeSearch.HOTEL -> {
                    toursDateArea.visibility = View.GONE
                    hotelsDateArea.visibility = View.VISIBLE
                    tourParamsArea.updateMargins(top = 24.dp)
                }
                TypeSearch.TOUR_WITH_DESTINATION -> {
                    toursDateArea.visibility = View.VISIBLE
                    hotelsDateArea.visibility = View.GONE
                    tourParamsArea.updateMargins(top = 8.dp)
                }
                TypeSearch.HOTEL_WITH_DESTINATION -> {
                    toursDateArea.visibility = View.GONE
                    hotelsDateArea.visibility = View.VISIBLE
                    tourParamsArea.updateMargins(top = 8.dp)
                }
            }
        }

        // Both date areas open the date picker for the current search type.
        binding.dateArea.setOnClickListener { openTourDateFragment(typeSearch) }
        binding.livingDateArea.setOnClickListener { openTourDateFragment(typeSearch) }
    }

    /**
     * This view has no progress indicator or favorites counter, so these callbacks are left empty.
     */
    override fun onHideProgressDialog() {}

    override fun onShowProgressDialog() {
    }

    /**
     * Publishes a SEARCH_PARAMS_CHANGE result carrying the hotel id and name, where the name may
     * be null.
     */
    override fun onSearchChangeToHotel(id: Int, name: String?) {

        val args = Bundle().apply {
            putInt(HOTEL_ID, id)
            putString(HOTEL_NAME, name)
        }

        parentFragmentManager.setFragmentResult(
            SEARCH_PARAMS_CHANGE,
            args
        )

    }

    /**
     * Uses the same result key as onSearchChangeToHotel but with an empty bundle, so a listener
     * can tell the two apart by whether HOTEL_ID is present.
     */
    override fun onSearchChange() {
        parentFragmentManager.setFragmentResult(
            SEARCH_PARAMS_CHANGE,
            Bundle()
        )
    }

    override fun updateFavoritesCounter(count: Int) {}

    /**
     * The host must be a MainActivity, or the cast throws. The method reaches the dialog by TAG
     * instead of through this, so it only updates a dialog that was shown under that tag.
     */
    private fun updateBottomSearchDialog() {
        val appliedCriteria = (requireActivity() as MainActivity)
            .getNewAppliedCriteria(true, false)

        // A null or empty criteria list leaves the displayed values unchanged.
        if (!appliedCriteria.isNullOrEmpty()) {
            val dialog = parentFragmentManager.findFragmentByTag(ToursSearchBottomDialog.TAG)
            // The isAdded check skips the update when the tagged fragment has been found but is no
            // longer attached.
            if (dialog != null && dialog.isAdded) {
                val tourSearchProgressDialog = parentFragmentManager.findFragmentByTag(ToursSearchBottomDialog.TAG) as ToursSearchBottomDialog
                // This copies the current arguments and overwrites these four strings. The type,
                // hotel and entry-point keys set in newInstance are kept. The
                // criteria list must hold at least four entries: 0 destination, 1 date, 2 night
                // count, 3 tourists. The non-empty check alone does not guarantee that.
                val args = Bundle(tourSearchProgressDialog.arguments ?: Bundle()).apply {
                    putString(DESTINATION, appliedCriteria[0].value)
                    putString(DATE, appliedCriteria[1].value)
                    putString(TOURISTS, appliedCriteria[3].value)
                    putString(COUNT, appliedCriteria[2].value)
                }
                tourSearchProgressDialog.arguments = args
                // The dialog is looked up again by TAG to refresh its text fields from the
                // arguments that were just replaced.
                val dialog2 = parentFragmentManager.findFragmentByTag(ToursSearchBottomDialog.TAG) as ToursSearchBottomDialog
                dialog2.updateData()
            }
        }

    }
}
