/*
 * Shows the hotels saved as favorites within one country and region group, driven by a Moxy
 * presenter that pushes FavoritesViewModel snapshots into update. The presenter is built lazily on
 * first access: it makes sure the shared favorites component exists, injects the provider and
 * initialises the presenter with the group's ids read from the arguments. Each resume asks the
 * presenter to refresh, and update then fills the adapter, rewrites the toolbar subtitle and may
 * show an error dialog. Adapter callbacks come back to this fragment to remove a hotel with undo,
 * open a hotel, subscribe or start a tour search. Deleting the whole group is reported to the
 * parent through a fragment result.
 */
package com.ub.onlinetours.ui.favorites.details

import app.di.component.AppComponentRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.account.BaseFragment
import bundle.BundleUtils
import app.compat.DrawableResources
import com.ub.onlinetours.R
import component.FavoritesComponent
import com.ub.onlinetours.databinding.FragmentFavoriteDetailsBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import androidx.fragment.app.setFragmentResultListener
import app.ui.dialog.CommonDialogFragment
import favorites.FavoritesViewModel
import app.feed.DetailsItem
import app.feed.EmptyItem
import app.feed.ErrorItem
import feed.FavoritesDetailsAdapter
import app.feed.ListItem
import app.feed.ShimmerItem
import app.feed.PlaceholderItem
import javax.inject.Provider
import app.tracking.ViewUtils
import snackbar.SnackbarUtils
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsView

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter_Factory
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeInfoDialog
import com.ub.utils.LogUtils

import moxy.ktx.moxyPresenter

public class FavoriteDetailsFragment : BaseFragment(), FavoriteDetailsView {
  public lateinit var provider: Provider<FavoriteDetailsPresenter>

  internal val presenter: FavoriteDetailsPresenter by moxyPresenter {
    // The favorites component is kept in the registry, so it is created only when nothing has set
    // it yet and is reused otherwise.
    if (AppComponentRegistry.favoritesComponent == null) {
      AppComponentRegistry.favoritesComponent =
        FavoritesComponent(AppComponentRegistry.appComponent)
    }
    val favoritesComponent = AppComponentRegistry.favoritesComponent!!
    FavoriteDetailsFragment_MembersInjector.injectProvider(
      this,
      favoritesComponent.favoriteDetailsPresenterFactory as FavoriteDetailsPresenter_Factory,
    )
    val detailsPresenter = provider.get()
    // init runs once per presenter instance, inside the delegate's factory; countryId and regionId
    // are null here only if the fragment has no arguments at all.
    detailsPresenter.init(countryId, regionId)
    detailsPresenter
  }

  private val binding: FragmentFavoriteDetailsBinding by
    viewBinding(FragmentFavoriteDetailsBinding::bind)

  private val favoritesDetailsAdapter: FavoritesDetailsAdapter by lazy {
    FavoritesDetailsAdapter(
      onSearchTourClick = ::startSearchTour,
      onItemClick = ::onClickItem,
      onRemoveClick = ::removeFavoriteItem,
      onSubscribeClick = ::openSubscribeInfoDialog,
    )
  }

  /**
   * Bundle.getInt returns 0 for a missing key, so these Int getters yield null only when arguments
   * itself is null, never for an absent key.
   */
  private val hotelCount: Int?
    get() {
      return arguments?.getInt("HOTEL_COUNT")
    }

  private val countryId: Int?
    get() {
      return arguments?.getInt("COUNTRY_ID")
    }

  private val hotelName: String?
    get() {
      return arguments?.getString("HOTEL_NAME")
    }

  private val regionId: Int?
    get() {
      return arguments?.getInt("REGION_ID")
    }

  /**
   * Picks the plural form for count from the app context's resources and substitutes count into
   * it, so count 3 gives the text for three hotels.
   */
  private fun getHotelCount(count: Int): String {
    return AppComponentRegistry.appComponent.context.resources.getQuantityString(
      R.plurals.hotel_counter,
      count,
      count,
    )
  }

