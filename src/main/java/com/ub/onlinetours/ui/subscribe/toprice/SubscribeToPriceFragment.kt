/*
 * Shows the user's price-tracking subscriptions in a RecyclerView and lets them act on hotel
 * entries. The Moxy presenter pushes a SubscribeViewState into update(), which submits the items
 * to the adapter and sets the toolbar counter. The list reloads from the start each time the view
 * is resumed, and scrolling to the list's end asks the presenter for more. Swiping a hotel row
 * opens a confirm dialog, and the dialog's fragment result decides whether the presenter removes
 * the subscription. The presenter's screen component lives in AppComponentRegistry; the presenter
 * delegate creates it and onDestroyView clears it.
 */
package com.ub.onlinetours.ui.subscribe.toprice

import app.di.PresentersModule
import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseFragment
import app.listeners.SwipeRevealCallback
import app.prefs.SearchParamsStorage
import app.subscribe.adapter.HotelSubscribeItem
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceAdapter
import com.ub.onlinetours.databinding.ViewToolbarBinding
import androidx.fragment.app.setFragmentResultListener
import app.ui.dialog.CommonDialogFragment
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentSubscribeToPriceBinding
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewArgs
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter
import com.ub.onlinetours.ui.tourslist.TourListFragmentFactory
import com.ub.utils.LogUtils
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import reviews.PaginationScrollListener
import notifications.showNotification
import r8.SubscribeToPriceView
import r8.SubscribeViewState
import viewutils.applyInsets

class SubscribeToPriceFragment : BaseFragment(), SubscribeToPriceView {

    companion object {
        const val TAG = "SubscribeToPriceFragment"
    }

    @Inject
    lateinit var provider: Provider<SubscribeToPricePresenter>

    // Creates the screen component on first use and injects the presenter provider
    val presenter by moxyPresenter {
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val screenComponent = AppComponentRegistry.screenComponent!!
        // The provider field is filled here, just before provider.get(), so nothing may read it
        // before the presenter delegate has run.
        SubscribeToPriceFragment_MembersInjector.injectProvider(this, screenComponent.subscribeToPricePresenterProvider)
        provider.get()
    }

    private val binding by viewBinding(FragmentSubscribeToPriceBinding::bind)

    /**
     * The three callbacks passed in order are the empty-list search action, the hotel overview
     * opener and the tours list opener.
     */
    private val subscribeToPriceAdapter by lazy {
        SubscribeToPriceAdapter(
            { startSearchTour() },
            { openHotelOverview(it) },
            { openToursList(it) },
        )
    }

    private fun removeItemBySwipe() {
        val swipe = SwipeRevealCallback(
            context = requireContext(),
            isRemovableView = { vh ->
                val position = vh.bindingAdapterPosition
                val item = subscribeToPriceAdapter.currentList.getOrNull(position)
                item is HotelSubscribeItem
            },
            swipeRevealWithDp = 24f,
            onItemRemoved = { vh ->
                val position = vh.bindingAdapterPosition
                val item = subscribeToPriceAdapter.currentList.getOrNull(position)
                if (item !is HotelSubscribeItem) {
                    // Rebinding the row puts back a non-hotel item that was swiped, so it does not
                    // stay shifted.
                    subscribeToPriceAdapter.notifyItemChanged(position)
                } else {
                    openRemoveGroupDialog(position, item)
                }
            }
        )
        ItemTouchHelper(swipe).attachToRecyclerView(binding.recyclerView)
    }

    private fun openRemoveGroupDialog(position: Int, item: HotelSubscribeItem) {
        CommonDialogFragment.newInstance(
            title = getString(R.string.unsubscribe_group_title),
            message = getString(R.string.unsubscribe_group_message),
            textAction = getString(R.string.unsubscribe_group_sub_btn_text),
        ).show(parentFragmentManager, "CommonDialog")
        // Both result listeners are registered again on every swipe, and a new listener for the
        // same key replaces the old one. The position and item captured here are therefore the
        // ones from the latest swipe.
        setFragmentResultListener("ACTION_DELETE") { _, _ ->
            subscribeToPriceAdapter.notifyItemChanged(position)
            // The row is rebound first so it slides back into place; the list only changes when
            // the presenter sends its next update.
            presenter.removeSubscribe(item)
        }
        // Restores the swiped item when the dialog is closed without deleting
        setFragmentResultListener("CLOSE_COMMON_DIALOG") { _, _ ->
            subscribeToPriceAdapter.notifyItemChanged(position)
        }
    }

