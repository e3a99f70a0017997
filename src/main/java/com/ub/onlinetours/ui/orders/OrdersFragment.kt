/*
 * Shows a user's tour orders in two lists, active and archived, switched by a tab bar, and turns
 * taps on order cards, statuses, photos, alerts and review buttons into navigation. A Moxy
 * presenter, built from a scoped orders component kept in AppComponentRegistry, pushes item lists
 * through updateDataNotArchive and updateDataArchive into two separate OrdersAdapter instances.
 * Many taps end in openOrderDetail, which adds an OrderDetailsFragment on top with a back-stack
 * entry and marks it as archive when the second tab is selected. onViewCreated wires the
 * presenter, lists and tabs, while onDestroyView detaches the adapters and clears the shared
 * component holder.
 */
package com.ub.onlinetours.ui.orders

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.account.BaseFragment
import app.prefs.SearchParamsStorage
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentOrdersBinding
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.main.MainActivityIntents
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter_Factory
import di.OrdersComponent
import injection.AppComponentHolder
import app.tracking.ViewUtils
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.ui.orders.presenter.OrdersView
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import navigation.RichContentNavigator
import navigation.openAddReview
import com.ub.onlinetours.ui.orders.adapter.OrdersAdapter
import orders.adapter.OrdersBottomSpacing
import orders.adapter.OrdersItem
import notifications.showNotification
import ui.common.adapter.ListItem

