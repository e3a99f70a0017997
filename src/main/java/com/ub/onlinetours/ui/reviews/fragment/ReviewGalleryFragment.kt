/*
 * Shows review photos of one hotel in a grid, plus a bottom price panel, for a Moxy presenter that
 * drives it through the ReviewGalleryView callbacks. The presenter is created lazily: it builds
 * the screen component if needed, injects its provider and is initialized with the flow id from
 * the arguments. The presenter calls update, which refills the adapter and keeps the model for the
 * photo viewer. It calls configBottomPanel, which stores the offer and fills or disables the price
 * panel. Tapping a photo opens a full-size viewer at that photo, and the panel button opens the
 * hotel's tours list.
 */
package com.ub.onlinetours.ui.reviews.fragment

import app.di.PresentersModule
import adapters.GalleryAdapterHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentReviewGalleryBinding
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel
import com.ub.onlinetours.ui.reviews.presenters.ReviewGalleryPresenter
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import app.tracking.ViewUtils
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import offers.priceText
import offers.priceValue
import app.hotels.ui.FilterCallback
import app.hotels.ui.PictureViewerParams
import app.hotels.ui.PictureViewerFactory
import javax.inject.Provider
import com.ub.onlinetours.views.imageviewer.ImageViewer
import app.mvp.commands3.ReviewGalleryView