  /**
   * The result listener is registered under ACTION_DELETE on the same parent manager the dialog is
   * shown in; a second registration for that key replaces the first, so reopening the dialog does
   * not stack deletions.
   */
  private fun openRemoveGroupDialog(regionId: Int, countryId: Int) {
    CommonDialogFragment.newInstance(
      getString(R.string.delete_group_dialog_title),
      getString(R.string.delete_group_dialog_description),
      textAction = getString(R.string.common_delete),
    )
      .show(parentFragmentManager, "CommonDialog")
    // Once the deletion is confirmed, hand the group over to the parent and close this screen
    setFragmentResultListener("ACTION_DELETE") { _, _ ->
      presenter.clearAllCache()
      // Presenter caches are cleared first, then the group ids are posted to the parent under
      // DELETE_FAVORITES_GROUP, and only then is this screen popped.
      val result = BundleUtils.createBundle(
        Pair("DELETE_BY_COUNTRY_ID", countryId),
        Pair("DELETE_BY_REGION_ID", regionId),
      )
      parentFragmentManager.setFragmentResult("DELETE_FAVORITES_GROUP", result)
      parentFragmentManager.popBackStack()
    }
  }

  public fun removeFavoriteItem(itemId: Int, itemName: String) {
    // Removal happens at once; the snackbar's undo action re-adds the same id through the
    // presenter, and itemName is passed only to the removal call.
    presenter.removeFavoriteById(itemId, itemName)
    SnackbarUtils.showWithAction(
      requireActivity(),
      binding.root,
      getString(R.string.hotel_removed_from_favorites),
      null,
      getString(R.string.snackbar_undo),
      R.color.snackbar_action,
      { presenter.addFavoriteById(itemId) },
      52,
    )
  }

  private fun setupRecycler() {
    val recyclerView = binding.recyclerView
    recyclerView.adapter = favoritesDetailsAdapter
    // With no item animator, each list replacement from update redraws the rows without change
    // animations.
    recyclerView.itemAnimator = null
  }

  private fun showErrorDialog(items: List<ListItem>) {
    // Any ErrorItem triggers the dialog, and because update calls this for every snapshot, each
    // snapshot that holds an error shows another dialog.
    val hasErrorItem = items.any { it is ErrorItem }
    if (hasErrorItem) {
      CommonDialogFragment.newInstance(
        getString(R.string.common_error_title),
        getString(R.string.common_error_message),
        cancelText = getString(R.string.common_reboot),
      )
        .show(parentFragmentManager, "CommonDialog")
    }
  }

  private fun updateHotelCount(items: List<ListItem>) {
    val headerBinding = binding.containerBinding
    // Every item overwrites the subtitle, so only the last one decides it: a DetailsItem gives the
    // whole list size, anything else gives zero. Three DetailsItems give three hotels; an empty
    // list leaves the previous text.
    items.forEach { item ->
      headerBinding.subtitle.text = when (item) {
        is DetailsItem -> getHotelCount(items.size)
        is EmptyItem -> getHotelCount(0)
        else -> getHotelCount(0)
      }
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_favorite_details, container, false)
  }

  public override fun onDestroy() {
    super.onDestroy()
  }

  public override fun onResume() {
    super.onResume()
    // The presenter refreshes each time the screen returns to the foreground, including after
    // coming back from a hotel opened here.
    presenter.onRefresh()
  }

  public override fun onViewCreated(inflatedView: View, savedInstanceState: Bundle?) {
    super.onViewCreated(inflatedView, savedInstanceState)
    ViewUtils.applyInsets(binding.root)
    setupToolbar()
    setupRecycler()
  }

  public override fun updateFavoriteCounter(count: Int) {
    // The cast throws ClassCastException if the host activity is not MainActivity.
    val requiredActivity = requireActivity() as MainActivity
    requiredActivity.updateFavoriteCounter(count)
  }

  public override fun onDestroyView() {
    // The lazy adapter lives as long as the fragment while views are recreated, so it is detached
    // here while the binding is still valid.
    binding.recyclerView.adapter = null
    super.onDestroyView()
  }

  public override fun update(model: FavoritesViewModel) {
    // While an authorized user's favorites are still loading, show three shimmer placeholders
    val targetItems = if (presenter.checkAuthUser() && model.items.any { it is ShimmerItem }) {
      List(3) { PlaceholderItem }
    } else {
      model.items
    }
    val activeAdapter = favoritesDetailsAdapter
    activeAdapter.setItems(null)
    activeAdapter.replaceItems(targetItems)
    // The count and the error check use the displayed list, so three trailing placeholders leave
    // the subtitle at zero hotels.
    updateHotelCount(targetItems)
    showErrorDialog(targetItems)
  }

