/*
 * Shows one hotel's grouped tour offers: a summary header with the hotel's name, photo, visa
 * shield and feature list, a room block, a horizontal row of fast filter chips, and a vertical
 * list of tours. The moxy presenter is built from values read out of the fragment arguments. It
 * pushes a ToursGroupViewModel either through onShowTours, which redraws the whole screen, or
 * through onUpdateFilteredTours, which swaps only the tour rows. Taps on chips, tours, alerts and
 * the share button go back to the presenter, while flight details, filter dialogs, room sheets and
 * the booking screen are opened here. Help contacts fetched on first creation are kept for dialing
 * the support phone.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.ui.toursgroup.dialogs.showHotelOverviewBottomSheet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.toursgroup.adapters.SummaryFeaturesRvAdapter
import com.ub.onlinetours.ui.toursgroup.adapters.GroupToursFiltersAdapter
import com.ub.onlinetours.ui.toursgroup.adapters.ToursGroupRvAdapter
import app.alerts2.AlertsModel
import app.alerts2.OfferLink
import app.alerts.AlertAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import app.account.BaseFragment
import app.roomtype.showRoomDetailsModal
import app.tracking.AppUtils
import balloon.createBalloonBuilder
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.appbar.AppBarLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentToursGroupBinding
import com.ub.onlinetours.di.services.api.models.response.BooleanItem
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.BooleanListParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.toursgroup.adapters.LockableLinearLayoutManager
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupFastFilterDialog
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.views.dialog.CommonDialog
import com.ub.onlinetours.views.progress.ProgressView
import com.ub.utils.LogUtils
import app.tours.adapters.CollectionSpacingDecoration
import app.tracking.BottomPaddingInsetsListener
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import mappers.toFlightDialogModel
import moxy.ktx.moxyPresenter
import notifications.showNotification
import kotlin.math.abs
import kotlin.math.min

/**
 * Implements ToursGroupView so the presenter can call back into the screen; every callback reaches
 * views through binding, which is only usable between onViewCreated and onDestroyView.
 */
class ToursGroupFragment : BaseFragment(), ToursGroupView {

  val binding by viewBinding(FragmentToursGroupBinding::bind)

  /**
   * The presenter reads the argument getters once, at creation, so the arguments bundle must
   * already be set when it is first accessed.
   */
  val presenter by moxyPresenter {
    ToursGroupPresenter(
      offerIds, hotelId, hotelName, hotelEntryPointType, searchKey, startFrom, forceDirectFlight,
    )
  }

  /**
   * Latest model from the presenter; the list updates read it with !!, relying on it being
   * assigned just before each of them.
   */
  private var model: ToursGroupViewModel? = null

  /**
   * Layout state of the fast filter row, captured in setupFilters just before its items are
   * replaced.
   */
  private var listState: Parcelable? = null
  /**
   * Filled by openNumberPhone; while it is null or has no "phone" entry, getContact dials an empty
   * number.
   */
  var contacts: List<SettingsElementData>? = null
  /**
   * Kept so that a second tap on the visa shield closes the open balloon instead of stacking
   * another one.
   */
  private var visaBalloon: Balloon? = null
  /**
   * Taken from every model in onShowTours and handed to TouristsDataFragment when a tour is
   * booked.
   */
  private var orderId: String? = ""

  override var showBottomNavPanel = false

  /**
   * Adapters are lazy fields of the fragment, so the same instances are reused when the view is
   * recreated; onDestroyView detaches the tour adapter from the old RecyclerView.
   */
  private val summaryFeaturesRvAdapter: SummaryFeaturesRvAdapter by lazy { SummaryFeaturesRvAdapter() }
  /**
   * Routes tour taps, alert text taps and flight detail taps from the list rows back into this
   * fragment.
   */
  private val toursGroupAdapter: ToursGroupRvAdapter by lazy {
    ToursGroupRvAdapter(
      { item, tourIndex -> onTourClick(item, tourIndex) },
      { onClickAlertText(it) },
      { onClickFlightDetails(it) },
    )
  }
  /**
   * The arrow callback opens the full filter dialog for that chip, and the removal callback clears
   * the chip's filter through the presenter.
   */
  private val groupToursFiltersRvAdapter: GroupToursFiltersAdapter by lazy {
    GroupToursFiltersAdapter(
      { onClickWithArrow(it) },
      // A plain chip switches its filter on; the filter's value is true.
      { item, _, _ -> onFilterSelected(item.key, true, item.type) },
      { item, _ -> onFilterRemove(item.key, item.type) },
    )
  }

