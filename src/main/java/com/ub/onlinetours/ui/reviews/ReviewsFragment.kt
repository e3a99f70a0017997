/*
 * Shows a hotel's reviews screen: a rating header built from fragment arguments, a paged review
 * list with sorting, a photo viewer, and a bottom price panel that opens the tour list. The Moxy
 * presenter is created lazily from those arguments plus the current sort and order; it pushes list
 * models through update and the price data through onCalreRioLoaded. Sort changes come back from a
 * bottom dialog as a fragment result, which re-initialises the presenter before asking it to
 * reload. Sort and order survive recreation through the saved state, and that state must be
 * restored before super.onCreate so the presenter factory reads the restored values. When a review
 * id argument is present, the app bar starts collapsed and the list scrolls once to that review as
 * soon as it appears in a model.
 */
package com.ub.onlinetours.ui.reviews

import androidx.fragment.app.setFragmentResultListener
import com.ub.onlinetours.utils.common.showAuthDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import app.reviews.adapter.ReviewDataItem
import app.reviews.adapter.ReviewListItem
import app.reviews.adapter.ReviewsAdapter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import app.di.component.AppComponentRegistry.appComponent
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentReviewsBinding
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewRatings
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.reviews.dialogs.ReviewsSortBottomDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewGalleryFragment
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel
import com.ub.onlinetours.ui.reviews.presenters.ReviewsPresenter
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import javax.inject.Provider
import app.tours.adapters.CollectionSpacingDecoration
import com.ub.onlinetours.utils.dpToPx
import app.tracking.ViewUtils
import app.tracking.ratingColor as getRatingColor
import balloon.createBalloonBuilder as createTooltipBuilder
import navigation.openAddReview
import com.ub.onlinetours.views.imageviewer.ImageViewer
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import reviews.PaginationScrollListener
import app.hotels.ui.FilterCallback
import app.hotels.ui.PictureViewerFactory
import app.hotels.ui.PictureViewerParams
import notifications.showNotification as showStatus
import offers.priceValue as ticketPriceValue
import offers.priceText as ticketTitle

class ReviewsFragment : BaseFragment(), ReviewsView {

    val binding: FragmentReviewsBinding by viewBinding(FragmentReviewsBinding::bind)

    lateinit var provider: Provider<ReviewsPresenter>

    /**
     * Built on first access: the provider must be injected before provider.get() runs, because a
     * lateinit field read before assignment throws. The presenter is then initialised with the
     * hotel arguments and the sort and order held at that moment.
     */
    val presenter by moxyPresenter {
        // Injects the presenter provider before the presenter is created
        ReviewsFragment_MembersInjector.injectProvider(this, appComponent.reviewsPresenterFactory)
        val presenterProvider = provider.get()
        presenterProvider.init(
            hotelId = getHotelId(),
            hotelName = getHotelName(),
            hotelEntryPointType = getHotelEntryPointType(),
            sort = sort,
            order = order,
            flowId = getFlowId(),
        )
        presenterProvider
    }

    /**
     * Lazy, so it lives as long as the fragment rather than the view; onDestroyView detaches it,
     * and setupAdapter attaches the same instance to each new RecyclerView. The four callbacks
     * handle a photo tap inside a review, a photo tap in the gallery strip, opening the full
     * gallery, and "show more".
     */
    private val reviewsAdapter by lazy {
        ReviewsAdapter(
            { reviewModel, position ->
                onPictureReviewClick(
                    position,
                    reviewModel,
                    reviewModel.gallery ?: emptyList(),
                    {},
                    FilterCallback.FROM_REVIEW
                )
            },
            { gallery, position ->
                presenter.sendEventClickPhoto()
                // Gallery taps carry no review, so the viewer gets a null review model and the
                // FROM_GALLERY source.
                onPictureReviewClick(position, null, gallery, {}, FilterCallback.FROM_GALLERY)
            },
            { showGalleryScreen() },
            presenter::sendEventClickShowMore,
        )
    }
    /**
     * Defaults used when neither saved state nor a sort result has set a value; the sort dialog
     * receives these and setupSorting derives the label from them.
     */
    private var sort: String = "visit_date"
    private var order: String = "desc"
    /**
     * True only until the first onViewCreated, so the loading state for the price panel is forced
     * only once per fragment instance, not on each view recreation.
     */
    private var isFirstViewCreated: Boolean = true