    fun openHotelOverview(item: HotelSubscribeItem) {
        // The item's search parameters are stored under PRICE_TRACKING before navigating, so the
        // next screen starts from this subscription's search.
        presenter.updateSearchParamsState(item, SearchParamsStorage.PRICE_TRACKING)
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            fragment = HotelOverviewArgs.newInstance(
                hotelId = item.searchParams?.destinationIds?.firstOrNull() ?: 0,
                hotelName = item.name,
                hotelEntryPointType = "from_subscribe",
                departureId = item.searchParams?.sourceId
            ),
            tag = "HotelOverviewFragment"
        )
    }

    fun openToursList(item: HotelSubscribeItem) {
        presenter.updateSearchParamsState(item, SearchParamsStorage.PRICE_TRACKING)
        // The variable named adults holds the ticket strategy. Null falls back to "include", which
        // maps to "flight", for example. Any other value, such as "exclude", maps to "none".
        val adults = item.searchParams?.ticketStrategy ?: "include"
        val ticketStrategy = if (adults == "include") "flight" else "none"
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            fragment = TourListFragmentFactory.newInstance(
                ticketStrategy = ticketStrategy,
                hotelId = item.searchParams?.destinationIds?.firstOrNull() ?: 0,
                hotelName = item.name,
                minNight = item.nights ?: 0,
                sourceScreen = "from_subscribe",
                departureCityId = item.searchParams?.sourceId
            ),
            tag = "ToursListFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_subscribe_to_price, container, false)
    }


    override fun onDestroyView() {
        // Detaching the adapter keeps the RecyclerView from holding it after the view is gone.
        // Clearing screenComponent makes the presenter delegate build a fresh component the next
        // time it runs.
        binding.recyclerView.adapter = null
        AppComponentRegistry.screenComponent = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(binding.root)
        setupToolbar()
        setupRecycler()
        removeItemBySwipe()
        presenter.sendEventVisitSubscribesScreen()
        // The block runs again on every resume and is cancelled when the view is destroyed, so
        // returning to this screen always reloads from the first page with onRefresh(true).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.onRefresh(true)
            }
        }
    }

    private fun setupToolbar() {
        binding.tabBinding.image.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.tabBinding.subtitleText.setText(R.string.subscribe_to_price)
        binding.tabBinding.subtitle.isVisible = false
    }

    fun startSearchTour() {
        try {
            // The as? cast gives null when the host is not MainActivity, and the tab switch is
            // then skipped. requireActivity throws when the fragment is detached, and the catch
            // only logs that.
            val activity = requireActivity() as? MainActivity
            activity?.switchTab(R.id.menu_tour, true)
        } catch (e: Exception) {
            LogUtils.e("FavoritesGroupFragment", e.message.toString(), e)
        }
    }


    private fun setupRecycler() {
        with(binding.recyclerView) {
            adapter = subscribeToPriceAdapter
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            // Reaching the listener's trigger position loads the next page with onRefresh(false);
            // the scroll-to-top visibility callback does nothing here.
            val scrollListener = PaginationScrollListener(
                layoutManager = manager,
                onReachPosition = { presenter.onRefresh(false) },
                onScrollTopButtonVisibilityChanged = { },
            )
            addOnScrollListener(scrollListener)
        }
    }

    override fun update(model: SubscribeViewState) {
        // submitList diffs the new items against the current ones, so the swipe callbacks read
        // currentList, which is this submitted list.
        subscribeToPriceAdapter.submitList(model.items)
        setSubscribeCount(model)
    }

    private fun setSubscribeCount(model: SubscribeViewState) {
        val toolbarTextCounter = binding.tabBinding
        // The subtitle is shown only for a positive count; zero or less hides it.
        if (model.countsSubscribe > 0) {
            toolbarTextCounter.subtitle.isVisible = true
            toolbarTextCounter.subtitle.text = subscribeCountText(model.countsSubscribe)
        } else {
            toolbarTextCounter.subtitle.isVisible = false
        }
    }


    private fun subscribeCountText(q: Int): String {
        // q is used as both the plural quantity and the format argument. With 3, the form for 3 is
        // chosen and the number 3 is placed into it. The string is taken from the application
        // context resources.
        return AppComponentRegistry.appComponent.context.resources
            .getQuantityString(R.plurals.subscribe_plurals_selected, q, q)
    }

    override fun showErrorDialog(message: String?) {
        // A null message shows no dialog.
        if (message == null) return
        CommonDialogFragment.newInstance(
            title = message,
            cancelText = getString(R.string.common_ok),
        ).show(parentFragmentManager, "CommonDialog")
    }

    override fun showNetworkErrorDialog() {
        CommonDialogFragment.newInstance(
            title = getString(R.string.error_network_title),
            message = getString(R.string.error_network_message),
            cancelText = getString(R.string.common_ok),
        ).show(parentFragmentManager, "CommonDialog")
    }

    /**
     * These extension properties give the binding's generated view names the shorter names used
     * above.
     */
    private val FragmentSubscribeToPriceBinding.recyclerView get() = recyclerSubscribeToPrice
    private val FragmentSubscribeToPriceBinding.tabBinding get() = toolbar
    private val ViewToolbarBinding.image get() = back
    private val ViewToolbarBinding.subtitleText get() = title
    private val HotelSubscribeItem.nights get() = searchParams?.durationFrom

    override fun showSnackBarNotification(message: String?) {
        if (message == null) return
        requireActivity().apply {
            // The snackbar is anchored to the host activity's bottom navigation view, which is
            // looked up by bnv_menu.
            val view = findViewById<View>(R.id.bnv_menu)
            showNotification(this, view, message, null, null, R.color.snackbar_background)
        }
    }


}
