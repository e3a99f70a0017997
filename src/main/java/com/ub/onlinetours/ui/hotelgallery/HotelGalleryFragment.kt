/*
 * Shows a hotel's photos as a two-column grid, with a horizontal strip of categories above it and
 * a bottom panel for buying tours. onViewCreated must wire the layout managers, adapters and
 * scroll listener before the presenter is subscribed, because the presenter's results arrive
 * through onGalleryLoad and onCalreRioLoaded, which write into those views and adapters. Tapping a
 * category stops the grid and asks for a category-strip scroll. requestScrollCategory coalesces
 * these requests, and scrollToCategory chooses between an instant jump and a smooth scroll.
 * Tapping a photo opens a full-screen viewer, which onStop dismisses. The arguments bundle built
 * by newInstance supplies the hotel id, name, flow id, entry-point type and share link.
 */
package com.ub.onlinetours.ui.hotelgallery

import com.ub.onlinetours.ui.hotelgallery.adapter.GalleryCategoriesAdapter as CategoriesAdapter
import com.ub.onlinetours.ui.hotelgallery.adapter.GallerySectionAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentHotelGalleryBinding
import com.ub.onlinetours.ui.hotelgallery.models.GalleryItem
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryPresenter
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import javax.inject.Provider
import dimens.px
import hotels.ItemSpacingDecoration
import javax.inject.Inject
import kotlin.math.abs
import moxy.ktx.moxyPresenter
import offers.priceText as formattedPrice
import offers.priceValue
import com.ub.onlinetours.views.imageviewer.ImageViewer
import images.showImages

class HotelGalleryFragment : BaseFragment(), View.OnClickListener, HotelGalleryView {

    val binding by viewBinding(FragmentHotelGalleryBinding::bind)
    /**
     * Set to false after the first onViewCreated, so only the first view of this instance starts
     * with loading shimmers; a view re-created later from the back stack keeps its default
     * visibility.
     */
    private var isFirstViewCreated = true
    private var calreRio: CalreRio? = null
    private var pictureViewer: ImageViewer? = null
    var galleryModel: HotelGalleryViewModel? = null

    @Inject
    lateinit var provider: Provider<HotelGalleryPresenter>

