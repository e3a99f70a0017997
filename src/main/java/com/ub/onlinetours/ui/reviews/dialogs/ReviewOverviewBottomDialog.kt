/*
 * Shows one review as a full-height bottom sheet, with the author, three sub-ratings, the review
 * text, a photo strip and a price panel for the reviewed hotel. The display inputs arrive as
 * fragment arguments and are read again on each access. The Moxy presenter is built from a
 * provider injected in onAttach, and it pushes the review through updateReview and the offer
 * through onCalreRioLoaded. A photo tap is routed by the source argument: it is returned to the
 * parent as a fragment result, opened in a nested picture viewer, or ignored. The pay button is
 * enabled when a non-null offer arrives; it dismisses the sheet and opens the tours list in
 * MainActivity.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.PresentersModule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogReviewOverviewBinding
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewRatings
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.reviews.presenters.ReviewOverviewPresenter
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import app.reviews.adapter.SpacingItemDecoration
import com.ub.onlinetours.utils.DpUtils
import app.tracking.AppUtils
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.mvp.commands3.CalreRioView
import offers.priceText
import offers.priceValue
import app.hotels.ui.FilterCallback
import app.hotels.ui.PictureViewerFactory
import app.hotels.ui.PictureViewerParams
import reviews.GalleryAdapter
import com.ub.onlinetours.views.imageviewer.ImageViewer

class ReviewOverviewBottomDialog : BaseBottomSheetFragment(), CalreRioView {

    /**
     * Moxy builds this lazily from the provider injected in onAttach, so the first access must
     * come after onAttach. A missing review id reaches init as -1.
     */
    val presenter: ReviewOverviewPresenter by moxyPresenter {
        val reviewId = arguments?.getInt(EXTRA_REVIEW_ID, -1) ?: -1
        (provider.get() as ReviewOverviewPresenter).apply { init(reviewId, flowId) }
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val hotelId: Int?
        get() = arguments?.getInt(EXTRA_HOTEL_ID)
    private val hotelName: String?
        get() = arguments?.getString(EXTRA_HOTEL_NAME)
    private val flowId: String?
        get() = arguments?.getString(EXTRA_FLOW_ID)
    private val hotelEntryPointType: String?
        get() = arguments?.getString(EXTRA_HOTEL_ENTRY_POINT_TYPE)

    /**
     * This is -1 when absent. setupToolbar adds the stars to the hotel name only when this value
     * is above 0.
     */
    private val starsCount: Int
        get() = arguments?.getInt(EXTRA_STARS_COUNT, -1) ?: -1
    /**
     * By the same Bundle rule a missing key yields 0, so the fallback of 1 applies only when there
     * are no arguments.
     */
    private val touristsCount: Int
        get() = arguments?.getInt(EXTRA_TOURISTS_COUNT) ?: 1
    /**
     * Defaults to include, which the picture viewer and the tours list both map to flight. Any
     * other value maps to none.
     */
    private val ticketType: String
        get() = arguments?.getString(EXTRA_TICKET_TYPE) ?: "include"

    // Unknown or missing source names fall back to FROM_REVIEW
    private val source: FilterCallback
        get() = arguments?.getString(EXTRA_SOURCE)
                ?.let { runCatching { FilterCallback.valueOf(it) }.getOrNull() }
                ?: FilterCallback.FROM_REVIEW
    /**
     * Stays null until onCalreRioLoaded runs. A picture viewer opened before then receives no
     * offer.
     */
    private var calreRio: CalreRio? = null

    /**
     * Set while a nested viewer opened from a photo tap is alive. The dismiss callback passed to
     * the factory clears it back to null.
     */
    @JvmField
    var nestedPictureViewer: ImageViewer? = null

    lateinit var provider: Provider<ReviewOverviewPresenter>

    /**
     * One adapter is reused across renderView calls, and each call replaces its onItemClick
     * handler.
     */
    private val imagesAdapter by lazy { GalleryAdapter() }

    private val binding by viewBinding(DialogReviewOverviewBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_review_overview, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates the shared screen component only if none exists yet, so later screens reuse it.
        // It then injects the provider that the moxyPresenter delegate needs, and the check above
        // keeps component non-null.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent =
                    AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val component = AppComponentRegistry.screenComponent
        ReviewOverviewBottomDialog_MembersInjector.injectProvider(this, component!!.reviewOverviewPresenterProvider)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.viewAll.isVisible = false
        setupToolbar()
    }

    /**
     * Fills the rating rows first, then the author block and the gallery. Each call overwrites
     * what the previous review showed.
     */
    override fun updateReview(reviewModel: ReviewModel) {
        foodRating(reviewModel.ratings)
        serviceRating(reviewModel.ratings)
        roomRating(reviewModel.ratings)
        renderView(reviewModel)
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    /**
     * A null ratings object or a null food entry sets both texts to null, which clears the row
     * instead of keeping the old text.
     */
    private fun foodRating(ratings: ReviewRatings?) {
        binding.header.foodRating.titleView.text = ratings?.food?.title
        binding.header.foodRating.let {
            it.valueView.text = ratings?.food?.value?.toString()
        }
    }

    private fun serviceRating(ratings: ReviewRatings?) {
        binding.header.serviceRating.titleView.text = ratings?.service?.title
        binding.header.serviceRating.let {
            it.valueView.text = ratings?.service?.value?.toString()
        }
    }

    private fun roomRating(ratings: ReviewRatings?) {
        binding.header.roomRating.titleView.text = ratings?.accommodation?.title
        binding.header.roomRating.let {
            it.valueView.text = ratings?.accommodation?.value?.toString()
        }
    }

    private fun renderView(model: ReviewModel) {
        binding.header.authorView.text = model.author ?: ""
        binding.header.descView.text = String.format(
                binding.header.descView.context.getString(R.string.text_author_header_description),
                model.descriptionText ?: ""
        )
        // The review HTML is parsed and then flattened with toString. Tags are dropped and only
        // the plain text, with entities decoded, is shown.
        val spanned = Html.fromHtml(model.review ?: "", Html.FROM_HTML_MODE_LEGACY)
        binding.header.reviewText.text = spanned.toString()
        binding.header.ratingText.text = model.rating

        // The tint is applied only when ratingColor returns a colour; otherwise the previous tint
        // stays.
        AppUtils.ratingColor(binding.header.ratingText.context, model.fRating)?.let {
            binding.header.ratingText.backgroundTintList = ColorStateList.valueOf(it.toInt())
        }

        val gallery = model.gallery
        val galleryView = binding.header.galleryView
        // Only an empty list hides the strip. A null gallery takes the else branch and, through
        // orEmpty, shows an empty strip.
        if (gallery?.isEmpty() == true) {
            galleryView.isVisible = false
        } else {
            galleryView.apply {
                isVisible = true
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = imagesAdapter
                addItemDecoration(SpacingItemDecoration(
                        DpUtils.dpToPx(binding, 16),
                        DpUtils.dpToPx(binding, 8),
                        RecyclerView.HORIZONTAL
                ))
            }
            // Copies each gallery entry in order, so positions in items match positions in
            // model.gallery.
            val items: MutableList<ReviewGalleryItem> = mutableListOf()
            gallery.orEmpty().forEach {
                items.add(
                        ReviewGalleryItem(
                                it.type,
                                it.preview,
                                it.original,
                                it.reviewId
                        )
                )
            }
            imagesAdapter.setGallery(items)

            // Finds the tapped position by reference identity against items, the same list handed
            // to setGallery. The index then refers to model.gallery.
            imagesAdapter.onItemClick = { item ->
                onRenderViewSourceClick(model, items.indexOfFirst { it === item.galleryItem })
            }
        }
    }

    /**
     * FROM_REVIEWS_LIST sends the position to the parent as a fragment result and closes the
     * sheet. FROM_REVIEW and FROM_GALLERY open a viewer here. A sheet opened from another
     * overview's viewer does nothing on a tap.
     */
    private fun onRenderViewSourceClick(model: ReviewModel, i: Int) {
        when (source) {
            FilterCallback.FROM_REVIEWS_LIST -> {
                val bundle = bundleOf("position" to i)
                super.getParentFragmentManager().setFragmentResult(ON_DISSMISS_REVIEW_OVERVIEW, bundle)
                dismiss()
            }
            FilterCallback.FROM_REVIEW, FilterCallback.FROM_GALLERY -> openReviewPicture(model, i)
            FilterCallback.FROM_REVIEW_OVERVIEW_DIALOG -> Unit
        }
    }

    private fun openReviewPicture(model: ReviewModel, i: Int) {
        // Entries without an original URL are dropped before the index is used. For example, five
        // photos where the last two lack URLs leave three pictures, so a tap on position 4 is
        // clamped to index 2.
        val pictures = model.gallery?.filterNot { it.original?.url.isNullOrEmpty() }
                ?.mapNotNull { it.original?.url }.orEmpty()

        // Opens no viewer when no entry has a URL.
        if (pictures.isEmpty()) return

        // The viewer receives the offer as it is at this moment, with a hotel id of 0 and an empty
        // name as fallbacks. It is tagged FROM_REVIEW_OVERVIEW_DIALOG, so photo taps in an
        // overview it opens are ignored.
        nestedPictureViewer = PictureViewerFactory.create(
                requireContext(),
                pictures,
                i.coerceAtMost(pictures.lastIndex),
                { nestedPictureViewer = null },
                PictureViewerParams(
                        hotelId ?: 0,
                        hotelName ?: "",
                        calreRio,
                        if (ticketType == "include") "flight" else "none",
                        hotelEntryPointType,
                        touristsCount
                ),
                null,
                flowId,
                starsCount = starsCount,
                source = FilterCallback.FROM_REVIEW_OVERVIEW_DIALOG
        )
    }

    /**
     * Runs from the show listener set in onCreateDialog and looks up the sheet container inside
     * the shown dialog. It forces MATCH_PARENT height and opens the sheet fully expanded.
     * skipCollapsed makes a downward drag hide the sheet instead of stopping at a peek height.
     */
    private fun onDialogShow(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            setupFullHeight(bottomSheet)

            val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams

            bottomSheetBehavior.apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
                skipCollapsed = true
                isFitToContents = true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps no longer cancel the sheet.
        isCancelable = false
        dialog.setOnShowListener { onDialogShow(dialog, it) }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun setupToolbar() {
        val root = binding.toolbarContainer.root
        setupHandler(root)

        binding.toolbarContainer.closeButton.setOnClickListener { onToolbarCloseClick(it) }
        binding.toolbarContainer.titleView.text = getString(R.string.text_author_header)
        // The description shows the hotel name, with the stars formatted in when starsCount is
        // positive. It is hidden when there is no name.
        if (!hotelName.isNullOrEmpty()) {
            binding.toolbarContainer.description.isVisible = true
            binding.toolbarContainer.description.text = if (starsCount > 0) getString(R.string.format_stars, hotelName, starsCount) else hotelName
        } else {
            binding.toolbarContainer.description.isVisible = false
        }
    }

    private fun onToolbarCloseClick(view: View) {
        dismiss()
    }

    /**
     * The click listener captures this offer, so each load rebinds it. A null offer leaves the
     * panel visible, with the button disabled and a fixed not-found text.
     */
    private fun setupBottomButton(calreRio: CalreRio?) {
        binding.payCardButton.setOnClickListener { onBottomButtonClick(calreRio, it) }
        if (calreRio != null) {
            binding.panelPriceButton.isVisible = true
            binding.priceTitle.text = calreRio.priceText(touristsCount)
            binding.payCardButton.isEnabled = true
            // The miles line appears only for a non-null, non-zero priceWithMilesDiscount. Its
            // count is milesDiscount converted with toInt, and a null milesDiscount leaves the
            // text null.
            if (calreRio.priceWithMilesDiscount != 0 && calreRio.priceWithMilesDiscount != null) {
                binding.tvBuyHotelFrozenMiles.isVisible = true

                val intOrNull = calreRio.milesDiscount?.toInt()
                binding.tvBuyHotelFrozenMiles.text = intOrNull?.let {
                    AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.format_miles, it, it)
                }
            } else {
                binding.tvBuyHotelFrozenMiles.isVisible = false
            }
        } else {
            binding.panelPriceButton.isVisible = true
            binding.payCardButton.isEnabled = false
            binding.tvBuyHotelFrozenMiles.isVisible = false
            binding.priceTitle.text = "Туры не найдены"
        }
    }

    /**
     * Does nothing without an offer. It restores the price panel that onShowBottomPanelProgress
     * hid, dismisses the sheet and posts the result key with an empty bundle, unlike the photo
     * result, which carries a position. It then opens the tours list on the tour tab; the cast
     * requires the host activity to be MainActivity.
     */
    private fun onBottomButtonClick(calreRio: CalreRio?, view: View?) {
        if (calreRio == null) {
            return
        }

        binding.progressLayout.root.isVisible = false
        binding.panelPriceButton.isVisible = true

        dismiss()
        val bundle = bundleOf()
        super.getParentFragmentManager().setFragmentResult(ON_DISSMISS_REVIEW_OVERVIEW, bundle)
        (requireActivity() as MainActivity).openFragmentWithBackStack(
                R.id.menu_tour,
                ToursListFragment.newInstance(
                        if (ticketType == "include") "flight" else "none",
                        hotelId ?: 0,
                        hotelName ?: "",
                        calreRio.priceValue,
                        hotelEntryPointType,
                        null
                ),
                "ToursListFragment"
        )
    }

    /**
     * Left empty. Loading states in this sheet go through setShimmer and
     * onShowBottomPanelProgress.
     */
    override fun onShowProgressDialog() {
    }

    override fun onHideProgressDialog() {
    }

    override fun setShimmer(show: Boolean) {
        binding.shimmerBlock.isVisible = show
    }

    /**
     * Swaps the price panel for the progress layout; onBottomButtonClick swaps them back.
     */
    override fun onShowBottomPanelProgress() {
        binding.panelPriceButton.isVisible = false
        binding.progressLayout.root.isVisible = true
    }

    /**
     * Stores the offer for later picture viewers before rebinding the pay button.
     */
    override fun onCalreRioLoaded(calreRio: CalreRio?) {
        this.calreRio = calreRio
        setupBottomButton(calreRio)
    }

    companion object {
        const val TAG = "ReviewOverviewBottomDialog"

        private const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
        private const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
        private const val EXTRA_FLOW_ID = "EXTRA_FLOW_ID"
        private const val EXTRA_HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"
        private const val EXTRA_REVIEW_ID = "EXTRA_REVIEW_ID"
        private const val EXTRA_STARS_COUNT = "EXTRA_STARS_COUNT"
        private const val EXTRA_TOURISTS_COUNT = "EXTRA_TOURISTS_COUNT"
        /**
         * Its key string is EXTRA_TRANSPORT_TYPE, not the constant's own name.
         */
        private const val EXTRA_TICKET_TYPE = "EXTRA_TRANSPORT_TYPE"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        /**
         * This one key carries two results: the photo result, whose bundle holds position, and the
         * pay-button result, whose bundle is empty.
         */
        const val ON_DISSMISS_REVIEW_OVERVIEW: String = "ON_DISSMISS_REVIEW_OVERVIEW"

        /** The click dispatcher's form of the pay button's click on [dialog]. */
        @JvmStatic
        fun onBottomButtonClick(calreRio: CalreRio?, dialog: ReviewOverviewBottomDialog, view: View?) =
                dialog.onBottomButtonClick(calreRio, view)

        /** The show dispatcher's form of [dialog]'s set-up when its window shows. */
        @JvmStatic
        fun onDialogShow(window: Dialog, dialog: ReviewOverviewBottomDialog, di: DialogInterface) =
                dialog.onDialogShow(window, di)
    }
}