  /**
   * Runs on every onShowTours, so all click listeners here are set again each time and capture the
   * newest summary and visa text.
   */
  private fun setupSummary(tourSummary: TourSummaryItem) {
    setupAlertsAdapter(tourSummary.alertsModel, this::onClickAlertButton, this::onClickAlertText)

    binding.tvHotelName.setTextWithStars(tourSummary.hotelName, tourSummary.hotelRating, RatingPlacement.START)
    binding.tvHotelInfoText.text = tourSummary.hotelRegion
    // Falls back to 8 when the fragment is not attached
    val cornerRadius = context?.let { DpUtils.dpToPx(it, 8) } ?: 8f
    // Coil loads the photo asynchronously, shows the placeholder while loading and the error
    // drawable if loading fails.
    binding.ivHotelImage.load(tourSummary.hotelPhoto) {
      transformations(RoundedCornersTransformation(cornerRadius))
      placeholder(R.drawable.shape_hotel_list_image_placeholder)
      error(R.drawable.ic_image_error)
    }

    binding.infoBlockSummary.setOnClickListener {
      showHotelOverviewBottomSheet(hotelId, hotelEntryPointType)
    }

    val visaInfo = tourSummary.visaInfo
    // The shield is shown whenever a title exists; if the visa text is null, tapping it does
    // nothing.
    if (visaInfo?.title != null) {
      binding.visaShield.isVisible = true
      binding.titleVisa.text = visaInfo.title
      binding.visaShield.setOnClickListener {
        val message = visaInfo.text ?: return@setOnClickListener

        val currentBalloon = visaBalloon
        // Makes the shield a toggle: a tap while the balloon is showing only closes it.
        if (currentBalloon != null && currentBalloon.isShowing) {
          currentBalloon.dismiss()
          return@setOnClickListener
        }

        // A balloon that exists but is no longer showing is dismissed before a new one replaces it
        // in visaBalloon.
        currentBalloon?.dismiss()

        val builder = createBalloonBuilder(binding.visaShield.context, message, Int.MIN_VALUE)
        builder.setArrowSize(DpUtils.dpToPx(binding.visaShield.context, 8).toInt())
        builder.setMarginRight(DpUtils.dpToPx(binding.visaShield.context, 8).toInt())
        builder.isVisibleArrow = true
        builder.dismissWhenTouchOutside = true
        builder.dismissWhenClicked = true

        val balloon = builder.build()
        visaBalloon = balloon

        // The negative offset moves the balloon 12 dp up, toward the anchor below the shield.
        val yOffset = DpUtils.dpToPx(binding.llShieldAnchor.context, -12).toInt()

        balloon.showAlignBottom(binding.llShieldAnchor, yOffset)
      }
    } else {
      // Without a visa title, a balloon left from an earlier model is closed and dropped.
      binding.visaShield.isVisible = false
      visaBalloon?.dismiss()
      visaBalloon = null
    }

    // setLists receives one TourSummaryFeaturesDialogModel per hotel feature, in the same order.
    binding.rvSummaryFeatures.adapter = summaryFeaturesRvAdapter
    summaryFeaturesRvAdapter.setLists(
      tourSummary.hotelFeatures.map { TourSummaryFeaturesDialogModel(it.iconUrl, it.text, it.subtext, it.hint) },
    )
  }

