/*
 * Shows the user's favorite groups in an ItemAdapter and feeds user actions to a Moxy presenter
 * built from a shared favorites component. The presenter pushes FavoritesViewModel into update,
 * which swaps in placeholders while loading, fills the list, sets the hotel counter and may show
 * an error dialog. Swiping a group opens a confirm dialog whose fragment results call
 * presenter.removeGroups, and a result from the details screen triggers the same call. Tapping a
 * group replaces the main container with FavoriteDetailsFragment on the back stack. Every onResume
 * resets the collection mode and search mode and refreshes.
 */
package com.ub.onlinetours.ui.favorites.group

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.utils.common.showAuthDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentFavoritesGroupBinding
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter_Factory
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.utils.LogUtils
import component.FavoritesComponent
import app.ui.dialog.CommonDialogFragment
import androidx.fragment.app.setFragmentResultListener
import viewutils.applyInsets
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView
import favorites.FavoritesViewModel
import app.account.BaseFragment
import app.feed.EmptyItem
import app.feed.GroupItem
import app.feed.ItemAdapter
import app.feed.ListItem
import app.feed.PlaceholderItem
import app.feed.ShimmerItem
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.prefs.SearchParamsStorage
import com.ub.onlinetours.utils.common.SwipeToDeleteCallback as SwipeRevealCallback

class FavoritesGroupFragment : BaseFragment(), FavoritesGroupView {


    private val binding by viewBinding(FragmentFavoritesGroupBinding::bind)

    // We use Moxy.
    @Inject
    lateinit var provider: Provider<FavoritesGroupPresenter>

    val presenter: FavoritesGroupPresenter by moxyPresenter {
        // Lazily creates the favorites component and injects the presenter provider
        if (AppComponentRegistry.favoritesComponent == null) {
            AppComponentRegistry.favoritesComponent =
                FavoritesComponent(AppComponentRegistry.appComponent)
        }
        val favoritesComponent = AppComponentRegistry.favoritesComponent!!
        // The provider field is filled by hand here and must be set before provider.get() below;
        // the component is kept in AppComponentRegistry, so later presenters reuse it.
        FavoritesGroupFragment_MembersInjector.injectProvider(
            this,
            favoritesComponent.favoritesGroupPresenterProvider
        )
        (provider.get())
    }

    /**
     * The adapter belongs to the fragment instance and outlives each view, which is why
     * onDestroyView detaches it.
     */
    private val favoritesGroupAdapter by lazy { createGroupAdapter() }

    companion object {
        const val TAG = "FavoritesGroupFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_favorites_group, container, false)
    }

    override fun onDestroyView() {
        // Detaching lets the adapter, which outlives the view, drop its link to the destroyed
        // RecyclerView.
        binding.recyclerFavoritesGroup.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onResume() {
        // This runs on every return to the screen, so the data refreshes each time it becomes
        // visible.
        super.onResume()
        (requireActivity() as? MainActivity)?.highlightBottomNav(R.id.menu_favorites)
        presenter.resetCollectionMode()
        presenter.setSearchModeWithActualizeSearchParams(SearchParamsStorage.FAVORITES)
        presenter.onRefresh()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        applyInsets(binding.root)
        presenter.sendEventShowFavoritesScreen()
        setupRecycler()
        removeItemBySwipe()
        removeFromFavoriteDetailsResult()
    }

    private fun setupRecycler() {
        binding.recyclerFavoritesGroup.adapter = favoritesGroupAdapter
    }

    private fun createGroupAdapter() = ItemAdapter(
        onItemClick = { openFavoriteDetails(it) },
        onClickClose = { closeSubscribeNotification() },
        onEmptyClick = { startSearchTour() },
        onNotAuthClick = { setupOnNotAuthClick() }
    )

    /**
     * Unlike onResume, this casts without ?, so the host activity has to be MainActivity.
     */
    override fun updateFavoriteCounter(counter: Int) {
        (requireActivity() as MainActivity).updateFavoriteCounter(counter)
    }

    override fun update(model: FavoritesViewModel) {
        // Skeleton loading
        val shouldShowSkeleton = presenter.checkAuthUser() && model.items.any { it is ShimmerItem }

        // For example, items [ShimmerItem, GroupItem] from an authorized user show three
        // PlaceholderItem rows and drop the group; a user who isn't authorized sees the items
        // unchanged.
        val itemsToShow = if (shouldShowSkeleton) {
            List(3) { PlaceholderItem }
        } else {
            model.items
        }

        //update adapter
        favoritesGroupAdapter.submitList(null)
        favoritesGroupAdapter.replaceItems(itemsToShow)
        // The counter and error dialog are computed from the shown items, so during the skeleton
        // the counter is hidden, because placeholders add 0.
        setupCounter(itemsToShow)
        showErrorDialog(itemsToShow)
    }

    private fun showErrorDialog(items: List<ListItem>) {
        // Any EmptyItem in the list is treated as a load error and opens the dialog on this
        // update.
        val hasError = items.any { it is EmptyItem }

        if (hasError) {
            CommonDialogFragment.newInstance(
                title = getString(R.string.common_error_title),
                message = getString(R.string.common_error_message),
                cancelText = getString(R.string.common_reboot),
            ).show(parentFragmentManager, "CommonDialog")
        }
    }

    private fun setupCounter(items: List<ListItem>) {
        // update counter
        val totalHotels = items.sumOf { item ->
            when (item) {
                is GroupItem -> item.hotelsCount
                else -> 0
            }
        }

        if (totalHotels == 0) {
            binding.counter.visibility = View.GONE
        } else {
            // The plural string comes from the app component's context resources, not the
            // fragment's own context.
            binding.counter.text = AppComponentRegistry.appComponent.context.resources.getQuantityString(
                R.plurals.hotel_count_plural, totalHotels, totalHotels
            )
            binding.counter.visibility = View.VISIBLE
        }
    }

    private fun removeItemBySwipe() {
        // Only GroupItem rows can be swiped, per isGroupSwipeable, and a completed swipe goes to
        // onSwipeRemoveItem.
        val callback = SwipeRevealCallback(
            requireContext(),
            { vh -> isGroupSwipeable(vh) },
            null,
            { vh -> onSwipeRemoveItem(vh) }
        )

        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerFavoritesGroup)
    }