    private var pictureViewer: ImageViewer? = null
    /**
     * This flag is set once a viewer has opened. Together with the viewer's showing state, it
     * blocks a second viewer from opening over the first.
     */
    private var isPictureOverviewShowed: Boolean = false
    /**
     * Price data for the bottom panel and the picture viewer; null means no tours were found, and
     * configBottomPanel shows a disabled panel for that case.
     */
    private var calreRio: CalreRio? = null
    /**
     * Makes the jump to the target review happen once; it stays false until the review is actually
     * found in a model.
     */
    private var targetReviewHandled: Boolean = false

    private fun getStarsCount(): Int {
        // Bundle.getInt yields 0 for a missing key, so 0 here means either no argument or no
        // stars; setupToolbar treats both as "no stars".
        return arguments?.getInt(EXTRA_STARS_COUNT) ?: 0
    }

    private fun getHotelId(): Int {
        return arguments?.getInt(EXTRA_HOTEL_ID) ?: 0
    }

    private fun getHotelName(): String? {
        return arguments?.getString(EXTRA_HOTEL_NAME)
    }

    private fun getHotelEntryPointType(): String? {
        return arguments?.getString(EXTRA_HOTEL_ENTRY_POINT_TYPE)
    }

    /**
     * Null only when there are no arguments at all; a missing key yields 0, which setupRating
     * treats like an empty count.
     */
    private fun getReviewsCount(): Int? {
        return arguments?.getInt(EXTRA_REVIEWS_COUNT)
    }

    private fun getSalesCount(): Int? {
        return arguments?.getInt(EXTRA_SALES_COUNT)
    }

    private fun getRatingText(): String {
        return arguments?.getString(EXTRA_RATING_TEXT).orEmpty()
    }

    private fun getRatingHintText(): String {
        return arguments?.getString(EXTRA_RATING_HINT_TEXT).orEmpty()
    }

    /**
     * getFloat yields 0f for a missing key, which setupRating shows as the "not rated" dash.
     */
    private fun getRatingValue(): Float? {
        return arguments?.getFloat(EXTRA_RATING_VALUE)
    }

    private fun getFlowId(): String? {
        return arguments?.getString(EXTRA_FLOW_ID)
    }