  private fun setupToolbar() {
    binding.toolbar.title.text = getString(R.string.hiking)
    binding.toolbar.subtitle.isVisible = false
    // The share button asks the presenter for the tour's share link; shareLink opens the chooser.
    (binding.toolbar.rightIcon as android.widget.ImageView).apply {
      setImageResource(R.drawable.ic_share)
      isVisible = true
      // offerIds is read from the arguments on each tap.
      setOnClickListener { presenter.getShareLink(offerIds) }
    }
  }

  /**
   * A new AlertAdapter is created and attached on every call, with animations off, so each model's
   * alerts replace the old ones at once; an empty list hides the recycler.
   */
  private fun setupAlertsAdapter(
    alertsModel: List<AlertsModel<ReplacementsModel>>,
    alertButtonClickListener: (OfferLink) -> Unit,
    alertTextClickListener: (ReplacementsModel) -> Unit,
  ) {
    val alertsAdapter = AlertAdapter(
      alertButtonClickListener,
      alertTextClickListener,
    )

    binding.alertRecycler.adapter = alertsAdapter
    binding.alertRecycler.itemAnimator = null
    if (alertsModel.isNotEmpty()) {
      binding.alertRecycler.isVisible = true
      alertsAdapter.setItems(alertsModel)
    } else {
      binding.alertRecycler.isVisible = false
    }
  }

  /**
   * Worked cases for the condition: details present shows the block; details null and title
   * "Family room" shows the title only; details null and title "" hides it; a null title,
   * including a null tourItem, also counts as shown.
   */
  private fun setupRoomInfo(tourItem: TourListCard?) {
    val roomDetails = tourItem?.roomDetails
    val roomTitle = tourItem?.title
    if (roomDetails != null || roomTitle?.isEmpty() != true) {
      binding.roomInfoBlock.isVisible = true
      binding.divider16.isVisible = true

      if (roomDetails == null) {
        binding.tourName.text = roomTitle
        binding.arrow.isVisible = false
        binding.description.isVisible = false
      } else {
        binding.arrow.isVisible = true
        binding.tourName.text = roomDetails.title

        val roomFeatures = roomDetails.mainFeatures
        // Example: features ["Sea view", "20 m²"] become "Sea view · 20 m²"; an empty list hides
        // the line, while a null list takes the else branch with a null text.
        if (roomFeatures?.isEmpty() == true) {
          binding.description.isVisible = false
        } else {
          binding.description.text = roomFeatures?.joinToString(" · ")
          binding.description.isVisible = true
        }

        // Tapping opens the room type sheet for these details.
        binding.roomInfoBlock.setOnClickListener {
          showRoomDetailsModal(roomDetails)
        }
      }
    } else {
      binding.roomInfoBlock.isVisible = false
      binding.divider16.isVisible = false
    }
  }

  /**
   * Until the status is "success" the shimmer covers the chip row; it is switched back by the
   * completion callback that onShowTours passes to setProgressBar.
   */
  private fun setupFilters(searchStatus: String?, tourFiltersBlockItem: TourFiltersBlockItem) {
    if (searchStatus != "success") {
      binding.shimmerLayout.isVisible = true
      binding.fastFilterRecycler.isVisible = false
    }
    // The adapter is attached only once, since setupFilters runs on every model.
    if (binding.fastFilterRecycler.adapter == null) {
      binding.fastFilterRecycler.adapter = groupToursFiltersRvAdapter
    }
    listState = binding.fastFilterRecycler.layoutManager?.onSaveInstanceState()

    // All chips are replaced by the new list, and notifyDataSetChanged redraws every row.
    groupToursFiltersRvAdapter.fastFilterModel.clear()
    groupToursFiltersRvAdapter.fastFilterModel.addAll(tourFiltersBlockItem.filters)
    groupToursFiltersRvAdapter.notifyDataSetChanged()
    binding.fastFilterRecycler.clearOnScrollListeners()
  }