  public fun startSearchTour() {
    // requireActivity throws IllegalStateException when the fragment is detached; the catch logs
    // it instead of crashing, and by then the cache is already cleared.
    try {
      presenter.clearAllCache()
      val mainActivity = requireActivity() as? MainActivity
      mainActivity?.switchTab(R.id.menu_tour, true)
    } catch (e: Exception) {
      LogUtils.e("FavoritesGroupFragment", e.message.toString(), e)
    }
  }

  public fun onClickItem(itemId: Int, itemName: String) {
    // The ticket type and the filters are reset before the overview opens, even when the host is
    // not MainActivity and nothing is opened.
    presenter.getAppFeature().ticketType = "include"
    presenter.getFilterService().clearFilters()
    val mainActivity = requireActivity() as? MainActivity
    if (mainActivity != null) {
      mainActivity.openFragmentWithBackStack(
        fragment = HotelOverviewFragment.newInstanceByHotelId(
          itemId,
          "from_favorites",
          itemName,
          countryId = countryId,
          regionId = regionId,
        ),
        tag = "HotelOverviewFragment",
      )
    }
  }

  public fun openSubscribeInfoDialog(hotelId: Int, hotelName: String) {
    val dialog = SubscribeInfoDialog()
    dialog.arguments = BundleUtils.createBundle(
      Pair("HOTEL_ID", hotelId),
      Pair("HOTEL_NAME", hotelName),
      Pair("HOTEL_ENTRY_POINT_TYPE", "from_favorites"),
    )
    dialog.show(parentFragmentManager, "SubscribeInfoDialog")
  }

  private fun setupToolbar() {
    val headerBinding = binding.containerBinding
    (headerBinding.image as ImageView).setOnClickListener {
      parentFragmentManager.popBackStack()
    }
    // A missing HOTEL_NAME leaves the title empty.
    headerBinding.title.text = hotelName ?: ""
    val hotelCount = hotelCount
    val subtitle = headerBinding.subtitle
    // The subtitle is hidden only when arguments are absent; a missing HOTEL_COUNT key still shows
    // zero hotels.
    if (hotelCount == null) {
      subtitle.visibility = View.GONE
    } else {
      subtitle.visibility = View.VISIBLE
      subtitle.text = getHotelCount(hotelCount)
    }
    val icon = DrawableResources.getDrawable(requireContext(), R.drawable.ic_delete)
    val rightIcon = headerBinding.rightIcon as ImageView
    rightIcon.visibility = View.VISIBLE
    rightIcon.setImageDrawable(icon)
    rightIcon.setOnClickListener {
      // Both ids come from the same arguments, so they are null together and the dialog opens only
      // when arguments exist.
      if (regionId != null && countryId != null) {
        openRemoveGroupDialog(regionId!!, countryId!!)
      }
    }
  }

  /**
   * These aliases map the generated binding fields to the names used in the code above.
   */
  private val FragmentFavoriteDetailsBinding.recyclerView get() = rvFavoriteContent

  private val FragmentFavoriteDetailsBinding.containerBinding get() = toolbar

  private val ViewToolbarBinding.image get() = back

  public companion object {
    public const val TAG: String = "FavoriteDetailsFragment"

    /**
     * The code above writes these same string literals directly for results and arguments, so a
     * change to a key here must be mirrored there.
     */
    public const val DELETE_FAVORITES_GROUP: String = "DELETE_FAVORITES_GROUP"

    public const val DELETE_BY_COUNTRY_ID: String = "DELETE_BY_COUNTRY_ID"

    public const val DELETE_BY_REGION_ID: String = "DELETE_BY_REGION_ID"

    private const val HOTEL_COUNT: String = "HOTEL_COUNT"

    private const val COUNTRY_ID: String = "COUNTRY_ID"

    private const val REGION_ID: String = "REGION_ID"

    private const val HOTEL_NAME: String = "HOTEL_NAME"
  }
}