    val presenter by moxyPresenter {
        // The provider is injected first because reading the lateinit provider before assignment
        // throws UninitializedPropertyAccessException.
        HotelGalleryFragment_MembersInjector.injectProvider(this, AppComponentRegistry.appComponent.hotelGalleryPresenterProvider)
        provider.get()
    }
    private val galleryScrollListener: GalleryScrollListener = GalleryScrollListener(this)
    internal var galleryScrollFromUser: Boolean = false
    var isPictureOverviewShowed = false
    override var showBottomNavPanel: Boolean = false
    /**
     * Holds the most recent category index requested but not yet scrolled to; NO_POSITION means no
     * request is pending.
     */
    private var selectedCategoryIndex: Int = RecyclerView.NO_POSITION
    /**
     * True while a posted category scroll is waiting to run, so later requests only overwrite
     * selectedCategoryIndex.
     */
    private var categoryDispatchScheduled: Boolean = false
    var categoryLayoutManager: LinearLayoutManager? = null
    var galleryLayoutManager: GridLayoutManager? = null
    val categoriesAdapter by lazy {
        // Stops any motion of the grid before asking for the category-strip scroll.
        CategoriesAdapter { index ->
            binding.rvGallery.stopScroll()
            requestScrollCategory(index)
        }.also { it.host = this }
    }
    val galleryAdapter by lazy {
        GallerySectionAdapter { photo, view ->
            val photos = galleryModel?.fullSizeItems.orEmpty()
            // The viewer opens at the photo's position in fullSizeItems. Each URL falls back from
            // large to preview, then to an empty string.
            onShowPicture(photos.indexOf(photo), photos.map { it.large ?: it.preview.orEmpty() }, view as ImageView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the system bars, with a small extra gap at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, px(4) + systemBars.bottom)
            insets
        }
        presenter.setPresenterData(hotelId, flowId.orEmpty(), hotelName, hotelEntryPointType)

        binding.ivBackarrow.setOnClickListener(this)
        binding.ivSearchShare.setOnClickListener(this)
        binding.titleTextView.text = hotelName

        categoryLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategory.layoutManager = categoryLayoutManager
        binding.rvCategory.addItemDecoration(ItemSpacingDecoration(2))
        // With no item animator, category updates apply without change animations.
        binding.rvCategory.itemAnimator = null
        binding.rvCategory.adapter = categoriesAdapter
        galleryLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The adapter decides the width of each cell. With 2 spans, a value of 2 fills the
                // row and a value of 1 takes half of it.
                override fun getSpanSize(position: Int): Int {
                    return galleryAdapter.spanSizeAt(position)
                }
            }
        }
        binding.rvGallery.layoutManager = galleryLayoutManager
        binding.rvGallery.adapter = galleryAdapter
        binding.rvGallery.addOnScrollListener(galleryScrollListener)
        // Shimmers stand in for the grid and the price button until onGalleryLoad and
        // onCalreRioLoaded replace them.
        if (isFirstViewCreated) {
            isFirstViewCreated = false
            binding.shimmerComtainer.visibility = View.VISIBLE
            binding.rvGallery.visibility = View.GONE
            binding.shimmerPriceButton.root.visibility = View.VISIBLE
            binding.panelPriceButton.visibility = View.GONE
        }
        // Subscribing comes after all the views are set up, since the results are written straight
        // into them.
        presenter.subscribeToCalreRio()
        presenter.sendEventShowGalleryScreen()
    }

    private fun configBottomPanel() {
        // With an offer, the panel shows its price and enables buying. Without one, the button is
        // disabled and the not-found text is shown.
        if (calreRio != null) {
            binding.panelPriceButton.visibility = View.VISIBLE
            binding.shimmerPriceButton.root.visibility = View.GONE

            // The tours list gets "flight" when the current tab's ticketType is "include", and
            // "none" otherwise. It also gets the offer's price value.
            binding.btnBuyTour.setOnClickListener {
                presenter.sendEventSelectToursFromGalleryScreen()
                (context as MainActivity).openFragmentWithBackStack(
                    R.id.rootContainer,
                    ToursListFragment.newInstance(
                        if (presenter.getAppFeature().getStateForTab(null).ticketType == "include") "flight" else "none",
                        hotelId,
                        hotelName.orEmpty(),
                        calreRio?.priceValue,
                        hotelEntryPointType,
                        null
                    ),
                    "ToursListFragment"
                )
            }

            val touristCount = presenter.getCurrentTouristCount()
            binding.tvBuyHotelCost.text = calreRio?.formattedPrice(touristCount)

            binding.btnBuyTour.setEnabled(true)

            // Frozen miles are shown only when priceWithMilesDiscount is present and non-zero. The
            // count comes from milesDiscount through the frozenMiles plural.
            if ((calreRio?.priceWithMilesDiscount != null) && (calreRio?.priceWithMilesDiscount != 0)) {
                binding.tvBuyHotelFrozenMiles.text = calreRio?.milesDiscount?.let {
                    AppComponentRegistry.appComponent.context.resources.getQuantityString(
                        R.plurals.frozenMiles,
                        it.toInt(),
                        it.toInt()
                    )
                }
                binding.tvBuyHotelFrozenMiles.visibility = View.VISIBLE
            } else {
                binding.tvBuyHotelFrozenMiles.visibility = View.GONE
            }

        } else {
            binding.btnBuyTour.setEnabled(false)
            binding.tvBuyHotelFrozenMiles.visibility = View.GONE
            binding.tvBuyHotelCost.text = "Туры не найдены"
            binding.panelPriceButton.visibility = View.VISIBLE
            binding.shimmerPriceButton.root.visibility = View.GONE
        }

    }

    private fun shareText(text: String) {
        // An empty text opens no chooser.
        if (text.isEmpty()) return
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    // Coalesces repeated requests into a single scroll on the next frame
    internal fun requestScrollCategory(categoryIndex: Int) {
        // Example: requests for 3 and then 5 in the same frame store 3 and post once; the second
        // call only stores 5. The posted block then scrolls to 5.
        selectedCategoryIndex = categoryIndex
        if (categoryDispatchScheduled) return
        categoryDispatchScheduled = true

        binding.rvCategory.post {
            categoryDispatchScheduled = false
            val index = selectedCategoryIndex
            // Cleared before scrolling, so a request made during the scroll is treated as new.
            selectedCategoryIndex = RecyclerView.NO_POSITION
            scrollToCategory(index)
        }
    }

    private fun scrollToCategory(position: Int) {
        if (position == RecyclerView.NO_POSITION) return

        val lm = categoryLayoutManager ?: return
        val rv = binding.rvCategory

        // With no items yet, or during a layout pass, the scroll is retried on the next frame
        // through post.
        if (lm.itemCount == 0 || rv.isComputingLayout) {
            rv.post { scrollToCategory(position) }
            return
        }

        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        val visibleCount = if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) (last - first + 1) else 0
        // Example: with first = 2 and last = 5, visibleCount is 4. A target of 8 gives |8 − 2| = 6
        // > 5, a long jump. A target of 6 gives 4 ≤ 5, which scrolls smoothly.
        val isLongJump = visibleCount == 0 || abs(position - first) > visibleCount + 1

        // When the strip is already moving, or the target is far, it stops and jumps. Otherwise it
        // scrolls smoothly. Both paths use an offset of px(8), so the target ends in the same
        // place either way.
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE || isLongJump) {
            rv.stopScroll()
            lm.scrollToPositionWithOffset(position, px(8))
        } else {
            val scroller = CategorySmoothScroller(rv.context, px(8))
            scroller.targetPosition = position
            lm.startSmoothScroll(scroller)
        }
    }

    /**
     * An empty item list keeps the shimmer up. Categories are replaced only by a non-empty list,
     * so an empty one leaves the previous strip in place.
     */
    override fun onGalleryLoad(model: HotelGalleryViewModel?) {
        galleryModel = model
        if (model?.items?.isEmpty() == true) {
            binding.shimmerComtainer.visibility = View.VISIBLE
            binding.rvGallery.visibility = View.GONE
        } else {
            galleryAdapter.update(model?.items!!)
            binding.shimmerComtainer.visibility = View.GONE
            binding.rvGallery.visibility = View.VISIBLE
        }
        if (model!!.categories.isNotEmpty())
            categoriesAdapter.update(model.categories)
    }


    /**
     * Called when the offer is being reloaded; the shimmer replaces the price button until
     * onCalreRioLoaded.
     */
    override fun onShowBottomPanelProgress() {
        binding.panelPriceButton.visibility = View.GONE
        binding.shimmerPriceButton.root.visibility = View.VISIBLE
    }

    override fun onCalreRioLoaded(offer: CalreRio?) {
        calreRio = offer
        configBottomPanel()
    }

    fun onShowPicture(index: Int, pictures: List<String>?, cellView: ImageView) {
        // Ignores taps while a viewer is already open or when there are no pictures.
        if (pictures.isNullOrEmpty() || isPictureOverviewShowed) return

        isPictureOverviewShowed = true
        // The full-screen viewer opens at the tapped photo; closing it allows the next one.
        pictureViewer = requireContext().showImages(pictures, index) { isPictureOverviewShowed = false }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back pops this fragment from the parent's back stack. Share logs an event and shares
            // shareLink only when it is present.
            R.id.iv_backarrow -> parentFragmentManager.popBackStack()
            R.id.iv_search_share -> {
                presenter.sendEventShareHotelFromGallery()
                shareLink?.let { shareText(it) }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hotel_gallery, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Closes an open viewer dialog when the fragment stops and drops the reference to it.
        pictureViewer?.let { (it.dialog.alertDialog as AlertDialog).dismiss() }
        pictureViewer = null
        super.onStop()
    }

    private val hotelEntryPointType: String?
        get() = arguments?.getString(EXTRA_HOTEL_ENTRY_POINT_TYPE)

    private val flowId: String?
        get() = arguments?.getString(EXTRA_FLOW_ID)

    /**
     * Without arguments the id is 0, and getInt also returns 0 for a missing key.
     */
    private val hotelId: Int
        get() = arguments?.getInt(EXTRA_HOTEL_ID) ?: 0

    private val hotelName: String?
        get() = arguments?.getString(EXTRA_HOTEL_NAME)

    private val shareLink: String?
        get() = arguments?.getString(EXTRA_SHARE_LINK)

    companion object {
        const val TAG = "HotelGalleryFragment"

        private const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
        private const val EXTRA_FLOW_ID = "EXTRA_FLOW_ID"
        private const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
        private const val EXTRA_HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"
        private const val EXTRA_SHARE_LINK = "EXTRA_SHARE_LINK"

        // All five values go into the arguments bundle and are read back through the private
        // getters above.
        fun newInstance(
            hotelId: Int,
            hotelName: String?,
            flowId: String?,
            hotelEntryPointType: String?,
            shareLink: String?,
        ): HotelGalleryFragment = HotelGalleryFragment().apply {
            arguments = bundleOf(
                EXTRA_HOTEL_ID to hotelId,
                EXTRA_HOTEL_NAME to hotelName,
                EXTRA_HOTEL_ENTRY_POINT_TYPE to hotelEntryPointType,
                EXTRA_FLOW_ID to flowId,
                EXTRA_SHARE_LINK to shareLink
            )
        }
    }

}
