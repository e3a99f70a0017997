/*
 * Shows one hotel's overview screen. It reads the hotel id, name, entry point, collection and
 * region ids and an optional serialized offer from the arguments, and builds a Moxy presenter from
 * them. The fragment then renders whatever the presenter pushes back through the HotelOverviewView
 * callbacks. onResume asks the presenter to load contacts and info. onInfoLoaded fills the photos,
 * name, visa hint, tags, labels, premium banner, alerts, rich content and review cards, while
 * onCalreRioLoaded fills the bottom price button. The last view model received is kept in `model`,
 * and share, search, reviews and tours navigation read it from there.
 */
package com.ub.onlinetours.ui.hoteloverview

import androidx.fragment.app.setFragmentResultListener
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.utils.common.showAuthDialog
import com.ub.onlinetours.utils.common.authResultKey
import app.ui.overview.AlertAdapter
import app.ui.overview.ContentAdapter
import app.ui.overview.RichContentSource
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ActivityTourOverviewBinding
import com.ub.onlinetours.databinding.ItemPremiumButtonBinding
import com.ub.onlinetours.di.services.api.models.response.LabelModel
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.reviews.ReviewsFragment
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.webview.PremiumWebViewFragment
import hotels.ItemSpacingDecoration
import com.ub.onlinetours.views.dialog.CommonDialog
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.vibrate
import com.skydoves.balloon.Balloon
import labels.LabelChipFactory
import app.hotellist.CollectionClickListener
import app.hotellist.PhotoAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import navigation.openAddReview
import notifications.showNotification
import notifications.showSnackbar
import reviews2.ReviewsAdapter
import search.showSearchParams
import timber.log.Timber
import app.tracking.SpacingItemDecoration
import com.ub.onlinetours.utils.RatingPlacement
import app.tracking.AppUtils
import offers.priceText
import com.ub.onlinetours.utils.setTextWithStars
import viewutils.applyInsets
import app.core.IconTextView