    private fun isGroupSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
        // A holder without a position gives -1, so getOrNull returns null and the row isn't
        // swipeable.
        val position = viewHolder.bindingAdapterPosition
        val items = favoritesGroupAdapter.currentList
        val item = items.getOrNull(position)
        return item is GroupItem
    }

    private fun onSwipeRemoveItem(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.bindingAdapterPosition
        val items = favoritesGroupAdapter.currentList
        val item = items.getOrNull(position)

        // A swiped row is rebound with notifyItemChanged, so it is redrawn in its place; a group
        // row is rebound only once the dialog answers.
        when (item) {
            is GroupItem -> openRemoveGroupDialog(position, item.regionId, item.countryId)
            else -> favoritesGroupAdapter.notifyItemChanged(position)
        }
    }


    private fun removeFromFavoriteDetailsResult() {
        setFragmentResultListener("DELETE_FAVORITES_GROUP") { _, bundle ->
            val deleteByCountryId = bundle.getInt("DELETE_BY_COUNTRY_ID")
            val deleteByRegionId = bundle.getInt("DELETE_BY_REGION_ID")
            presenter.removeGroups(
                countryId = deleteByCountryId,
                regionId = deleteByRegionId
            )
        }
    }

    /**
     * Each swipe registers fresh listeners for these keys, replacing the earlier ones, so the
     * dialog's answer applies to the group swiped last.
     */
    private fun openRemoveGroupDialog(index: Int, regionId: Int, countryId: Int) {

        CommonDialogFragment.newInstance(
            title = getString(R.string.delete_group_dialog_title),
            message = getString(R.string.delete_group_dialog_description),
            textAction = getString(R.string.common_delete),
        ).show(parentFragmentManager, "CommonDialog")

        setFragmentResultListener("ACTION_DELETE") { _, _ ->
            favoritesGroupAdapter.notifyItemChanged(index)
            presenter.removeGroups(countryId = countryId, regionId = regionId)
        }

        setFragmentResultListener("CLOSE_COMMON_DIALOG") { _, _ -> onRemoveDialogClosed(index) }

    }

    private fun onRemoveDialogClosed(index: Int) {
        favoritesGroupAdapter.notifyItemChanged(index)
    }

    fun startSearchTour() {
        // requireActivity throws when the fragment is detached; that exception is caught and
        // logged under TAG instead of crashing.
        try {
            val activity = requireActivity() as? MainActivity
            activity?.switchTab(R.id.menu_tour, true)
        } catch (e: Exception) {
            LogUtils.e(
                TAG,
                e.message.toString(),
                e
            )
        }
    }

    fun openFavoriteDetails(item: GroupItem) {
        presenter.sendEventClickFavoritesGroup(item.countryId, item.regionId)
        // The details screen replaces this one in the main container, and addToBackStack lets back
        // return to the group list.
        parentFragmentManager.commit {
            replace(
                R.id.main_fragment_container,
                FavoriteDetailsFragment().apply {
                    // The group's ids, name and hotel count travel to the details screen under
                    // these keys.
                    arguments = bundleOf(
                        "COUNTRY_ID" to item.countryId,
                        "REGION_ID" to item.regionId,
                        "HOTEL_NAME" to item.name,
                        "HOTEL_COUNT" to item.hotelsCount
                    )
                },
            )
            addToBackStack(null)
            setReorderingAllowed(true)
        }
    }

    fun setupOnNotAuthClick() {
        // The event is sent before the auth dialog opens.
        presenter.sendEventProfileNotAuthScreenFromFavorites()
        requireActivity().showAuthDialog()
    }

    fun closeSubscribeNotification() {
        presenter.closeSubscribeNotification()
    }
}