  /**
   * The tour list starts with scrolling locked; onShowTours unlocks it once the search has
   * finished with results.
   */
  private fun setupRecycler() {
    binding.rvGroupTours.itemAnimator = null

    binding.rvGroupTours.layoutManager = LockableLinearLayoutManager(RecyclerView.VERTICAL, false)
      .apply { scrollEnabled = true }
    (binding.rvGroupTours.layoutManager as? LockableLinearLayoutManager)?.scrollEnabled = false

    binding.rvGroupTours.adapter = toursGroupAdapter

    // requestApplyInsets asks for insets right away so the listener runs without waiting for the
    // next insets change.
    ViewCompat.setOnApplyWindowInsetsListener(binding.rvGroupTours, BottomPaddingInsetsListener(0))
    ViewCompat.requestApplyInsets(binding.rvGroupTours)

    // Shows the scroll-to-top button once the list has been scrolled down
    binding.rvGroupTours.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Any first visible position above 0 means the first row has scrolled out, so the button
        // is shown; at position 0 it is hidden.
        binding.floatingActionButton.isVisible = layoutManager.findFirstVisibleItemPosition() > 0
      }
    })
  }

  /**
   * The selection event is sent before navigation, both with the same item and index.
   */
  fun onTourClick(item: TourGroupItem, tourIndex: Int) {
    presenter.sendEventClickBySelectTour(item, tourIndex)
    presenter.openNextScreen(item, tourIndex)
  }

  fun onClickAlertButton(offerLink: OfferLink) {
    // Alert buttons need no handling on this screen
    when (offerLink) {
      // A call button dials the support phone.
      OfferLink.CALL -> getContact()
      // These two links do nothing here.
      OfferLink.ACCEPT, OfferLink.CHAT -> Unit
    }
  }

  /**
   * A LINK with a null or empty url is ignored, PHONE always dials the support number from
   * contacts, and a null type does nothing.
   */
  fun onClickAlertText(replacementsModel: ReplacementsModel) {
    when (replacementsModel.type) {
      ReplacementsType.LINK -> {
        val url = replacementsModel.url
        if (!url.isNullOrEmpty()) {
          openUrlInBrowser(url)
        }
      }

      ReplacementsType.PHONE -> {
        getContact()
      }

      null -> Unit
    }
  }

  /**
   * Sends the analytics event, then shows the flight sheet built from the item's flight data under
   * the transfer flight title.
   */
  fun onClickFlightDetails(item: TourGroupItem) {
    presenter.sendEventClickFlightDetails(item)
    val flightDetailsDialog = FlightDetailsBottomSheet.newInstance(
      FlightDetailsDialogModel(
        getString(R.string.transfer_flight),
        null,
        toFlightDialogModel(item.flightData, false),
        null,
      ),
    )
    flightDetailsDialog.show(parentFragmentManager, "FlightDetailsBottomSheet")
  }

  /**
   * Turns the tapped chip into one SearchFiltersItem chosen by its type string, each with no value
   * and modal set, and opens the fast filter dialog with it. An unknown type leaves the list
   * empty, and the dialog still opens.
   */
  fun onClickWithArrow(model: TourGroupFilterItem) {
    val filters = mutableListOf<SearchFiltersItem>().apply {
      val item = when (model.type) {
        "multiple_bool_list" -> SearchFiltersItem.MultipleBooleanListFilterItem(
          type = model.type,
          key = model.key,
          title = model.name,
          fastTitle = model.name,
          iconUrl = null,
          params = model.params,
          value = null,
          description = null,
          hint = null,
          modal = true,
          param = null,
        )

        "single_bool_list" -> SearchFiltersItem.SingleBooleanListFilterItem(
          type = model.type,
          key = model.key,
          title = model.name,
          fastTitle = model.name,
          iconUrl = null,
          params = model.params,
          value = null,
          description = null,
          hint = null,
          modal = true,
          param = null,
        )

        "multiple_bool_chips" -> {
          // Rebuilds the chip options as BooleanItem, with null names becoming empty strings.
          val chips = ArrayList<BooleanItem>()
          model.params?.list?.forEach { chips.add(BooleanItem(it.id, it.name.orEmpty())) }
          SearchFiltersItem.MultipleBooleanChipsFilterItem(
            type = model.type,
            key = model.key,
            title = model.name,
            fastTitle = model.name,
            iconUrl = null,
            params = BooleanListParams(list = chips),
            value = null,
            description = null,
            hint = null,
            modal = true,
            param = null,
          )
        }

        "time_range" -> SearchFiltersItem.TimeRangeFilterItem(
          type = model.type,
          key = model.key,
          title = model.name,
          fastTitle = model.name,
          iconUrl = null,
          params = model.blocks,
          value = null,
          description = null,
          hint = null,
          modal = true,
        )

        "multiple_bool_list_blocks" -> SearchFiltersItem.MultipleBooleanBlocksListFilterItem(
          type = model.type,
          key = model.key,
          title = model.name,
          fastTitle = model.name,
          iconUrl = null,
          params = model.params,
          blocks = model.blocks,
          value = null,
          description = null,
          hint = null,
          modal = true,
          param = null,
        )

        else -> null
      }
      // The unknown-type case gives null, which is not added.
      item?.let { add(it) }
    }
    val dialog = ToursGroupFastFilterDialog()
    // The dialog gets copies of the items, set both on its field and in its arguments bundle.
    dialog.filterList = filters.mapTo(ArrayList()) { it.copy() }
    dialog.arguments = bundleOf(
      "FILTER_KEY" to model.type,
      ToursGroupFastFilterDialog.FILTER_LIST to dialog.filterList,
      EXTRA_HOTEL_ID to hotelId,
      EXTRA_HOTEL_NAME to hotelName,
      HOTEL_ENTRY_POINT_TYPE to hotelEntryPointType,
    )
    // The result listener registered in onViewCreated under "TOUR_GROUP_FAST_FILTER_DIALOG" asks
    // the presenter to refresh the filters when such a result arrives.
    dialog.show(
      parentFragmentManager,
      "ToursGroupFastFilterDialog",
    )
  }

  /**
   * The values argument is whatever the chip callback passes; a plain chip passes true.
   */
  fun onFilterSelected(key: String, values: Any, filterId: String?) {
    presenter.filterSelected(key, values, filterId)
  }

  fun onFilterRemove(key: String, filterId: String?) {
    presenter.filterRemoved(key, filterId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.fragment_tours_group, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back pops this fragment off the parent back stack.
    binding.toolbar.back.setOnClickListener { parentFragmentManager.popBackStack() }
    binding.rvSummaryFeatures.itemAnimator = null
    binding.rvSummaryFeatures.addItemDecoration(CollectionSpacingDecoration(4, 6))
    binding.rvSummaryFeatures.layoutManager = LinearLayoutManager(requireContext())

    binding.fastFilterRecycler.itemAnimator = null
    binding.fastFilterRecycler.layoutManager = LinearLayoutManager(
      view.context,
      LinearLayoutManager.HORIZONTAL,
      false,
    )

    binding.appBar.addOnOffsetChangedListener(
      AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val context = context ?: return@OnOffsetChangedListener
        // Collapsed when the offset reaches the full scroll range; e.g. with a range of 300, an
        // offset of -300 gives collapsed and -120 does not.
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        binding.fastFilterRecycler.setBackgroundColor(
          ContextCompat.getColor(
            context,
            when {
              collapsed -> R.color.toolbar_background_compact
              else -> R.color.toolbar_background
            },
          ),
        )
        // The divider appears only while the bar is collapsed, together with the compact chip
        // background.
        binding.divider14.isVisible = collapsed
      },
    )

    // The tour list is set up before any model can arrive, so onShowTours always finds the adapter
    // and layout manager in place.
    setupRecycler()
    setupToolbar()

    binding.floatingActionButton.setOnClickListener {
      binding.rvGroupTours.smoothScrollToPosition(0)
    }

    // Only on first creation are the shimmer shown, the header hidden and the help contacts
    // fetched; after a restore, none of these run here.
    if (savedInstanceState == null) {
      binding.shimmerComtainer.isVisible = true
      binding.headerText.isInvisible = true
      presenter.fetchHelpContactList()
    }

    setFragmentResultListener("TOUR_GROUP_FAST_FILTER_DIALOG") { _, _ ->
      presenter.aclualizeFilters()
    }
  }

  /**
   * Detaching the adapter lets the old RecyclerView drop its link to the adapter, which the
   * fragment keeps across views.
   */
  override fun onDestroyView() {
    binding.rvGroupTours.adapter = null
    super.onDestroyView()
  }

  /**
   * Redraws the whole screen from the model. The progress bar, summary, room block and chips are
   * updated on every call, but the tour list is filled only once the search has finished.
   */
  override fun onShowTours(model: ToursGroupViewModel) {

    this.model = model
    orderId = model.orderId

    val searchStatus = model.searchStatus

    if (searchStatus != null) {
      // For "success", "failure" and unknown statuses, the completion callback swaps the shimmer
      // for the chip row.
      setProgressBar(searchStatus) {
        binding.shimmerLayout.isVisible = false
        binding.fastFilterRecycler.isVisible = true
      }
    }

    setupSummary(model.tourSummary)
    setupRoomInfo(model.currentTour)

    setupFilters(searchStatus, model.filters)

    // The listener captures this model, so resetFilters sees the status of the latest call.
    binding.clearFiltersButton.setOnClickListener { onFilterClick(this, model, it) }

    // Traced: "working" with no detail item makes both finished flags false and returns early;
    // "success" with no detail item sets noResultsHandling and searchHasFinished; "failure" always
    // finishes; any status with a detail item goes on.
    val noResultsHandling = model.searchStatus == "success" && model.hasDetailItem().not()
    val searchHasFinishedWithResult = model.hasDetailItem()
    val searchHasFinished = model.searchStatus == "success" && searchHasFinishedWithResult.not() || model.searchStatus == "failure"

    if ((searchHasFinishedWithResult || searchHasFinished).not()) return

    if (noResultsHandling) {
      // Both are posted, so they run after the current layout pass and show the top of the screen
      // with the bar expanded.
      binding.rvGroupTours.post { binding.rvGroupTours.scrollToPosition(0) }
      binding.appBar.post { binding.appBar.setExpanded(true, true) }
    }

    (binding.rvGroupTours.layoutManager as? LockableLinearLayoutManager)?.scrollEnabled = !noResultsHandling

    // && binds tighter than ||, so the panel shows for (a known status with no results and active
    // filters) or for any failure.
    val showUpdateButtonWithDelay = searchStatus != null && noResultsHandling && model.isFiltersActive || searchStatus == "failure"
    binding.clearFiltersPanel.isVisible = showUpdateButtonWithDelay
    // Stops a running fling before the list data is swapped.
    binding.rvGroupTours.stopScroll()

    // The items are swapped inside safeNotify. If the adapter's RecyclerView is still computing
    // its layout, notifyDataSetChanged is posted once more.
    binding.rvGroupTours.safeNotify {
      val items = toursGroupAdapter.toursGroupModel
      items.clear()
      items.addAll(this.model!!.tourGroupItems)
      val recyclerView = toursGroupAdapter.attachedRv
      if (recyclerView != null && recyclerView.isComputingLayout) {
        recyclerView.post { toursGroupAdapter.notifyDataSetChanged() }
      } else {
        toursGroupAdapter.notifyDataSetChanged()
      }
    }
    // Hides the first-load shimmer only after the list has been filled; the early return above
    // leaves it showing.
    binding.shimmerComtainer.isVisible = false
  }

  /**
   * Replaces the rows but notifies only what changed, counting tours from the fourth row. Example:
   * 10 old rows (7 tours) and 5 new rows (2 tours) give changes at 3..4 and 5 rows removed from
   * position 5. 10 old rows and 12 new rows give changes at 3..9 and 2 rows inserted at 10. Row 2
   * is always refreshed.
   */
  override fun onUpdateFilteredTours(model: ToursGroupViewModel) {
    this.model = model

    val newItems = this.model!!.tourGroupItems
    // Tour rows start at position 3, the rows above them are headers
    toursGroupAdapter.notifyItemChanged(2)
    val items = toursGroupAdapter.toursGroupModel
    val oldSize = items.size
    val oldToursCount = oldSize - 3
    val newSize = newItems.size
    val newToursCount = newSize - 3
    items.clear()
    items.addAll(newItems)
    val changedCount = min(oldToursCount, newToursCount)
    if (changedCount > 0) {
      toursGroupAdapter.notifyItemRangeChanged(3, changedCount)
    }
    if (oldToursCount > newToursCount) {
      toursGroupAdapter.notifyItemRangeRemoved(newSize, oldToursCount - newToursCount)
    }
    if (newToursCount > oldToursCount) {
      toursGroupAdapter.notifyItemRangeInserted(oldSize, newToursCount - oldToursCount)
    }
  }

  /**
   * The argument getters read the bundle on every access. Missing keys give an empty string, 0,
   * "from_search" or false.
   */
  private val searchKey: String
    get() = arguments?.getString(EXTRA_SEARCH_KEY).orEmpty()

  private val offerIds: String
    get() = arguments?.getString(EXTRA_OFFER_ID).orEmpty()

  private val startFrom: String
    get() = arguments?.getString(EXTRA_START_DATE).orEmpty()

  private val hotelId: Int
    get() = arguments?.getInt(EXTRA_HOTEL_ID) ?: 0

  private val hotelName: String
    get() = arguments?.getString(EXTRA_HOTEL_NAME).orEmpty()

  private val hotelEntryPointType: String
    get() = arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"

  private val forceDirectFlight: Boolean
    get() = arguments?.getBoolean(EXTRA_DIRECT_FLIGHT) ?: false

  // Defers the update while the RecyclerView is computing its layout
  private fun RecyclerView.safeNotify(block: () -> Unit) {
    // Runs now if no layout is being computed; otherwise it tries again on a later frame, and the
    // third attempt runs whatever the state.
    if (!isComputingLayout) {
      block.invoke()
    } else {
      post {
        if (!isComputingLayout) {
          block.invoke()
        } else {
          post { block.invoke() }
        }
      }
    }
  }

  /**
   * An empty link is ignored; the chooser opens with no title and shares the link as plain text.
   */
  override fun shareLink(uri: String) {
    if (uri.isEmpty()) return
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    sharingIntent.putExtra(Intent.EXTRA_TEXT, uri)
    sharingIntent.type = "text/plain"
    val shareIntent = Intent.createChooser(sharingIntent, null)
    startActivity(shareIntent)
  }

  /**
   * Nothing is shown when the fragment has no activity.
   */
  override fun showSnackBarNotification(title: String, description: String?) {
    activity?.let { activity ->
      showNotification(activity, null, title, description, null, R.color.accentColor, null)
    }
  }

  override fun changeFocusToStart() {
    binding.rvGroupTours.scrollToPosition(0)
  }

  /**
   * Only stores the list; dialing happens later in getContact.
   */
  override fun openNumberPhone(contacts: List<SettingsElementData>) {
    this.contacts = contacts
  }

  private fun getContact() {
    val context = context ?: return

    // The first entry with key "phone" is used; if there is none, an empty string is dialed.
    val phoneNumber = contacts?.firstOrNull { it.key == "phone" }?.value.orEmpty()
    AppUtils.dialPhone(context, phoneNumber)
  }

  private fun openUrlInBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }

  /**
   * Opens the tourists data screen on the MainActivity back stack; with any other host activity
   * nothing happens.
   */
  override fun openBookingScreen(item: TourGroupItem, flowId: String, analyticsModel: GroupAnalyticsModel) {
    val activity = activity
    if (activity is MainActivity) {
      activity.openFragmentWithBackStack(
        fragment = TouristsDataFragment.newInstance(
          "flight",
          item.offerId,
          orderId,
          item.ticketId,
          hotelId,
          hotelName,
          item.costInt,
          hotelEntryPointType,
          searchKey,
          startFrom,
          flowId,
          analyticsModel,
        ),
        tag = "TouristsDataFragment",
      )
    }
  }

  /**
   * The presenter is told whether the search failed. On failure, the activity's fragment manager
   * also gets a "NEED_FORCE_UPDATE" result and pops back to the "ToursListFragment" entry, keeping
   * that entry because the flags are 0.
   */
  private fun resetFilters(model: ToursGroupViewModel) {
      presenter.resetFilters(model.searchStatus == "failure")
      if (model.searchStatus == "failure") {
        activity?.supportFragmentManager?.let { fragmentManager ->
          fragmentManager.setFragmentResult("NEED_FORCE_UPDATE", Bundle())
          fragmentManager.popBackStack("ToursListFragment", 0)
        }
      }
  }

  companion object {
    private const val EXTRA_SEARCH_KEY = "EXTRA_SEARCH_KEY"
    private const val EXTRA_OFFER_ID = "EXTRA_OFFER_ID"
    private const val EXTRA_START_DATE = "EXTRA_START_DATE"
    private const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
    private const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
    private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
    private const val EXTRA_DIRECT_FLIGHT = "EXTRA_DIRECT_FLIGHT"
    const val TAG = "ToursGroupFragment"

    /** The clear-filters button, as the shared click listener reaches it. */
    @JvmStatic
    fun onFilterClick(fragment: ToursGroupFragment, model: TourGroupViewModel, view: View?) = fragment.resetFilters(model)

    /** The hotel block of the summary: the hotel's short overview sheet. */
    @JvmStatic
    fun onTourSummaryClick(item: TourSummaryItem, fragment: ToursGroupFragment, view: View?) =
      fragment.showHotelOverviewBottomSheet(fragment.hotelId, fragment.hotelEntryPointType)

    /** The room block: the room type sheet. */
    @JvmStatic
    fun onRoomDetailsClick(fragment: ToursGroupFragment, roomDetails: RoomDetails, view: View?) =
      fragment.showRoomDetailsModal(roomDetails)
  }

  /**
   * Shows the progress view with the search message.
   */
  override fun startProgress() {
    binding.progress.startLoading(getString(R.string.search_in_progress))
  }

  /**
   * Nothing happens when detached. The OK listener is tied to the view lifecycle, and the whole
   * root is hidden, so only the dialog remains on screen.
   */
  override fun showError() {
    if (context == null) return
    // OK pops back to the tours list; a failing pop is logged instead of crashing the callback.
    parentFragmentManager.setFragmentResultListener(CommonDialog.REQUEST_KEY_COMMON_DIALOG, viewLifecycleOwner) { _, _ ->
      try {
        activity?.supportFragmentManager?.popBackStack("ToursListFragment", 0)
      } catch (e: Exception) {
        LogUtils.e("error", e.message, e)
      }
    }
    CommonDialog.newInstance(
      title = getString(R.string.res_data_error),
      message = getString(R.string.hotels_error_no_connection),
      successText = getString(R.string.ok),
    ).show(parentFragmentManager, "CommonDialog")
    binding.root.isVisible = false
  }

  /**
   * "initial" starts loading with no message, "working" shows the search message, and any other
   * status completes the bar and then runs the callback.
   */
  private fun setProgressBar(
    searchStatusHotels: String,
    hideProgressBarAnimationListener: () -> Unit,
  ) {
    when (searchStatusHotels) {
      "initial" -> {
        binding.progress.startLoading(null)
      }

      "success", "failure" -> {
        binding.progress.completeProgress { hideProgressBarAnimationListener() }
      }

      "working" -> {
        binding.progress.showWithMessage(getString(R.string.search_in_progress))
      }

      else -> {
        binding.progress.completeProgress { hideProgressBarAnimationListener() }
      }
    }
  }
}