class ReviewGalleryFragment : BaseFragment(),
    ReviewGalleryView {

    private val binding: FragmentReviewGalleryBinding by viewBinding(
        FragmentReviewGalleryBinding::bind
    )

    @Inject
    lateinit var provider: Provider<ReviewGalleryPresenter>

    val presenter: ReviewGalleryPresenter by moxyPresenter {
        // Builds the screen component on first use and injects the presenter provider
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The provider is lateinit, so this injection has to run before provider.get() below;
        // reading it earlier throws UninitializedPropertyAccessException.
        ReviewGalleryFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.reviewGalleryPresenterProvider)
        // Null when the argument is absent, and passed to init as is.
        val flowId = arguments?.getString(FLOW_ID)
        val reviewGalleryPresenter = provider.get()
        reviewGalleryPresenter.init(flowId)
        reviewGalleryPresenter
    }

    private var galleryLayoutManager: GridLayoutManager? = null

    /**
     * One adapter lives for the whole fragment, so it survives view re-creation and keeps its
     * items; taps are routed to openPictureOverview.
     */
    val galleryAdapter by lazy {
        GalleryAdapterHolder { photo ->
            openPictureOverview(photo)
        }
    }

    private var calreRio: CalreRio? = null

    /**
     * Works from the last model given to update; before any update the list is empty, indexOfFirst
     * gives -1 and nothing opens.
     */
    fun openPictureOverview(item: GalleryPhoto) {
        val largeUrls = galleryModel?.fullSizeItems
            ?.filter { !it.large.isNullOrEmpty() }
            .orEmpty()

        // Index within the filtered list, not the grid: with ids [1, 2, 3] where 2 has no large
        // URL, tapping 3 gives position 1.
        val position = largeUrls.indexOfFirst { it.id == item.id }
        if (position == -1) return

        // The filter above already removed null or empty URLs, so largeList has the same length
        // and order as reviewIdList and the indexes line up.
        val largeList = largeUrls.mapNotNull { it.large }

        var reviewIdList: ArrayList<Int?> = ArrayList()
        for (item in largeUrls){
            reviewIdList.add(item.reviewId)
        }

        val hotelName = arguments?.getString(HOTEL_NAME).orEmpty()

        // getInt yields 0 for a missing key, so this return fires only when there are no arguments
        // at all.
        val hotelId = arguments?.getInt(HOTEL_ID)?: return
        // Without an offer id the viewer is not opened.
        val hotelOfferId = arguments?.getString(HOTEL_ENTRY_POINT) ?: return
        // The default of -1, or a value of 0, becomes null here and is sent as ratings 0 below.
        val starsCount = arguments?.getInt(STARS_COUNT, -1)?.takeIf { it > 0 }
        val flowId = arguments?.getString(FLOW_ID)

        pictureViewer = PictureViewerFactory.create(
            requireContext(),
            largeList,
            position.coerceAtMost(largeList.lastIndex),
            {
                // The viewer's dismiss callback clears the flag that is set after creation.
                isPictureOverviewShowed = false
            },
            PictureViewerParams(
                hotelId,
                hotelName,
                this.calreRio,
                if (presenter.getAppFeature().getStateForTab(null).ticketType == "include") "flight" else "none",
                hotelOfferId,
                presenter.getCurrentTouristCount()
            ),
            null,
            reviewId = reviewIdList,
            tourId = flowId,
            ratings = starsCount ?: 0,
            aiContentPositive = FilterCallback.FROM_GALLERY
        )
        isPictureOverviewShowed = true
    }

    var pictureViewer: ImageViewer? = null

    var isPictureOverviewShowed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_review_gallery, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the service is cleared only when the
        // fragment itself goes away, not when its view is rebuilt from the back stack.
        presenter.clearReviewModelService()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the view is destroyed to
        // unregister the old RecyclerView from it.
        binding.gallery.adapter = null
        super.onDestroyView()
    }

    /**
     * Swaps the price button for a spinner; configBottomPanel swaps them back.
     */
    override fun onShowBottomPanelProgress() {
        binding.panelPriceButton.visibility = View.GONE
        binding.progressBottomLay.root.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyInsets(binding.root, true)

        binding.toolbar.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        setupToolbar()
        setupAdapter()
    }

    private fun setupAdapter() {
        binding.gallery.also { list ->
            galleryLayoutManager = GridLayoutManager(requireContext(), 3)
            galleryLayoutManager?.let { manager ->
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        galleryAdapter.getSpanSize(position)
                }
            }
            list.layoutManager = galleryLayoutManager
            list.adapter = galleryAdapter

            // Item animations are turned off for this list.
            list.itemAnimator = null
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar

        toolbar.toolbarTitle.text = getString(R.string.tv_review_gallery_title)

        val hotelName = arguments?.getString(HOTEL_NAME)
        // Falls back to -1 when there are no arguments or no key. The subtitle shows "name with
        // stars" only for a positive count, e.g. 4, and the bare name for 0 or -1.
        val starsCount = arguments?.getInt(STARS_COUNT, -1) ?: -1

        if (!hotelName.isNullOrEmpty()) {
            toolbar.subtitle.isVisible = true
            toolbar.subtitle.text = if (starsCount > 0) {
                getString(R.string.tv_review_gallery_hotel_title, hotelName, starsCount)
            } else {
                hotelName
            }
        } else {
            toolbar.subtitle.isGone = true
        }
    }

    /**
     * Replaces the whole item list and redraws everything. It also stores the model, because
     * openPictureOverview reads its full-size items.
     */
    override fun update(model: ReviewGalleryViewModel) {
        galleryModel = model
        val adapter = galleryAdapter
        val items = model.items
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
    var galleryModel: ReviewGalleryViewModel? = null

    /**
     * A null offer means no tours: the button is disabled, the miles line is hidden and a fixed
     * message is shown.
     */
    override fun configBottomPanel(calreRio: CalreRio?) {
        this.calreRio = calreRio
        if (calreRio != null) {
            binding.progressBottomLay.root.visibility = View.GONE
            binding.panelPriceButton.visibility = View.VISIBLE

            binding.btnBuyTickets.setOnClickListener(HotelSearchClickListener(4, this, calreRio))

            // The price text depends on the presenter's current tourist count.
            val priceSuffix = calreRio.priceText(presenter.getCurrentTouristCount())

            binding.ticketBottomLayPriceTv.text = priceSuffix
            binding.btnBuyTickets.isEnabled = true

            // The miles line appears only for a non-zero priceWithMilesDiscount. Its count is
            // milesDiscount truncated to an Int, e.g. 150.7 becomes 150, which picks the plural
            // form and fills it in.
            if (calreRio.priceWithMilesDiscount == null || calreRio.priceWithMilesDiscount == 0) {
                binding.tvBuyHotelFrozenMiles.visibility = View.GONE
            } else {
                binding.tvBuyHotelFrozenMiles.text = calreRio.milesDiscount?.toInt()?.let {
                    AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.return_miles, it, it)
                }
                binding.tvBuyHotelFrozenMiles.visibility = View.VISIBLE
            }
        } else {
            binding.btnBuyTickets.isEnabled = false
            binding.tvBuyHotelFrozenMiles.visibility = View.GONE
            binding.ticketBottomLayPriceTv.text = "Туры не найдены"
            binding.panelPriceButton.visibility = View.VISIBLE
            binding.progressBottomLay.root.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The argument keys are private, so only code in this class can write or read arguments
         * under these strings.
         */
        const val TAG: String = "ReviewGalleryFragment"
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_NAME = "HOTEL_NAME"
        private const val HOTEL_ENTRY_POINT = "HOTEL_ENTRY_POINT"
        private const val STARS_COUNT = "STARS_COUNT"
        private const val FLOW_ID = "FLOW_ID"

        /** The price panel's button: the tours list of this hotel for the offer shown. */
        @JvmStatic
        fun onBottomPanelClicked(host: ReviewGalleryFragment, calreRio: CalreRio, view: View?) = with(host) {
                val hotelName = arguments?.getString(HOTEL_NAME)
                // -1 only when arguments are null; a missing key still yields 0.
                val hotelId = arguments?.getInt(HOTEL_ID) ?: -1
                val hotelOfferId = arguments?.getString(HOTEL_ENTRY_POINT)
                // This requires the fragment to be attached to a MainActivity; otherwise the cast
                // throws.
                val activity = context as MainActivity
                activity.openFragmentWithBackStack(
                    R.id.content_main,
                    ToursListFragment.newInstance(
                        if (presenter.getAppFeature().getStateForTab(null).ticketType == "include") "flight" else "none",
                        hotelId,
                        hotelName.orEmpty(),
                        calreRio.priceValue,
                        hotelOfferId,
                        null
                    ),
                    "ToursListFragment"
                )
        }
    }
}