class HotelOverviewFragment : BaseFragment(), HotelOverviewView,
    View.OnClickListener {

    /**
     * moxyPresenter creates the presenter once per presenter store, reading the arguments at that
     * moment, so the arguments must already be set. Every factory in the companion sets them
     * before returning the fragment.
     */
    val presenter by moxyPresenter {
        HotelOverviewPresenter(
            getHotelId(),
            getHotelName(),
            getHotelEntryPointType(),
            getCollectionIds(),
            getCountryId(),
            getRegionId(),
            getDepartureId()
        )
    }

    /**
     * Yields 0 when arguments are missing. A bundle without the key also gives 0, because
     * Bundle.getInt defaults to 0.
     */
    private fun getHotelId(): Int = arguments?.getInt(EXTRA_HOTEL_ID) ?: 0

    private fun getHotelName(): String? = arguments?.getString(EXTRA_HOTEL_NAME)

    /** The hotel's id, name and entry point as the content tiles' listener reads them. */
    @get:JvmName("hotelIdArg") val hotelId: Int get() = getHotelId()
    @get:JvmName("hotelNameArg") val hotelName: String? get() = getHotelName()
    @get:JvmName("hotelEntryPointArg") val hotelEntryPointType: String? get() = getHotelEntryPointType()

    /**
     * Never returns null despite its type: a missing key, a null value or missing arguments all
     * fall back to "from_search".
     */
    fun getHotelEntryPointType(): String? {
        return arguments?.getString(HOTEL_ENTRY_POINT_TYPE)
            ?: "from_search"
    }

    /**
     * Holds the JSON written by newInstanceWithCalreRio, or null when another factory built the
     * fragment. It is passed to presenter.loadInfo on every onResume.
     */
    private fun getCalreRioString(): String? = arguments?.getString(EXTRA_TICKET_OFFER)

    private val binding by viewBinding(ActivityTourOverviewBinding::bind)

    /**
     * These three drawables are loaded in onAttach, so they are null before the fragment is
     * attached. shareIcon goes into the toolbar's right icon in onViewCreated, and the two heart
     * icons are swapped by updateFavoriteIcon.
     */
    var shareIcon: Drawable? = null
    var favoriteOn: Drawable? = null
    var favoriteOff: Drawable? = null

    /**
     * Keeps the snackbar currently shown so that showSnackBarNotification can dismiss it before
     * showing a new one, and so onDestroyView can dismiss it.
     */
    private var favoritesSnackbar: Snackbar? = null
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Stays null until the first onInfoLoaded or onCalreRioLoaded with a non-null value. All
     * readers use safe calls or return early when it is null.
     */
    var model: HotelOverviewViewModel? = null

    /**
     * A tap on a review card passes that card's reviewId to presenter.openReviews, which leads
     * back to onShowReviews with the same id.
     */
    private val reviewCardAdapter by lazy { ReviewsAdapter { reviewId -> presenter.openReviews(reviewId) } }

    /**
     * Spacing values are converted from dp to pixels. The lazy single instance lets
     * setupReviewCardRecycler add it once and lets onDestroyView remove exactly this decoration.
     */
    private val reviewDecoration by lazy {
        SpacingItemDecoration(
            DpUtils.dpToPx(binding, 16),
            DpUtils.dpToPx(binding, 12),
            DpUtils.dpToPx(binding, 16)
        )
    }

    /**
     * Set by openAddReviewDialog when sign-in is started from the review button. It is read and
     * cleared by the ON_SUCCESS_AUTH_COMPLETE listener, so only sign-ins started that way open the
     * review form.
     */
    private var isAuthInvokeFromReview = false

    /**
     * Every photo position opens the same gallery. The presenter then calls onShowGallery with the
     * hotel id and flow id.
     */
    private val imagesAdapter: PhotoAdapter by lazy {
        PhotoAdapter(object : CollectionClickListener {
            override fun onPhotoClick(position: Int) = presenter.openGallery()
        })
    }

    /**
     * Kept as one instance so the remove-then-add in setupReviewCardRecycler never stacks
     * duplicates and onDestroyView can remove it.
     */
    private val reviewCardScrollListener by lazy { getReviewCardOnScrollListener() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shareIcon = ContextCompat.getDrawable(context, R.drawable.ic_share)
        favoriteOn = ContextCompat.getDrawable(context, R.drawable.ic_heart_on)
        favoriteOff = ContextCompat.getDrawable(context, R.drawable.ic_heart_off)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate binds ActivityTourOverviewBinding to this inflated root, so
        // binding is usable only between onViewCreated and onDestroyView.
        return inflater.inflate(R.layout.activity_tour_overview, container, false)
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(binding.root)

        with(binding) {
            toolbar.textBlock.setOnClickListener(this@HotelOverviewFragment)

            toolbar.back.setOnClickListener(this@HotelOverviewFragment)

            (toolbar.rightIcon as ImageView).apply {
                setOnClickListener(this@HotelOverviewFragment)
                this.setImageDrawable(shareIcon)
            }
        }

        // Fills the toolbar title and subtitle only when a hotel name is known from the arguments
        // or the model. Here it normally relies on the argument name.
        configActionBar()

        setupReviewCardRecycler()

        // The alert and rich-content adapters are lazy fields of the fragment, so they outlive a
        // recreated view and are reattached here. onDestroyView detaches them again.
        with(binding.bottomAlerts) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(4))
            adapter = bottomAlertsAdapter
        }

        with(binding.topAlerts) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(4))
            adapter = topAlertsAdapter
        }

        with(binding.richContentContainer) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(5))
            adapter = richContentAdapter
        }

        // Keeps two pages bound on each side of the current photo so swiping does not wait for
        // image loading.
        binding.vpToursHotelImage.apply {
            offscreenPageLimit = 2
            adapter = imagesAdapter
        }
        binding.indicatorToursHotelImage.attachToPager(binding.vpToursHotelImage)
        binding.vpToursHotelImage.attachTouchInterceptor()

        // Reports each selected photo index to the presenter.
        binding.vpToursHotelImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageChanged(position)
            }
        })

        // The click vibrates on every tap, whether or not the user is signed in. For a signed-in
        // user, the current presenter.hotelIsFavorite decides between removing and adding.
        binding.ivAddFavorite.setOnClickListener {
            binding.ivAddFavorite.context.vibrate()
            if (presenter.userAuthorized()) {
                if (presenter.hotelIsFavorite) {
                    presenter.removeFromFavorite()
                } else {
                    presenter.addToFavorite()
                }
            } else {
                // The favorite state is not changed here. The result key authResultKey() is also
                // listened to in setOnSuccessAuthCompleteListener, which calls
                // addToFavorite(true).
                requireActivity().showAuthDialog(resultKey = authResultKey())
            }
        }

        // These four listeners are registered on every view creation. Registering a fragment
        // result listener again with the same key replaces the earlier one rather than adding a
        // second.
        setOnSearchChangeListener()
        setOnAddReviewCompleteListener()
        setOnSuccessAuthCompleteListener()
        setOnBackPressedListener()
    }


    /**
     * Runs on every return to this screen, including after the tours list, gallery or reviews are
     * closed. Contacts, the toolbar, info with the stored offer JSON, and state are therefore
     * refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadContacts()
        configActionBar()
        presenter.loadInfo(getCalreRioString())
        presenter.updateState()
    }

    private fun setOnSearchChangeListener() {
        // The search params dialog opened from the toolbar text block posts this key. After
        // notifying the presenter, the listener opens the tours list for this hotel.
        setFragmentResultListener("SEARCH_PARAMS_CHANGE") { _, _ ->
            presenter.onSearchChange()

            // For example, a ticketType of "include" gives "flight", while any other value or a
            // null model gives "none". The price passed on is null when there is no model or
            // offer.
            val flyModel = if (model?.ticketType == "include") "flight" else "none"

            (requireActivity() as MainActivity).openFragmentWithBackStack(
                fragment = ToursListFragment.newInstance(
                    flyModel,
                    getHotelId(),
                    getHotelName() ?: "",
                    model?.calreRio?.price,
                    getHotelEntryPointType(),
                    null
                ),
                tag = "ToursListFragment"
            )
        }
    }

    private fun setOnAddReviewCompleteListener() {
        // Posted when the review form finishes. It shows a success notification anchored to the
        // screen's root view.
        setFragmentResultListener("ON_ADD_REVIEW_COMPLETE") { _, _ ->
            showNotification(
                requireActivity(),
                binding.root,
                getString(R.string.review_dialog_success_title),
                getString(R.string.review_dialog_success_sub_title),
                null,
                R.color.success,
                null,
            )
        }
    }

    private fun setOnSuccessAuthCompleteListener() {
        // This key is passed to showAuthDialog only by the favorite button, so a successful
        // sign-in from there adds the hotel to favorites.
        setFragmentResultListener(authResultKey()) { _, _ ->
            presenter.addToFavorite(true)
        }

        // Sign-ins started elsewhere also reach this key, but they do nothing unless the review
        // button set isAuthInvokeFromReview.
        setFragmentResultListener("ON_SUCCESS_AUTH_COMPLETE") { _, _ ->
            if (isAuthInvokeFromReview) {
                isAuthInvokeFromReview = false
                presenter.updateState()
                // The review form is opened through presenterScope on the main dispatcher, after
                // updateState, with the stars count of the model current at that time.
                presenter.presenterScope.launch(Dispatchers.Main) {
                    openAddReviewDialog(model?.starsCount)
                }
            }
        }
    }

    private fun setOnBackPressedListener() {
        // Passing true enables the callback at once. Because it is tied to viewLifecycleOwner, the
        // dispatcher drops it when the view is destroyed, and a system back press behaves like the
        // toolbar back button.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leaveOverviewScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
    }

    private fun getReviewCardOnScrollListener(): RecyclerView.OnScrollListener =
        ReviewCardScrollListener(this)

    /**
     * Handles the three toolbar targets registered in onViewCreated. Other views have their own
     * lambda listeners.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                leaveOverviewScreen()
            }
            R.id.right_icon -> {

                presenter.sendEventClickShareHotel()

                // With no model or no share link the text is empty, and shareText returns without
                // opening the chooser. The analytics event is still sent.
                shareText(model?.shareLink ?: "")
            }
            R.id.text_block -> {
                // The result of the dialog shown below comes back through the SEARCH_PARAMS_CHANGE
                // listener.
                val newAppliedCriteria = (requireActivity() as MainActivity)
                    .getNewAppliedCriteria(false, false)
                // Uses the same "include" rule as the tours list's flight flag. Any other ticket
                // type, or a null model, searches hotels only.
                val typeSearch = if (model?.ticketType == "include") {
                    TypeSearch.TOUR_WITH_DESTINATION
                } else {
                    TypeSearch.HOTEL_WITH_DESTINATION
                }
                showSearchParams(
                    newAppliedCriteria,
                    typeSearch,
                    SearchDialogType.HOTEL_SCREEN,
                    getHotelEntryPointType(),
                    getHotelId(),
                    getHotelName()
                )
            }
        }
    }

    /**
     * The result is set on the parent fragment manager before popping. This lets the screen
     * underneath receive the hotel id and the final favorite state and update its own mark.
     */
    fun leaveOverviewScreen() {
        parentFragmentManager.setFragmentResult(
            OVERVIEW_CLOSE,
            bundleOf(
                EXTRA_HOTEL_ID to getHotelId(),
                EXTRA_FAVORITE_STATE to presenter.hotelIsFavorite
            )
        )
        parentFragmentManager.popBackStack()
    }

    /**
     * A signed-out user always sees the empty heart, whatever hotelIsFavorite holds.
     */
    override fun updateFavoriteIcon() {
        if (presenter.userAuthorized()) {
            if (presenter.hotelIsFavorite) {
                binding.ivAddFavorite.setImageDrawable(favoriteOn)
            } else {
                binding.ivAddFavorite.setImageDrawable(favoriteOff)
            }
        } else {
            binding.ivAddFavorite.setImageDrawable(favoriteOff)
        }
    }

    /**
     * Subscription success and error notifications share this style. Neither passes an anchor
     * view.
     */
    override fun successSubscribe(title: String, description: String) {
        showNotification(requireActivity(), null, title, description, null, R.color.snackbar_background, null)
    }

    override fun setErrorNotification(title: String, description: String) {
        showNotification(requireActivity(), null, title, description, null, R.color.snackbar_background, null)
    }

    /**
     * Only offers a continue button. Both dialogs use the "CommonDialog" tag on the parent
     * fragment manager.
     */
    override fun showErrorNotFoundDialog(title: String, description: String) {
        CommonDialog.newInstance(
            title = title,
            message = description,
            cancelText = getString(R.string.btn_available_continue),
        ).show(parentFragmentManager, "CommonDialog")
    }

    override fun showNetworkErrorDialog() {
        CommonDialog.newInstance(
            title = getString(R.string.network_error_title),
            message = getString(R.string.network_error_description),
            cancelText = getString(R.string.btn_available_continue),
        ).show(parentFragmentManager, "CommonDialog")
    }

    override fun openProfileScreen() {
        (requireActivity() as? MainActivity)?.openProfileTabRoot()
    }

    /**
     * Any earlier favorites snackbar is dismissed first, so at most one is visible. A null
     * resource id becomes a null text rather than a resource lookup.
     */
    override fun showSnackBarNotification(
        title: Int?,
        description: Int?,
        textAction: Int?,
        textStateButton: Int?,
        textDescriptionAction: Int?,
        onClickButton: () -> Unit,
    ) {
        favoritesSnackbar?.dismiss()
        favoritesSnackbar = showSnackbar(
            requireActivity(),
            binding.root,
            description?.let { getString(it) },
            textAction?.let { getString(it) },
            title?.let { getString(it) },
            textStateButton?.let { getString(it) },
            textDescriptionAction?.let { getString(it) },
            R.color.snackbar_background,
            onClickButton
        )
    }

    override fun onInfoLoaded(info: HotelOverviewViewModel?) {
        // A null result is ignored and leaves the previous model and views untouched.
        info ?: return

        model = info

        // This call sits outside the try block, so its exceptions are not caught here. Inside the
        // block, the first exception stops every later section, leaving them as they were, and
        // only its message is logged.
        setupReviews(info)

        try {

            updateImages(info.pictures)

            binding.tvTourHotelName.setTextWithStars(info.hotelName, info.starsCount, RatingPlacement.START)

            configActionBar()

            binding.tvHotelId.text = info.hotelId.toString()

            val visaInfoModel = info.visaInfo
            // The shield is shown only when the visa info has a title. Its hint text is read from
            // the captured info at tap time, and a tap with no text does nothing.
            if (visaInfoModel?.title != null) {
                binding.visaShield.visibility = View.VISIBLE
                binding.titleVisa.text = visaInfoModel.title

                binding.visaShield.setOnClickListener {
                    val text = info.visaInfo?.text ?: return@setOnClickListener
                    val balloon = visaBalloon
                    // A second tap on the shield closes the hint.
                    if (balloon != null && balloon.isShowing) {
                        balloon.dismiss()
                        return@setOnClickListener
                    }
                    // A balloon reaching this line is either null or not showing, so it is
                    // replaced by a new one built with the photo pager's current width.
                    balloon?.dismiss()
                    val newBalloon = Balloon.Builder(binding.visaShield.context)
                        .setText(text)
                        .setTextColorResource(R.color.TextPrimary)
                        .setTextSize(12F)
                        .setWidth(binding.vpToursHotelImage.width)
                        .setMarginLeft(8)
                        .setMarginRight(8)
                        .setDismissWhenTouchOutside(true)
                        .setDismissWhenClicked(true)
                        .build()
                    visaBalloon = newBalloon
                    newBalloon.showAlignBottom(binding.llShieldAnchor, (-12).getDp(), 12)
                }

            } else {
                // Hiding the shield also drops any earlier balloon, so a hint from an older load
                // cannot reappear.
                binding.visaShield.visibility = View.GONE
                visaBalloon?.dismiss()
                visaBalloon = null
            }

            val tags = info.tags
            // initChips adds chips only while the group is empty, so after the first non-empty
            // list, later loads change only the group's visibility. The same holds for labels in
            // initLabels.
            if (tags?.isNotEmpty() == true) {
                binding.cgTags.visibility = View.VISIBLE
                initChips(tags)
            } else {
                binding.cgTags.visibility = View.GONE
            }

            val labels = info.labels
            if (labels?.isNotEmpty() == true) {
                binding.cgLabels.visibility = View.VISIBLE
                initLabels(labels)
            } else {
                binding.cgLabels.visibility = View.GONE
            }

            configurePremiumBlock(info)

            // Each of these sections follows the same pattern: a null or empty list hides the
            // view, and otherwise the list is handed to its adapter.
            val alertsBottom = info.bottomAlerts
            if (alertsBottom?.isNotEmpty() == true) {
                binding.bottomAlerts.visibility = View.VISIBLE
                bottomAlertsAdapter.setAlerts(alertsBottom)
            } else {
                binding.bottomAlerts.visibility = View.GONE
            }

            val richContent = info.content

            val alertsTop = info.topAlerts
            if (alertsTop?.isNotEmpty() == true) {
                binding.topAlerts.visibility = View.VISIBLE
                topAlertsAdapter.setAlerts(alertsTop)
            } else {
                binding.topAlerts.visibility = View.GONE
            }

            if (richContent?.isNotEmpty() == true) {
                binding.richContentContainer.visibility = View.VISIBLE
                richContentAdapter.setBlocks(richContent)
            } else {
                binding.richContentContainer.visibility = View.GONE
            }

        } catch (e: Exception) {
            Timber.tag("HotelOverviewActivity").e(e.message)
        }
    }

    override fun onCalreRioLoaded(info: HotelOverviewViewModel?) {
        info ?: return

        // This also overwrites model, so whichever of onInfoLoaded and onCalreRioLoaded runs
        // last decides what share, search and reviews read.
        model = info

        setupBottomButton(info)
    }

    /**
     * Both branches show the price panel and hide its shimmer, undoing onShowBottomPanelProgress.
     */
    private fun setupBottomButton(info: HotelOverviewViewModel?) {
        with(binding) {

            // The listener captures this call's info. onBottomButtonClick also returns when
            // calreRio is null, which guards the click even without the disabled state.
            btnBuyTour.setOnClickListener {
                info ?: return@setOnClickListener
                onBottomButtonClick(info)
            }

            if (info?.calreRio != null) {
                panelPriceButton.visibility = View.VISIBLE
                shimmerPriceButton.root.visibility = View.GONE

                // The displayed price text depends on the tourist count the presenter holds at
                // this moment.
                val currentTouristCount = presenter.getCurrentTouristCount()
                tvBuyHotelCost.text = info.calreRio?.priceText(currentTouristCount)

                btnBuyTour.isEnabled = true

                // The miles line is hidden when the discounted price is null or 0. Otherwise it
                // shows the plural text for milesDiscount: a count of 3 selects the plural form
                // for 3 and inserts 3.
                if (info.calreRio?.priceWithMilesDiscount == null
                    || info.calreRio?.priceWithMilesDiscount == 0
                ) {
                    tvBuyHotelFrozenMiles.visibility = View.GONE
                } else {
                    // Throws UninitializedPropertyAccessException when AppComponentRegistry.appComponent is unset instead of
                    // returning a blank text.
                    tvBuyHotelFrozenMiles.text = info.calreRio?.milesDiscount?.let { count ->
                        val appComponent = AppComponentRegistry.appComponent
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property appComponent has not been initialized"
                            )
                        appComponent.context.resources
                            .getQuantityString(R.plurals.return_miles, count, count)
                    }
                    tvBuyHotelFrozenMiles.visibility = View.VISIBLE
                }
            } else {
                // Without an offer the button stays visible but disabled, and the cost view shows
                // a fixed text.
                panelPriceButton.visibility = View.VISIBLE
                shimmerPriceButton.root.visibility = View.GONE
                btnBuyTour.isEnabled = false
                tvBuyHotelFrozenMiles.visibility = View.GONE
                tvBuyHotelCost.text = "Туры не найдены"
            }
        }
    }

    /**
     * Sends the analytics event before navigating. Unlike the search listener, the tours list gets
     * the model's hotel name instead of the argument name.
     */
    private fun onBottomButtonClick(info: HotelOverviewViewModel) {
        info.calreRio ?: return

        presenter.sendEventClickByButtonSelectTour(hotelName = info.hotelName)

        (requireActivity() as MainActivity).openFragmentWithBackStack(
            fragment = ToursListFragment.newInstance(
                if (info.ticketType == "include") "flight" else "none",
                getHotelId(),
                info.hotelName,
                info.calreRio?.price,
                getHotelEntryPointType(),
                null
            ),
            tag = "ToursListFragment"
        )
    }

    /**
     * Bundle keys are written as literals here. The share link falls back to an empty string and
     * the hotel name may be null when no model has arrived yet.
     */
    override fun onShowGallery(hotelId: Int, flowId: String) {
        val activity = requireActivity() as MainActivity
        val hotelName = model?.hotelName
        val hotelEntryPointType = getHotelEntryPointType()
        val shareLink = model?.shareLink ?: ""

        val fragment = HotelGalleryFragment()
        val bundle = Bundle()
        bundle.putInt("EXTRA_HOTEL_ID", hotelId)
        bundle.putString("EXTRA_HOTEL_NAME", hotelName)
        bundle.putString("EXTRA_HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
        bundle.putString("EXTRA_FLOW_ID", flowId)
        bundle.putString("EXTRA_SHARE_LINK", shareLink)
        fragment.arguments = bundle

        activity.openFragmentWithBackStack(fragment = fragment, tag = "HotelGalleryFragment")
    }

    override fun onShowReviews(flowId: String, reviewId: Int?) {
        // Without a loaded model nothing opens.
        val info = model ?: return
        val activity = requireActivity() as MainActivity
        val hotelId = getHotelId()
        val hotelEntryPointType = getHotelEntryPointType()

        val fragment = ReviewsFragment()
        val bundle = Bundle()
        bundle.putInt("EXTRA_HOTEL_ID", hotelId)
        bundle.putString("EXTRA_HOTEL_NAME", info.hotelName)
        bundle.putString("EXTRA_HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
        bundle.putString("EXTRA_FLOW_ID", flowId)
        // Optional numeric and parcelable fields are put only when non-null, so the reviews screen
        // can tell a missing value from one that was sent. The rating text and hint are always
        // put, possibly as null.
        info.reviewsCount?.let { bundle.putInt("EXTRA_REVIEWS_COUNT", it) }
        info.ratingValue?.let { bundle.putFloat("EXTRA_RATING_VALUE", it) }
        info.ratings?.let { bundle.putParcelable("EXTRA_RATINGS", it) }
        info.salesCount?.let { bundle.putInt("EXTRA_SALES_COUNT", it) }
        bundle.putString("EXTRA_RATING_TEXT", info.ratingText)
        info.rewardAmount?.let { bundle.putInt("EXTRA_REWARD_AMOUNT", it) }
        info.starsCount?.let { bundle.putInt("EXTRA_STARS_COUNT", it) }
        // The review id is added only when a specific card was tapped.
        if (reviewId != null) {
            bundle.putInt("EXTRA_REVIEW_ID", reviewId)
        }
        bundle.putString("EXTRA_RATING_HINT_TEXT", info.ratingHintText)
        fragment.arguments = bundle

        activity.openFragmentWithBackStack(fragment = fragment, tag = "ReviewsFragment")
    }

    /**
     * While loading, the shimmer replaces the scroll content. The share icon becomes INVISIBLE
     * rather than GONE, so the toolbar layout does not shift.
     */
    override fun onShowProgressDialog() {
        super.onShowProgressDialog()

        binding.shimmerComtainer.visibility = View.VISIBLE
        binding.nsvTourOverview.visibility = View.GONE
        binding.toolbar.rightIcon.visibility = View.INVISIBLE

    }

    /**
     * Shows the price shimmer until setupBottomButton hides it again.
     */
    override fun onShowBottomPanelProgress() {
        binding.shimmerPriceButton.root.visibility = View.VISIBLE
        binding.panelPriceButton.visibility = View.GONE
    }

    override fun onHideProgressDialog() {
        super.onHideProgressDialog()

        binding.shimmerComtainer.visibility = View.GONE
        binding.nsvTourOverview.visibility = View.VISIBLE
        binding.toolbar.rightIcon.visibility = View.VISIBLE
    }

    override fun updateFavoritesCounter(count: Int) {
        (requireActivity() as MainActivity).updateFavoriteCounter(count)
    }

    /**
     * Card width depends on the recycler's measured width. Posting the population defers it until
     * after layout, when the width is known.
     */
    private fun setupReviews(item: HotelOverviewViewModel) {
        setRating(item)

        with(binding.recyclerReview) {
            visibility = if (item.reviews.isEmpty()) View.GONE else View.VISIBLE
            post {
                populateReviewCards(this, item)
            }
        }
    }

    private fun setupReviewCardRecycler() {
        with(binding.recyclerReview) {
            adapter = reviewCardAdapter
            // With no item animator, the full-list refresh in populateReviewCards does not
            // animate.
            itemAnimator = null

            // The count check keeps the shared decoration from being added twice to the same
            // recycler.
            if (itemDecorationCount == 0) {
                addItemDecoration(reviewDecoration)
            }

            removeOnScrollListener(reviewCardScrollListener)
            addOnScrollListener(reviewCardScrollListener)
        }
    }

    /**
     * Worked example: if the recycler is 1080 pixels wide with no padding, and dp(16) gives 48 and
     * dp(60) gives 180, a single review is 1080 - 96 = 984 wide. Several reviews are 1080 - 180 =
     * 900 wide each, leaving the next card's edge visible.
     */
    private fun populateReviewCards(recycler: RecyclerView, item: HotelOverviewViewModel) {

        val availableWidth = recycler.width -
                recycler.paddingStart -
                recycler.paddingEnd
        val sideOffset = binding.dp(16)
        val cardWidth = availableWidth -
                (if (item.reviews.size == 1) sideOffset * 2 else binding.dp(NEXT_CARD_VISIBLE_WIDTH_DP))

        reviewCardAdapter.itemWidth = cardWidth
        // The whole list is replaced and redrawn on every load.
        reviewCardAdapter.items.clear()
        reviewCardAdapter.items.addAll(item.reviews)
        reviewCardAdapter.notifyDataSetChanged()
    }

    private fun setRating(item: HotelOverviewViewModel) = with(binding) {
        // toInt truncates toward zero, so a null rating or one below 1 (for example 0.7) shows a
        // dash on gray. A rating of 4.6 shows "4.6", tinted by AppUtils.ratingColor, or gray when
        // that returns null.
        if ((item.ratingValue ?: 0f).toInt() <= 0) {
            tvRating.text = "—"
            tvRating.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(tvRating.context, R.color.cool_gray_200)
            )
        } else {
            tvRating.text = item.ratingValue.toString()
            tvRating.backgroundTintList = ColorStateList.valueOf(
                AppUtils.ratingColor(tvRating.context, item.ratingValue)
                    ?: ContextCompat.getColor(tvRating.context, R.color.cool_gray_200)
            )
        }

        val reviewsCount = item.reviewsCount ?: 0
        // With no reviews, the button opens the review form and the arrow hides. The header gets
        // no listener in this branch, so it keeps any it had.
        if (reviewsCount <= 0) {
            btnReviews.setText(R.string.tour_overview_write_first_review)
            arrowIcon.visibility = View.GONE
            btnReviews.setOnClickListener {
                openAddReviewDialog(item.starsCount)
            }
        } else {
            btnReviews.setText(R.string.tour_overview_write_review)

            arrowIcon.visibility = View.VISIBLE

            reviewsHeader.setOnClickListener {
                presenter.openReviews()
            }

            btnReviews.setOnClickListener {
                presenter.openReviews()
            }
        }

        // For example, 5 reviews and a sales count of 12 give the reviews plural, " · ", then the
        // tickets plural. A null or zero sales count leaves only the reviews text.
        val reviewsText = if (reviewsCount <= 0) {
            getString(R.string.hotel_without_reviews)
        } else {
            val appComponent = AppComponentRegistry.appComponent
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property appComponent has not been initialized"
                )
            appComponent.context.resources.getQuantityString(
                R.plurals.reviews,
                reviewsCount,
                reviewsCount
            )
        }

        val touristsText = item.salesCount?.let { tickets ->
            if (tickets > 0) {
                val appComponent = AppComponentRegistry.appComponent
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property appComponent has not been initialized"
                    )
                appComponent.context.resources.getQuantityString(
                    R.plurals.reviews_tickets,
                    tickets,
                    tickets
                )
            } else ""
        } ?: ""

        tvReviewInfo.text = buildString {
            append(reviewsText)
            if (touristsText.isNotEmpty()) {
                append(" · ")
                append(touristsText)
            }
        }

        tvRatingText.text = item.ratingText
    }

    /**
     * Bundle.getInt yields 0 for an absent key, so country and region are null only when there are
     * no arguments. Departure checks containsKey first and yields null whenever the key is absent.
     */
    private fun getCountryId() = arguments?.getInt(COUNTRY_ID)
    private fun getRegionId() = arguments?.getInt(REGION_ID)
    private fun getDepartureId() =
        if (arguments != null && requireArguments().containsKey(DEPARTURE_ID)) {
            requireArguments().getInt(
                DEPARTURE_ID
            )
        } else {
            null
        }

    private fun getCollectionIds() = arguments?.getString(COLLECTION_IDS)

    /**
     * The toolbar is filled only when a hotel name is known and the activity returns criteria. The
     * subtitle joins criteria entries 1, 3 and 2 with a middle dot, so the list needs at least
     * four entries.
     */
    private fun configActionBar() {
        if (!model?.hotelName.isNullOrEmpty() || !getHotelName().isNullOrEmpty()) {
            (requireActivity() as MainActivity).getNewAppliedCriteria(false, true)?.let {
                binding.toolbar.title.text =
                    binding.toolbar.title.context.getString(R.string.flexible_flight_dates)

                binding.toolbar.subtitle.text =
                    it[1].value + " \u00B7 " + it[3].value + " \u00B7 " + it[2].value
            }
        }
    }

    private fun initChips(tags: List<Tag>?) {
        if (binding.cgTags.childCount == 0 && tags != null) {
            for (tag in tags) {
                val chip = IconTextView(binding.cgLabels.context)
                chip.setText(tag.name)
                binding.cgTags.addView(chip)
            }
        }
    }

    /**
     * Signed in means the preference service holds a non-empty token.
     */
    private fun openAddReviewDialog(starsCount: Int?) {

        val isAuthorize = presenter.getPreferenceService().getToken().isNullOrEmpty().not()
        if (isAuthorize) {
            openAddReview(
                this,
                getHotelId(),
                getHotelName(),
                getHotelEntryPointType(),
                starsCount
            )
        } else {
            requireActivity().showAuthDialog()
            // The review form opens once the sign-in succeeds (setOnSuccessAuthCompleteListener).
            isAuthInvokeFromReview = true
        }
    }

    private fun initLabels(labels: List<LabelModel>?) {
        // Each label becomes a chip built from its text, colors and icon URL, added in list order.
        if (binding.cgLabels.childCount == 0 && labels != null) {
            for (label in labels) {
                val chip = LabelChipFactory.createLabelChip(
                    binding.cgLabels.context,
                    label.text,
                    label.backgroundColor,
                    label.textColor,
                    label.iconUrl
                )
                binding.cgLabels.addView(chip)
            }
        }
    }

    private fun shareText(textToSend: String) {
        // An empty text starts nothing.
        if (textToSend.isEmpty()) return
        // Формируем данные для отправки
        val send = Intent()
        send.action = Intent.ACTION_SEND
        send.putExtra(Intent.EXTRA_TEXT, textToSend)
        send.type = "text/plain"
        // Создаём системное диалоговое окно с предложением выбрать,
        // куда отправить данные
        val shareIntent = Intent.createChooser(send, null)
        startActivity(shareIntent)
    }

    /**
     * The indicator is hidden for zero or one image and shown for null or two or more. It is
     * re-attached to the pager in every case except an empty list.
     */
    fun updateImages(images: List<String>?) {
        imagesAdapter.submitList(images)
        if (images != null && images.isEmpty()) {
            binding.indicatorToursHotelImageContainer.visibility = View.GONE
        } else {
            if (images != null && images.size == 1) {
                binding.indicatorToursHotelImageContainer.visibility = View.GONE
            } else {
                binding.indicatorToursHotelImageContainer.visibility = View.VISIBLE
            }
            binding.indicatorToursHotelImage.attachToPager(binding.vpToursHotelImage)
        }
    }

    /**
     * The web view receives its URL and title under the "url" and "title" keys.
     */
    private fun openPremiumWebView(url: String, title: String) {
        val activity = requireActivity() as MainActivity
        val fragment = PremiumWebViewFragment()
        fragment.arguments = bundleOf("url" to url, "title" to title)
        activity.openFragmentWithBackStack(fragment = fragment, tag = "PremiumWebViewFragment")
    }

    /**
     * Both alert adapters live as long as the fragment. onViewCreated attaches them to each new
     * view, and onDestroyView detaches them.
     */
    private val topAlertsAdapter by lazy { AlertAdapter() }

    private val bottomAlertsAdapter by lazy { AlertAdapter() }

    /**
     * Besides rendering blocks, this adapter caches map views in mapViews, which onDestroy
     * destroys.
     */
    private val richContentAdapter by lazy {
        ContentAdapter(
            RichContentSource.OVERVIEW_SCREEN,
            RichContentClickListener(this),
        )
    }

    /**
     * The visa hint currently built, kept so a second tap can dismiss it and a load without visa
     * info can drop it.
     */
    private var visaBalloon: Balloon? = null

    override fun onDestroyView() {
        // The adapters and the decoration are fragment fields that outlive this view, so they are
        // detached here before super, while binding is still accessible.
        with(binding) {
            richContentContainer.adapter = null
            vpToursHotelImage.adapter = null
            topAlerts.adapter = null
            bottomAlerts.adapter = null
            recyclerReview.adapter = null
            recyclerReview.removeItemDecoration(reviewDecoration)
        }
        favoritesSnackbar?.dismiss()
        binding.recyclerReview.removeOnScrollListener(reviewCardScrollListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Map views are destroyed with the fragment rather than the view, and the cache is cleared
        // so none is destroyed twice.
        val mapViewCache = richContentAdapter.mapViews
        for (mapView in mapViewCache) {
            mapView.onDestroy()
        }
        mapViewCache.clear()
        super.onDestroy()
    }

    private fun configurePremiumBlock(info: HotelOverviewViewModel) {
        val data = info.premiumData
        // Without premium data the banner is hidden and nothing else is touched.
        if (data == null) {
            binding.banner.visibility = View.GONE
            return
        }

        with(binding) {

            bannerImage.load(data.image)

            bannerTitle.visibility = if (data.title.isNullOrBlank()) View.GONE else View.VISIBLE
            bannerTitle.text = data.title

            bannerSubtitle.visibility = if (data.text.isNullOrBlank()) View.GONE else View.VISIBLE
            bannerSubtitle.text = data.text

            // Buttons are rebuilt from scratch on each load, so repeated loads never stack old
            // buttons.
            buttonsContainer.removeAllViews()

            data.buttons.forEachIndexed { index, buttonData ->
                val buttonBinding = ItemPremiumButtonBinding.inflate(
                    layoutInflater,
                    buttonsContainer,
                    false
                )

                val btnTitle = buttonBinding.buttonTitle
                btnTitle.visibility = if (buttonData.title.isNullOrBlank()) View.GONE else View.VISIBLE
                btnTitle.text = buttonData.title

                buttonBinding.buttonIcon.apply {
                    visibility = if (buttonData.icon.isNullOrBlank()) View.GONE else View.VISIBLE

                    if (!buttonData.icon.isNullOrBlank()) {
                        load(buttonData.icon)
                    }
                }

                buttonBinding.root.setOnClickListener {
                    openPremiumWebView(buttonData.targetUrl, buttonData.title.orEmpty())
                }

                // Equal weights split the row: three buttons each take a third. Every button after
                // the first gets a 12 dp start margin.
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                if (index > 0) {
                    params.marginStart = 12.dpToPx()
                }

                buttonsContainer.addView(buttonBinding.root, params)
            }
        }

        binding.banner.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Width, in dp, of the next review card left visible when there are several cards, as used
         * by populateReviewCards.
         */
        const val NEXT_CARD_VISIBLE_WIDTH_DP = 60

        const val TAG = "HotelOverviewFragment"

        /**
         * The result key and bundle keys that leaveOverviewScreen sends to the previous screen.
         */
        const val OVERVIEW_CLOSE = "OVERVIEW_CLOSE"
        const val EXTRA_FAVORITE_STATE = "EXTRA_FAVORITE_STATE"
        const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
        private const val COUNTRY_ID = "COUNTRY_ID"
        private const val REGION_ID = "REGION_ID"
        private const val DEPARTURE_ID = "DEPARTURE_ID"
        private const val COLLECTION_IDS = "COLLECTION_IDS"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
        private const val EXTRA_TICKET_OFFER = "EXTRA_TICKET_OFFER"

        /**
         * Name and collection ids default to an empty string, but a passed null is stored as null.
         * The optional ints are put only when non-null, which is what makes getDepartureId return
         * null.
         */
        @JvmStatic
        fun newInstanceByHotelId(
            hotelId: Int,
            hotelEntryPointType: String,
            hotelName: String? = "",
            collectionIds: String? = "",
            countryId: Int? = null,
            regionId: Int? = null,
            departureId: Int? = null,
        ): HotelOverviewFragment {
            val fragment = HotelOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_HOTEL_ID", hotelId)
            bundle.putString("EXTRA_HOTEL_NAME", hotelName)
            bundle.putString("COLLECTION_IDS", collectionIds)
            bundle.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            countryId?.let { bundle.putInt("COUNTRY_ID", it) }
            regionId?.let { bundle.putInt("REGION_ID", it) }
            departureId?.let { bundle.putInt("DEPARTURE_ID", it) }
            fragment.arguments = bundle
            return fragment
        }

        /** The hotel page opened from a link: the entry point is the screen it came from. */
        @JvmStatic
        fun newInstance(hotelId: Int, fromScreen: String, hotelName: String? = ""): HotelOverviewFragment =
            newInstanceByHotelId(hotelId, fromScreen, hotelName)

        /**
         * The offer is serialized with Moshi's reflective Kotlin adapter into a string argument,
         * which later goes to presenter.loadInfo. Country, region, departure and collection ids
         * are not set by this factory.
         */
        @JvmStatic
        fun newInstanceWithCalreRio(calreRio: CalreRio?, hotelId: Int, hotelName: String, hotelEntryPointType: String): HotelOverviewFragment {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val calreRioAdapter = moshi.adapter(CalreRio::class.java)
            val calreRioJson = calreRioAdapter.toJson(calreRio)
            val hotelDetailsFragment = HotelOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_HOTEL_ID", hotelId)
            bundle.putString("EXTRA_HOTEL_NAME", hotelName)
            bundle.putString("EXTRA_TICKET_OFFER", calreRioJson)
            bundle.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            hotelDetailsFragment.arguments = bundle
            return hotelDetailsFragment
        }
    }
}