@Suppress("TooManyFunctions")
class OrdersFragment :
    BaseFragment(),
    OrdersView {
    @Inject
    lateinit var provider: Provider<OrdersPresenter>

    /**
     * Runs once, when Moxy first needs the presenter. A missing holder or one holding another
     * module gets a fresh OrdersComponent. The provider field is then injected by hand, which must
     * happen before provider.get(), since reading the lateinit field earlier would throw.
     */
    private val presenter by moxyPresenter {
        // the orders component is created once and released in onDestroyView
        if (AppComponentRegistry.ordersComponentHolder?.module !is OrdersComponent) {
            AppComponentRegistry.ordersComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent, OrdersComponent(AppComponentRegistry.appComponent))
        }
        // When the holder was missing, it was set just above, so this cast reads the component the
        // field injection below depends on.
        val ordersComponent = AppComponentRegistry.ordersComponentHolder!!.module as OrdersComponent
        OrdersFragment_MembersInjector.injectProvider(
            this,
            ordersComponent.ordersPresenterProvider
        )
        provider.get()
    }
    /**
     * 0 means the active tab and any other value means the archive tab; openOrderDetail reads it
     * to set the archive flag.
     */
    private var tabPosition = 0
    private val binding by viewBinding(FragmentOrdersBinding::bind)

    /**
     * Each tab has its own adapter with the same callbacks, so each list keeps its own items and
     * diffing. Being lazy fields, they outlive the view and are attached again in the
     * setupRecycler methods.
     */
    private val ordersAdapterNotArchive by lazy {
        OrdersAdapter(
            onItemClick = { itemClickListener(it) },
            onItemClickStatus = { itemStatusClickListener(it) },
            onPhotoClickListener = { onPhotoClickListener(it) },
            onItemClickAlert = { itemAlertClickListener(it) },
            onTopAlertClick = { alert, orderId -> onTopAlertClick(alert, orderId) },
            onReviewClick = { hotelId, hotelName, ratingHotel ->
                openReviews(hotelId, hotelName, ratingHotel)
            }
        ) { onClickFindTour() }
    }

    private val ordersAdapterArchive by lazy {
        OrdersAdapter(
            onItemClick = { itemClickListener(it) },
            onItemClickStatus = { itemStatusClickListener(it) },
            onPhotoClickListener = { onPhotoClickListener(it) },
            onItemClickAlert = { itemAlertClickListener(it) },
            onTopAlertClick = { alert, orderId -> onTopAlertClick(alert, orderId) },
            onReviewClick = { hotelId, hotelName, ratingHotel ->
                openReviews(hotelId, hotelName, ratingHotel)
            }
        ) { onClickFindTour() }
    }

    /**
     * A single decoration instance is added to both recyclers, and onDestroyView removes it from
     * both.
     */
    private val ordersDecoration = OrdersBottomSpacing()

    override fun updateDataNotArchive(diffComparable: List<ListItem>) {
        ordersAdapterNotArchive.submitList(diffComparable)
    }

    override fun updateDataArchive(diffComparable: List<ListItem>) {
        ordersAdapterArchive.submitList(diffComparable)
    }

    // region ORDERS MANAGE
    fun itemClickListener(ordersItem: OrdersItem) {
        openOrderDetail(ordersItem.ordersListModel.id)
    }

    fun itemAlertClickListener(model: OrdersAlertsModel) {
        // Alerts whose key starts with the passport prefix open the details screen on tab index 7.
        // All other alerts open tab 0.
        if (model.key.startsWith(PASSPORT_DETAILS)) {
            // tab of the order details with the passports
            openOrderDetail(model.ordersId, 7)
        } else {
            openOrderDetail(model.ordersId)
        }
    }

    /**
     * Only the first button is used. A null or empty button list, or a first button with an empty
     * url, opens the order details instead. Otherwise the url is opened.
     */
    fun onTopAlertClick(alertsResponse: AlertsResponse, orderId: String?) {
        if (alertsResponse.buttons.isNullOrEmpty()) {
            openOrderDetail(orderId)
        } else {
            val linkButton = alertsResponse.buttons[0]
            val url = linkButton.url
            if (url.isNullOrEmpty()) {
                openOrderDetail(orderId)
            } else {
                RichContentNavigator.openUrl(this, linkButton.url)
            }
        }
    }

    fun itemStatusClickListener(ordersStatusesModel: OrdersStatusesModel) {
        openOrderDetail(ordersStatusesModel.orderId)
    }

    fun onPhotoClickListener(model: OrdersHotelPhotoModel) {
        openOrderDetail(model.orderId)
    }

    fun onClickFindTour() {
        val intent = MainActivityIntents().createIntent(requireContext())
        // Clearing the task makes the main activity start as the only activity, with no back
        // navigation into the orders screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * This public overload takes its arguments in the reverse order and passes them to the private
     * method.
     */
    fun openOrderDetail(tabIndex: Int, orderId: String?) = openOrderDetail(orderId, tabIndex)

    private fun openOrderDetail(orderId: String?, tabIndex: Int = 0) {
        // For example, with the archive tab selected, tabPosition is 1, so isArchive is true.
        val isArchive = tabPosition != 0
        // This is null when there are no arguments or the key is absent. The value is passed
        // through unchanged to the details and review screens.
        val isTourConstructor = arguments?.getString(HOTEL_ENTRY_POINT)
        // The details screen is added over this fragment instead of replacing it. The back-stack
        // entry lets back return to the lists.
        parentFragmentManager.commit {
            add(
                R.id.orders_fragment,
                OrderDetailsFragment.newInstance(
                    tabIndex,
                    orderId,
                    isTourConstructor,
                    isArchive
                ),
                null
            )
            addToBackStack(null)
            setReorderingAllowed(true)
        }
    }
    // endregion

    // region Reviews
    fun openReviews(hotelId: Int, hotelName: String, ratingHotel: Int?) {
        val isTourConstructor = arguments?.getString(HOTEL_ENTRY_POINT)
        openAddReview(
            this,
            hotelId,
            hotelName,
            isTourConstructor,
            ratingHotel
        )
    }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onDestroyView() {
        // The fragment and its lazy adapters outlive the view. Detaching them here lets the old
        // RecyclerViews stop holding the adapters.
        binding.recyclerNotArchive.adapter = null
        binding.recyclerNotArchive.removeItemDecoration(ordersDecoration)
        binding.recyclerArchive.adapter = null
        binding.recyclerArchive.removeItemDecoration(ordersDecoration)
        // release the orders component
        AppComponentRegistry.ordersComponentHolder = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyInsets(binding.root)
        binding.back.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.tabLayout.visibility = View.VISIBLE
        // The presenter may push data before the recyclers are wired. submitList still lands,
        // because the lazy adapter is created on first use.
        presenter.saveStateTabPosition()
        presenter.updateOrdersData()
        setupRecyclerNotArchive()
        setupRecyclerArchive()
        // The tab listener is added after both tabs. Selecting the first tab when it is added
        // never reaches onTabSelected, so tabPosition stays 0 and the active list stays visible.
        setupTabLayout()
        setupRefresh()
        // result for add review
        setAddReviewCompletedResult()
        // result for cancel tour order
        setUpdateCancelStateResult()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one.
        presenter.setSearchModeWithActualizeSearchParams(SearchParamsStorage.PROFILE)
    }

    private fun setupRefresh() {
        with(binding.refresh) {
            setOnRefreshListener {
                presenter.loadOrdersData()
                // The spinner stops at once, without waiting for the reload to finish.
                isRefreshing = false
            }
        }
    }

    private fun setupTabLayout() {
        with(binding.tabLayout) {
            // tab 0 shows the active orders, tab 1 the archived ones
            addTab(newTab().setText(R.string.orders_tab_I))
            addTab(newTab().setText(R.string.orders_tab_II))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    if (position == 0) {
                        binding.recyclerNotArchive.visibility = View.VISIBLE
                        binding.recyclerArchive.visibility = View.GONE
                    } else {
                        binding.recyclerNotArchive.visibility = View.GONE
                        binding.recyclerArchive.visibility = View.VISIBLE
                    }
                    tabPosition = position
                    // Every selection, including switching back to tab 0, is reported to the
                    // presenter.
                    presenter.setOrdersByTabPosition(position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    /**
     * Selecting tab 1 goes through onTabSelected, which sets tabPosition to 1 and informs the
     * presenter. The next two lines set the same visibility directly.
     */
    override fun setFirstPositionReturningBack() {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
        binding.recyclerNotArchive.visibility = View.GONE
        binding.recyclerArchive.visibility = View.VISIBLE
    }

    // region view utils
    override fun showShimmer() {
        binding.recyclerNotArchive.showShimmer()
        binding.recyclerArchive.showShimmer()
    }

    override fun hideShimmer() {
        binding.recyclerNotArchive.hideShimmer()
        binding.recyclerArchive.hideShimmer()
    }

    private fun setAddReviewCompletedResult() {
        // The result bundle is ignored. Any result under this key only shows the moderation
        // notification, whose action does nothing.
        setFragmentResultListener(
            "ON_ADD_REVIEW_COMPLETE"
        ) { _, _ ->
            showNotification(
                activity = requireActivity(),
                anchorView = null,
                title = getString(R.string.snack_bar_review_send_moderation),
                description = null,
                actionText = getString(R.string.all_clear),
                color = R.color.bg_snack_bar_completed,
                onAction = {}
            )
        }
    }

    private fun setUpdateCancelStateResult() {
        // A result under this key reloads both lists, so a cancelled order shows its new state.
        setFragmentResultListener(
            "UPDATE_CANCEL_STATE_DETAILS"
        ) { _, _ ->
            presenter.loadOrdersData()
        }
    }

    private fun setupRecyclerNotArchive() {
        with(binding.recyclerNotArchive) {
            adapter = ordersAdapterNotArchive
            // With no item animator, lists updated through submitList redraw without change
            // animations.
            itemAnimator = null
            addItemDecoration(ordersDecoration)
            isVisible = true
        }
    }

    private fun setupRecyclerArchive() {
        with(binding.recyclerArchive) {
            adapter = ordersAdapterArchive
            itemAnimator = null
            addItemDecoration(ordersDecoration)
        }
    }
    // endregion

    companion object {
        /**
         * PASSPORT_DETAILS is the prefix that itemAlertClickListener matches against alert keys.
         */
        const val TAG: String = "OrdersFragment"
        private const val HOTEL_ENTRY_POINT = "HOTEL_ENTRY_POINT"
        const val PASSPORT_DETAILS: String = "passport_details_not_filled"
    }
}