    private fun getRatings(): ReviewRatings? {
        val arguments = arguments ?: return null
        val classLoader = ReviewRatings::class.java.classLoader
        // The Parcelable must be read with its own class loader, otherwise unmarshalling the
        // ratings object can fail to find the class.
        if (arguments.classLoader != classLoader) {
            arguments.classLoader = classLoader
        }
        // From Android 13 the typed getParcelable overload is used; older versions fall back to
        // the untyped, deprecated one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(EXTRA_RATINGS, ReviewRatings::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(EXTRA_RATINGS)
        }
    }

    private fun getReviewId(): Int? {
        // containsKey is checked first because getInt returns 0 for a missing key, which would be
        // indistinguishable from a real id 0; absence gives null and disables the target-review
        // logic.
        return arguments
            ?.takeIf { it.containsKey(EXTRA_REVIEW_ID) }
            ?.getInt(EXTRA_REVIEW_ID)
    }

    /**
     * As with the other getInt readers, this is non-null whenever arguments exist, so the reward
     * block in setupRating runs with 0 when no amount was passed.
     */
    private fun getRewardAmount(): Int? {
        return arguments?.getInt(EXTRA_REWARD_AMOUNT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the fields already hold the user's last sort when the
        // base class's creation work and the presenter factory read them.
        savedInstanceState?.let {
            sort = it.getString("selected_sort", sort)
            order = it.getString("selected_order", order)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selected_sort", sort)
        outState.putString("selected_order", order)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reviews, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument of applyInsets is passed as false.
        ViewUtils.applyInsets(binding.root, false)

        binding.toolbar.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Asked early so the price panel can fill in while the rest of the header is being set up.
        presenter.subscribeToCalreRio()
        prepareTargetReviewState()
        setAddReviewCompletedResult()
        setSuccessAuthCompletedResult()
        setOnSortChangeResult()
        setupRating()
        // Must run after setupRating only for ordering of header work; it hides the category block
        // entirely when no ratings were passed.
        showRatings()
        setupAdapter()
        setupToolbar()
        setupSortingBlockBackground()

        binding.scrollUpButton.setOnClickListener {
            binding.rvReviewContent.smoothScrollToPosition(0)
        }

        binding.sortFilter.container.setOnClickListener {
            // The tag lookup stops a second sort sheet from stacking on top of one that is already
            // added, for example after a quick double tap.
            val fragment = parentFragmentManager.findFragmentByTag("ReviewsSortBottomDialog")
            if (!(fragment != null && fragment.isAdded)) {
                val dialog = ReviewsSortBottomDialog()
                // The dialog gets the current choice so it can mark it; its result returns on the
                // REVIEWS_SORT_PARAMS_CHANGED key handled in setOnSortChangeResult.
                dialog.arguments = Bundle().apply {
                    putString("selected_sort", sort)
                    putString("selected_order", order)
                }
                dialog.show(parentFragmentManager, "ReviewsSortBottomDialog")
            }
        }

        binding.ratingHeader.addReviewButton.setOnClickListener {
            // A null or empty token means the user is not signed in, so the add-review form is not
            // opened directly.
            val tel = presenter.getPreferenceService().getToken()

            if (tel.isNullOrEmpty()) {
                presenter.sendEventProfileNotAuthScreenFromHotelReviews()
                // After sign-in, the ON_SUCCESS_AUTH_COMPLETE listener registered above opens the
                // form when that result arrives.
                requireActivity().showAuthDialog()
            } else {
                openAddReview(
                    this,
                    hotelId = getHotelId(),
                    hotelName = getHotelName(),
                    hotelEntryPoint = getHotelEntryPointType(),
                    stars = getStarsCount(),
                )
            }
        }

        // Until onCalreRioLoaded fills the panel, the progress layout stands in for the price
        // button.
        if (isFirstViewCreated) {
            isFirstViewCreated = false
            binding.progressLayout.root.isVisible = true
            binding.panelPriceButton.isVisible = false
        }
    }

    override fun showInitialShimmer() {
        binding.rvReviewContent.showShimmer()
    }

    override fun hideInitialShimmer() {
        binding.rvReviewContent.hideShimmer()
    }

    override fun update(model: ReviewViewModel) {
        reviewsAdapter.setItems(model.items)
        // Posted so the scroll runs after the adapter has taken the new items, when their
        // positions exist in the RecyclerView.
        binding.rvReviewContent.post { scrollToTargetReview(model) }
        setupSorting(model.items)
    }

    override fun onCalreRioLoaded(calreRio: CalreRio?) {
        // Stored before configBottomPanel, which reads the field and also hands it to any picture
        // viewer opened later.
        this@ReviewsFragment.calreRio = calreRio
        configBottomPanel()
    }

    override fun onShowBottomPanelProgress() {
        with(binding) {
            panelPriceButton.isVisible = false
            progressLayout.root.isVisible = true
        }
    }

    override fun onStop() {
        // Dismissing here keeps the viewer's dialog from outliving the visible fragment; clearing
        // the reference also lets the duplicate-open check in onPictureReviewClick pass next time.
        pictureViewer?.let { it.dialog.alertDialog.dismiss() }
        pictureViewer = null
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the old RecyclerView and
        // its views be released.
        binding.rvReviewContent.adapter = null
        super.onDestroyView()
    }

    private fun showRatings() {
        val ratings = getRatings()
        if (ratings == null) {
            binding.ratingHeader.ratingsContainer.isVisible = false
            return
        }

        binding.ratingHeader.ratingsContainer.isVisible = true

        // Each category falls back to a local title when the server sends none; a missing value is
        // rendered as a dash with empty progress by setupRatingProgress.
        setupRatingProgress(
            titleView = binding.ratingHeader.foodRating.ratingTitle,
            ratingView = binding.ratingHeader.foodRating.ratingValue as TextView,
            progressView = binding.ratingHeader.foodRating.ratingProgress as ProgressBar,
            title = ratings.food?.title ?: getString(R.string.reviews_rating_key_food),
            value = ratings.food?.value,
        )
        setupRatingProgress(
            titleView = binding.ratingHeader.serviceRating.ratingTitle,
            ratingView = binding.ratingHeader.serviceRating.ratingValue as TextView,
            progressView = binding.ratingHeader.serviceRating.ratingProgress as ProgressBar,
            title = ratings.service?.title ?: getString(R.string.reviews_rating_key_service),
            value = ratings.service?.value,
        )
        setupRatingProgress(
            titleView = binding.ratingHeader.accommodationRating.ratingTitle,
            ratingView = binding.ratingHeader.accommodationRating.ratingValue as TextView,
            progressView = binding.ratingHeader.accommodationRating.ratingProgress as ProgressBar,
            title = ratings.accommodation?.title ?: getString(R.string.reviews_rating_key_accommodation),
            value = ratings.accommodation?.value,
        )
    }

    private fun configBottomPanel() {
        // With price data the panel shows the price and an enabled buy button; without it, the
        // button is disabled and a fixed message replaces the price.
        if (calreRio != null) {
            with(binding) {
                panelPriceButton.isVisible = true
                progressLayout.root.isVisible = false
                buyButton.setOnClickListener {
                    (context as MainActivity).openFragmentWithBackStack(
                        R.id.menu_tour,
                        ToursListFragment.newInstance(
                            if (presenter.getAppFeature().getStateForTab(null).ticketType == "include") "flight" else "none",
                            getHotelId(),
                            getHotelName() ?: "",
                            calreRio?.let { it.ticketPriceValue },
                            getHotelEntryPointType(),
                            null,
                        ),
                        "ToursListFragment",
                    )
                }
                val touristCount: Int = presenter.getCurrentTouristCount()
                priceText.text = calreRio?.ticketTitle(touristCount)
                buyButton.isEnabled = true
                // The miles label appears only when priceWithMilesDiscount is present and its
                // integer part is non-zero; for example 0.7 truncates to 0 and hides it. The label
                // text itself is the milesDiscount amount as a plural.
                if (calreRio?.priceWithMilesDiscount == null || calreRio?.priceWithMilesDiscount?.toInt() == 0) {
                    tvBuyHotelFrozenMiles.isVisible = false
                } else {
                    tvBuyHotelFrozenMiles.text = calreRio?.milesDiscount
                        ?.toInt()
                        ?.let { appComponent.context.resources.getQuantityString(R.plurals.return_miles, it, it) }
                    tvBuyHotelFrozenMiles.isVisible = true
                }
            }
        } else {
            with(binding) {
                buyButton.isEnabled = false
                tvBuyHotelFrozenMiles.isVisible = false
                priceText.text = "Туры не найдены"
                panelPriceButton.isVisible = true
                progressLayout.root.isVisible = false
            }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title.text = getString(R.string.common_reviews_menu)

            val hotelName = getHotelName()
            // With stars the subtitle uses the starred format, e.g. a hotel name with 4 stars;
            // with 0 stars it is the bare name; with no name it is hidden.
            if (hotelName.isNullOrEmpty()) {
                subtitle.isVisible = false
            } else {
                subtitle.isVisible = true
                subtitle.text = if (getStarsCount() > 0) {
                    getString(R.string.hotel_title_with_stars, getHotelName(), getStarsCount())
                } else {
                    getHotelName()
                }
            }
        }
    }

    private fun setupRating() {
        with(binding.ratingHeader) {
            val ratingValue = getRatingValue()
            // The value is truncated before the check, so any rating below 1, e.g. 0.9, counts as
            // not rated and shows a dash on a yellow badge.
            val isNotFinished = (ratingValue?.toInt() ?: 0) <= 0
            if (isNotFinished) {
                ratingBadge.text = "—"
                ratingBadge.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ratingBadge.context, R.color.yellow))
            } else {
                ratingBadge.text = getRatingValue().toString()

                // Falls back to yellow when no colour is mapped for the value.
                val hotelColor = ratingBadge.context.getRatingColor(getRatingValue())
                    ?: ContextCompat.getColor(ratingBadge.context, R.color.yellow)

                ratingBadge.backgroundTintList = ColorStateList.valueOf(hotelColor)
            }

            val reviewsCount: Int = getReviewsCount() ?: 0
            // Example: 12 reviews and 0 sales give only the reviews plural; 12 reviews and 3 sales
            // give both joined by " · ". A count of 0 or less shows the empty-reviews title
            // instead.
            val reviewsQuantityText = if (reviewsCount <= 0) {
                getString(R.string.review_empty_title)
            } else {
                appComponent.context.resources.getQuantityString(
                    R.plurals.reviews_quantity_plural,
                    reviewsCount,
                    reviewsCount
                )
            }

            val salesCount: Int = getSalesCount() ?: 0
            val salesQuantityText = if (salesCount <= 0) {
                ""
            } else {
                appComponent.context.resources.getQuantityString(
                    R.plurals.reviews_sales_quantity_plural,
                    salesCount,
                    salesCount
                )
            }

            reviewsCountText.text = buildString {
                append(reviewsQuantityText)
                if (salesQuantityText.isNotEmpty()) {
                    append(" · ")
                    append(salesQuantityText)
                }
            }

            // With a hint the title gets an info icon and a tap opens the hint balloon; without
            // one it is plain text with no click handler.
            if (getRatingHintText().isNotEmpty()) {
                reviewTitle.setTextWithIcons(
                    text = getRatingText(),
                    color = R.color.silver,
                    iconRight = R.drawable.ic_about_page_info_circle,
                    iconColor = R.color.gray_2,
                    paddingRightIcon = binding.dpToPx(16),
                    paddingIcon = binding.dpToPx(4),
                    maxWidthView = binding.dpToPx(0),
                )

                // WIDTH_TOOLTIP is passed to the builder as the balloon's width.
                val balloon = createTooltipBuilder(
                    reviewTitle.context,
                    getRatingHintText(),
                    WIDTH_TOOLTIP
                ).build()
                reviewTitle.setOnClickListener {
                    balloon.showAlignEnd(reviewTitle)
                }
            } else {
                reviewTitle.setTextWithIcons(
                    text = getRatingText(),
                    color = R.color.silver,
                )
            }

            getRewardAmount()?.let {
                val rewardQuantityText =
                    appComponent.context.resources.getQuantityString(
                        R.plurals.reviews_bonus_miles_count,
                        it,
                        it
                    )
                // An amount of 0 hides the miles description and any other amount shows it; the
                // plural text is assigned in both cases.
                getRewardAmount()?.takeIf { it == 0 }
                    ?.let {
                        milesDescription.isVisible = false
                    }
                    ?: run {
                        milesDescription.isVisible = true
                    }
                milesDescription.text = rewardQuantityText
            }
        }
    }

    private fun setupRatingProgress(
        titleView: TextView,
        ratingView: TextView,
        progressView: ProgressBar,
        title: String?,
        value: Float?,
    ) {
        titleView.text = title.orEmpty()

        // A missing value leaves the progress colour and maximum as they were and only resets the
        // text and bar.
        if (value == null) {
            ratingView.text = "—"
            progressView.progress = 0
            return
        }

        // Values are clamped to 0..10 and the bar runs to 100, so each rating point is ten steps.
        // Example: 7.46 gives text "7.5" and progress 75; 12 is clamped to 10 and fills the bar.
        val safeValue = value.coerceIn(MIN_RATING, MAX_RATING)
        ratingView.text = formatRating(safeValue)
        progressView.max = PROGRESS_MAX
        progressView.progress = (PROGRESS_MULTIPLIER * safeValue).roundToInt()
        progressView.progressTintList = ColorStateList.valueOf(
            progressView.context.getRatingColor(safeValue)
                ?: ContextCompat.getColor(progressView.context, R.color.yellow)
        )
    }

    private fun formatRating(value: Float): String {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.1f", value)
    }

    private fun setupAdapter() {

        with(binding) {
            rvReviewContent.adapter = reviewsAdapter
            with(rvReviewContent) {
                // Item animations are turned off here, and the RecyclerView's own size is declared
                // independent of its content.
                setHasFixedSize(true)
                itemAnimator = null
                val layoutManager = LinearLayoutManager(requireContext())

                setLayoutManager(layoutManager)
                // The listener gets presenter.loadScrollDataReviews as its callback for loading
                // further reviews, and a second callback that reports whether the list is
                // scrolled.
                addOnScrollListener(
                    PaginationScrollListener(
                        layoutManager,
                        presenter::loadScrollDataReviews,
                    ) { isScrolled ->
                        // Shows the scroll-up button only while the list is scrolled away from the top
                        if (isScrolled) {
                            binding.scrollUpButton.show()
                        } else {
                            binding.scrollUpButton.hide()
                        }
                    }
                )
            }
            rvReviewContent.addItemDecoration(CollectionSpacingDecoration(binding.dpToPx(8), 5))
        }
    }

    private fun setOnSortChangeResult() {
        setFragmentResultListener("REVIEWS_SORT_PARAMS_CHANGED") { _, bundle ->
            sort = bundle.getString("selected_sort", "popularity")
            order = bundle.getString("selected_order", "desc")

            // The list jumps to the top first, then the presenter is re-initialised with the new
            // sort and order so it holds them before changeSorting is called.
            binding.rvReviewContent.scrollToPosition(0)
            presenter.init(
                hotelId = getHotelId(),
                hotelName = getHotelName(),
                hotelEntryPointType = getHotelEntryPointType(),
                sort = sort,
                order = order,
                flowId = getFlowId(),
            )
            presenter.changeSorting()
        }
    }

    private fun setupSorting(reviewModelList: List<ReviewListItem>) {
        when {
            // With at most one item there is nothing to sort, so the block is hidden and the list
            // gets 12dp top padding in its place.
            reviewModelList.size <= 1 -> {
                binding.sortingBlock.isVisible = false
                binding.rvReviewContent.updatePaddingValues(top = binding.dpToPx(12))
            }
            else -> {
                binding.sortingBlock.isVisible = true
                binding.rvReviewContent.updatePaddingValues(top = binding.dpToPx(0))
            }
        }
        binding.sortFilter.leftIcon.isVisible = true
        binding.sortFilter.leftIcon.setImageResource(R.drawable.ic_reviews_sort_dropdown_chevron)
        binding.sortFilter.nameFilter.isVisible = true
        // "visit_date" always shows the date label whatever the order; any other sort shows the
        // rating label by direction. Example: sort "popularity" with order "asc" shows the
        // ascending-rating label.
        when {
            this.sort == "visit_date" -> binding.sortFilter.nameFilter.text = getString(R.string.reviews_sort_date)
            this.order == "desc" -> binding.sortFilter.nameFilter.text =
                getString(R.string.reviews_sort_rating_descending)
            else -> binding.sortFilter.nameFilter.text = getString(R.string.reviews_sort_rating_ascending)
        }
    }

    private fun setupSortingBlockBackground() {
        binding.appBarHotelSearch.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset ->
                // The sorting block changes colour once the app bar is fully collapsed
                val color = if (layout.totalScrollRange > 0 && abs(offset) >= layout.totalScrollRange) {
                    2131099660
                } else {
                    2131099650
                }
                binding.sortingBlock.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
            }
        )
    }

    private fun onPictureReviewClick(
        position: Int,
        rating: ReviewModel?,
        list: List<ReviewGalleryItem>,
        onStartGalleryReview: (Int) -> Unit,
        filterCallback: FilterCallback
    ) {
        // Items without a preview URL are dropped first, then items without an original URL are
        // dropped from the image list; review ids are taken from the first filtered list.
        val reviewGallery = list.mapNotNull {
            it.takeIf { item -> item.preview?.url != null }
        }
        val images = reviewGallery.mapNotNull { it.original?.url }

        val ids = reviewGallery.map {
            it.reviewId
        }
        // Nothing opens when no item has a usable image, or while a viewer from an earlier tap is
        // still showing.
        if (images.isEmpty()) return
        if (isPictureOverviewShowed && pictureViewer?.dialog?.alertDialog?.isShowing == true) return
        with(presenter) {
            // The tapped review, or null for gallery taps, is handed to the presenter before the
            // viewer opens.
            setReviewModelService(rating)
        }

        pictureViewer = PictureViewerFactory.create(
            context = requireContext(),
            images = images,
            startIndex = position.coerceAtMost(images.lastIndex),
            onDiscardClick = {
                onStartGalleryReview(it)
            },
            paramsViewer = PictureViewerParams(
                hotelId = getHotelId(),
                hotelName = getHotelName().orEmpty(),
                calreRio = calreRio,
                source = run {
                    if (presenter.getAppFeature().getStateForTab(null).ticketType == "include") {
                        "flight"
                    } else {
                        "none"
                    }
                },
                hotelEntryPoint = getHotelEntryPointType(),
                touristCount = presenter.getCurrentTouristCount()
            ),
            reviewModelService = rating,
            tourId = getFlowId(),
            reviewId = ids,
            ratings = getStarsCount(),
            aiContentPositive = filterCallback
        )
        isPictureOverviewShowed = true
    }

    fun showGalleryScreen() {
        with(presenter) {
            // The presenter is prepared for the gallery before the screen is pushed.
            setGalleryReviewModelService()
        }

        val activity = requireActivity() as MainActivity
        val fragment = ReviewGalleryFragment()
        // The gallery receives the same hotel identity, stars and flow id as this screen under its
        // own keys.
        fragment.arguments = bundleOf(
            "HOTEL_NAME" to getHotelName(),
            "HOTEL_ID" to getHotelId(),
            "HOTEL_ENTRY_POINT" to getHotelEntryPointType(),
            "STARS_COUNT" to getStarsCount(),
            "FLOW_ID" to getFlowId()
        )
        activity.openFragmentWithBackStack(R.menu.menu_profile, fragment, "ReviewGalleryFragment")
    }

    private fun setSuccessAuthCompletedResult() {
        setFragmentResultListener("ON_SUCCESS_AUTH_COMPLETE") { _, _ ->
            presenter.presenterScope.launch(Dispatchers.Main) {
                openAddReview(
                    this@ReviewsFragment,
                    hotelId = getHotelId(),
                    hotelName = getHotelName(),
                    hotelEntryPoint = getHotelEntryPointType(),
                    stars = getStarsCount(),
                )
            }
        }
    }

    private fun setAddReviewCompletedResult() {
        setFragmentResultListener("ON_ADD_REVIEW_COMPLETE") { _, _ ->
            showStatus(
                requireActivity(),
                binding.root,
                getString(R.string.add_review_send_success_title),
                getString(R.string.add_review_send_success_subtitle),
                null,
                R.color.SurfaceSuccess,
                null,
            )
        }
    }

    private fun prepareTargetReviewState() {
        if (getReviewId() == null) return
        // Collapsed without animation just before the first draw, so a screen opened for one
        // review starts with the list in view rather than the header.
        binding.appBarHotelSearch.doOnPreDraw {
            binding.appBarHotelSearch.setExpanded(false, false)
        }
    }

    private fun scrollToTargetReview(reviewViewModel: ReviewViewModel) {
        if (targetReviewHandled) {
            return
        }

        val targetReviewId = getReviewId() ?: return
        // Only review data items are matched; other list items are skipped.
        val position = reviewViewModel.items.indexOfFirst { item ->
            item is ReviewDataItem && item.reviewModel.id == targetReviewId
        }
        // When the review is not in this model, e.g. on a later page, the flag stays false and the
        // next update tries again.
        if (position == -1) {
            return
        }

        // Set before scrolling so later updates, such as new pages, do not pull the list back to
        // this review.
        targetReviewHandled = true
        binding.rvReviewContent.smoothScrollToPosition(position)
    }

    companion object {
        private const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
        private const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
        private const val EXTRA_HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"
        private const val EXTRA_STARS_COUNT = "EXTRA_STARS_COUNT"
        private const val EXTRA_FLOW_ID = "EXTRA_FLOW_ID"
        private const val EXTRA_REVIEWS_COUNT = "EXTRA_REVIEWS_COUNT"
        private const val EXTRA_SALES_COUNT = "EXTRA_SALES_COUNT"
        private const val EXTRA_RATING_TEXT = "EXTRA_RATING_TEXT"
        private const val EXTRA_RATING_HINT_TEXT = "EXTRA_RATING_HINT_TEXT"
        private const val EXTRA_RATING_VALUE = "EXTRA_RATING_VALUE"
        private const val EXTRA_RATINGS = "EXTRA_RATINGS"
        private const val EXTRA_REVIEW_ID = "EXTRA_REVIEW_ID"
        private const val WIDTH_TOOLTIP = 240
        private const val EXTRA_REWARD_AMOUNT = "EXTRA_REWARD_AMOUNT"
        /**
         * Bounds for clamping category ratings; together with PROGRESS_MULTIPLIER they map 0..10
         * onto the 0..100 progress bar.
         */
        private const val MIN_RATING = 0f
        private const val MAX_RATING = 10f
        private const val PROGRESS_MAX = 100
        private const val PROGRESS_MULTIPLIER = 10

        /**
         * Public tag for callers that add or look up this fragment.
         */
        const val TAG: String = "ReviewsFragment"

        /** The rating title's tap: the rating hint balloon at the title's end. */
        @JvmStatic
        fun onRatingHintClicked(balloon: com.skydoves.balloon.Balloon, header: databinding.RatingHintBinding, view: View?) {
            balloon.showAlignEnd(header.reviewTitle)
        }
    }
}
