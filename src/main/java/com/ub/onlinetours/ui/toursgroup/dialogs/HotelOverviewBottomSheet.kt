/*
 * Shows one hotel's overview in a bottom sheet: a picture pager, the name with stars, region,
 * rating, tags, labels, review and sales counts, two alert lists and a rich-content list. The Moxy
 * presenter is built from the "HOTEL_ID" argument. onViewCreated sets up the lists and pager,
 * shows the shimmer and starts the presenter's loadInfo. The presenter then reports back through
 * onInfoLoaded, which stores the model in a field and fills every section from it. The
 * picture-click handler and initLabels read that stored model later, so it must be set before they
 * run; onDestroyView detaches all four adapters.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogHotelOverviewBinding
import com.ub.onlinetours.di.services.api.models.response.LabelModel
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.hoteloverview.adapters.AlertsAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.RichContentAdapter
import com.ub.onlinetours.ui.hoteloverview.fixNestedScrollConflict
import com.ub.onlinetours.ui.hotelsearch.adapters.HotelItemImagesAdapter
import com.ub.onlinetours.ui.orders.adapter.OrdersOffsetDecoration
import com.ub.onlinetours.ui.toursgroup.presenters.HotelOverviewBottomSheetPresenter
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.views.chip.OLTChip
import kotlinx.coroutines.launch
import moxy.presenterScope
import moxy.ktx.moxyPresenter
import timber.log.Timber

class HotelOverviewBottomSheet :
    BaseBottomSheetDialogFragment(),
    HotelOverviewDialogView {

    private var isPictureOverviewShowed = false
    /**
     * Holds the visa tooltip that is built when the visa chip is tapped, so a second tap can close
     * it and so it can be dismissed when the labels lose their visa info.
     */
    private var visaBalloon: Balloon? = null

    private val binding by viewBinding<DialogHotelOverviewBinding>()

    private val presenter: HotelOverviewBottomSheetPresenter by moxyPresenter {
        // If there are no arguments the elvis gives 0, and getInt also returns 0 when the key is
        // missing, so the presenter is then built with id 0.
        val id: Int = arguments?.getInt("HOTEL_ID") ?: 0
        HotelOverviewBottomSheetPresenter(id)
    }

    /**
     *  Adapters
     */

    private val imagesAdapter: HotelItemImagesAdapter by lazy {
        // A tap opens PictureScreen in the child fragment manager with every picture URL from the
        // stored model and the callback's argument; if no model or pictures are stored yet,
        // nothing opens.
        HotelItemImagesAdapter(
            onPictureClick = {
                isPictureOverviewShowed = true
                this.model?.pictures?.let { urls ->
                    PictureScreen(urls.toTypedArray(), it)
                        .show(this.childFragmentManager, "pictureOverview")
                }

            }
        )
    }


    /**
     * Taps in the top alerts, bottom alerts and rich content each go to handleDeeplink; each list
     * has its own adapter instance, so each keeps its own items.
     */
    private val topAlertsAdapter: AlertsAdapter by lazy {
        AlertsAdapter {
            handleDeeplink(it)
        }
    }

    private val bottomAlertsAdapter: AlertsAdapter by lazy {
        AlertsAdapter {
            handleDeeplink(it)
        }
    }

    private val richContentAdapter: RichContentAdapter by lazy {
        RichContentAdapter {
            handleDeeplink(it)
        }
    }

    /**
     *  Model
     */
    private var model: HotelOverviewViewModel? = null

    /**
     * Marking the fragment non-cancelable stops back presses and outside touches from dismissing
     * it, which leaves the close button and dismiss() as the ways out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@HotelOverviewBottomSheet.isCancelable = false
            setOnShowListener {
                val dialog = it as BottomSheetDialog
                // design_bottom_sheet is the frame that BottomSheetDialog wraps the content in;
                // the listener does nothing if that frame is not found.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->

                    val behavior = BottomSheetBehavior.from<FrameLayout>(sheet)
                    // With skipCollapsed set and the state forced to expanded, the sheet opens at
                    // full height, and a downward drag hides it instead of stopping at a half-open
                    // state.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated here by hand, and the viewBinding delegate binds to this view when
        // binding is first read.
        return inflater.inflate(R.layout.dialog_hotel_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each RecyclerView needs its own layout manager and decoration; the alert lists get
            // an offset of 2 and the rich content an offset of 3.
            bottomAlerts.layoutManager = LinearLayoutManager(requireContext())
            bottomAlerts.addItemDecoration(OrdersOffsetDecoration(top = 2))
            bottomAlerts.adapter = bottomAlertsAdapter

            topAlerts.layoutManager = LinearLayoutManager(requireContext())
            topAlerts.addItemDecoration(OrdersOffsetDecoration(top = 2))
            topAlerts.adapter = topAlertsAdapter

            richContentContainer.layoutManager = LinearLayoutManager(requireContext())
            richContentContainer.addItemDecoration(OrdersOffsetDecoration(top = 3))
            richContentContainer.adapter = richContentAdapter

            // Keeps up to two pages on each side of the current picture built in advance.
            vpToursHotelImage.offscreenPageLimit = 2
            vpToursHotelImage.adapter = imagesAdapter
            // The indicator is attached while the pager is still empty, and updateImages attaches
            // it again once pictures arrive.
            indicatorToursHotelImage.attachToPager(vpToursHotelImage)

            vpToursHotelImage.fixNestedScrollConflict()

            close.setOnClickListener {
                this@HotelOverviewBottomSheet.dismiss()
            }

            setupHandler(modalHeader)

            // The shimmer is shown through the presenter's viewState before loading starts, and it
            // stays up until onHideProgressDialog runs.
            presenter.viewState.onShowProgressDialog()
            // The load runs in presenterScope, so it is tied to the presenter's lifetime rather
            // than this view's, and errors go to the presenter's exception handler.
            presenter.presenterScope.launch(presenter.exceptionHandler.handler) {
                presenter.loadInfo()
            }
        }
    }

    override fun onDestroyView() {
        // Adapters are detached before super.onDestroyView while binding is still usable, so the
        // lists and pager stop referencing the adapters along with their views.
        with(binding) {
            richContentContainer.adapter = null
            vpToursHotelImage.adapter = null
            topAlerts.adapter = null
            bottomAlerts.adapter = null
        }
        super.onDestroyView()
    }

    override fun onShowProgressDialog() {
        // The shimmer and the scrolling content are shown in turn, never both: this one shows
        // loading and onHideProgressDialog shows content.
        binding.shimmerComtainer.isVisible = true
        binding.nsvTourOverview.isVisible = false
    }

    override fun onHideProgressDialog() {
        binding.shimmerComtainer.isVisible = false
        binding.nsvTourOverview.isVisible = true
    }

    override fun onInfoLoaded(model: HotelOverviewViewModel?)  {
        // A null model is ignored, and whatever is on screen stays as it is.
        if(model == null) return

        // Destructuring takes the model's first four components, in the order the model declares
        // them: content, top alerts, bottom alerts and tags.
        val (content, topAlerts, bottomAlerts,  tags) = model
        // The model is stored before any view is filled, because the picture click and initLabels
        // read it from this field.
        this.model = model
        try {
            with(binding) {
                updateImages(model.pictures)

                tvTourHotelName.setTextWithStars(
                    model.hotelName,
                    model.starsCount,
                    RatingPlacement.START
                )
                tvTourCountryName.text = model.region
            }
        } catch (e: Exception) {
            // If the pictures, name or region step throws, the error is logged and every later
            // section is skipped.
            Timber.tag("HotelOverviewActivity").d(e.message)
            return
        }

        val ratingValue = model.ratingValue
        try {
            //RatingValue
            with(binding) {
                // A null rating leaves tvRating unchanged. 0f shows a fixed placeholder string,
                // and any other value is shown as is, for example 4.5f shows "4.5". The tint comes
                // from Utils.getColorOfRating, with RatingNone used when that returns null.
                ratingValue?.let {
                    tvRating.text =
                        if (ratingValue == 0f) "Нет оценок" else ratingValue.toString()
                    tvRating.backgroundTintList = ColorStateList.valueOf(
                        Utils.getColorOfRating(
                            tvRating.context,
                            ratingValue
                        ) ?: R.color.RatingNone
                    )
                }


                // The tag group is hidden when tags are null or empty; otherwise it is shown and
                // filled by initChips.
                if (tags.isNullOrEmpty()) {
                    cgTags.isVisible = false
                } else {
                    cgTags.isVisible = true
                    initChips(tags)
                }

                initLabels(model.labels)

                // Missing review or sales counts are treated as 0, which picks the placeholder and
                // the no-sales branches in configureReviewInfoText.
                configureReviewInfoText(model.reviewsCount ?: 0, model.salesCount ?: 0)

                // Each of the three lists below follows the same rule: hide the view when its list
                // is null or empty, otherwise show it and hand the list to its adapter.
                bottomAlerts.let { list ->
                    if (list.isNullOrEmpty()) {
                        binding.bottomAlerts.isVisible = false
                    } else {
                        binding.bottomAlerts.isVisible = true
                        bottomAlertsAdapter.update(list)
                    }
                }

                topAlerts.let { list ->
                    if (list.isNullOrEmpty()) {
                        binding.topAlerts.isVisible = false
                    } else {
                        binding.topAlerts.isVisible = true
                        topAlertsAdapter.update(list)
                    }
                }

                content.let { list ->
                    if (list.isNullOrEmpty()) {
                        binding.richContentContainer.isVisible = false
                    } else {
                        binding.richContentContainer.isVisible = true
                        richContentAdapter.update(list)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception in this block is only logged, so the sections filled before it stay
            // filled and the ones after it stay unchanged.
            Timber.tag("HotelOverviewActivity").d(e.message)
        }


    }

    /**
     * The dot indicator is hidden when there are zero or one pictures, for example a single
     * picture hides the dots. A null list or two or more pictures shows it. Every case except an
     * empty list attaches the indicator to the pager again.
     */
    private fun updateImages(tourImages: List<Picture>?) {
        imagesAdapter.submitList(
            tourImages
        )
        with(binding) {
            if (tourImages != null && tourImages.isEmpty()) {
                indicatorToursHotelImageContainer.isVisible = false
            } else {
                if (tourImages != null && tourImages.size == 1) {
                    indicatorToursHotelImageContainer.isVisible = false
                } else {
                    indicatorToursHotelImageContainer.isVisible = true
                }
                indicatorToursHotelImage.attachToPager(vpToursHotelImage)
            }
        }
    }

    private fun initChips(tempList: List<SearchByIdResponseModel.Tag>?) {
        with(binding.cgTags) {
            // Chips are added only while the group has no children, so a repeated call does not
            // add them twice; a null list adds nothing.
            if (childCount == 0 && tempList != null) {
                for (e in tempList) {
                    addView(
                        OLTChip(binding.cgLabels.context).apply {
                            text = e.name
                        }
                    )
                }
            }
        }
    }

    private fun initLabels(tempList: List<LabelModel>?) {
        // The label group is hidden, and any visa tooltip is closed, only when the stored model
        // has no labels, no visa title and no premium data.
        if (model?.labels.isNullOrEmpty() && model?.visaInfo?.title == null && model?.premiumData == null) {
            with(binding) {
                cgLabels.isVisible = false
                visaBalloon?.dismiss()
                visaBalloon = null
            }
            return
        }
        binding.cgLabels.isVisible = true
        // Server labels are added only when the group has no children yet and the list is not
        // null; each chip is built by setLabel with its own text, colours and icon.
        if (binding.cgLabels.childCount != 0 || tempList == null) {
            //nothing
        } else {
            for (e in tempList) {
                binding.cgLabels.addView(
                    binding.cgLabels.context.setLabel(
                        text = e.text,
                        backgroundColor = e.backgroundColor,
                        textColor = e.textColor,
                        iconUrl = e.iconUrl
                    )
                )
            }
        }


        // Premium data adds a non-interactive dark chip with the premium icon, white text and a
        // transparent ripple; setEnsureMinTouchTargetSize(false) lets it stay at its 24 minimum
        // height.
        if (model?.premiumData != null) {
            binding.cgLabels.addView(
                Chip(context, null).apply {
                    text = this.text
                    isClickable = false
                    isCheckable = false
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textEndPadding = getDp(2).toFloat()
                    textStartPadding = getDp(2).toFloat()
                    isFocusable = false
                    isChecked = false
                    checkedIcon = null
                    isChipIconVisible = true
                    iconEndPadding = getDp(0).toFloat()
                    iconStartPadding = getDp(4).toFloat()
                    isCloseIconVisible = false
                    chipIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_premium)
                    text = "Премиум"
                    setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    chipIconSize = getDp(16).toFloat()
                    textSize = 12f
                    chipMinHeight = 24f
                    ensureAccessibleTouchTarget(getDp(20))
                    setEnsureMinTouchTargetSize(false)
                    elevation = 0f
                    stateListAnimator = null
                    includeFontPadding = true
                    setTextAppearance(R.style.Small)
                    chipBackgroundColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.neutral_800
                            )
                        )
                    rippleColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.TextWhite))
                }
            )
        }

        // The visa chip shows the visa title in blue and uses its close icon as a question mark at
        // the end of the chip; tapping the chip opens or closes a tooltip with the visa text.
        if (model?.visaInfo?.title != null) {
            binding.cgLabels.addView(
                Chip(context, null).apply {
                    text = model?.visaInfo?.title
                    isClickable = false
                    isCheckable = false
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    textEndPadding = getDp(0).toFloat()
                    textStartPadding = getDp(8).toFloat()
                    isFocusable = false
                    isChecked = false
                    checkedIcon = null
                    isChipIconVisible = false
                    isCloseIconVisible = true
                    closeIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_question_mark)

                    closeIconSize  = getDp(16).toFloat()

                    closeIconStartPadding = getDp(2).toFloat()
                    closeIconEndPadding = getDp(4).toFloat()

                    closeIconTint =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.TextBlue
                            )
                        )

                    setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    setTextAppearance(R.style.Small)

                    textSize = 12f
                    chipMinHeight = 24f

                    ensureAccessibleTouchTarget(getDp(20))
                    setEnsureMinTouchTargetSize(false)

                    elevation = 0f
                    stateListAnimator = null

                    chipBackgroundColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.BackgroundInfo
                            )
                        )
                    rippleColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )

                    // Trailing <br>, &nbsp; and whitespace are stripped before the HTML is parsed,
                    // and the result is trimmed. For example, "Visa on arrival<br/>&nbsp; "
                    // becomes "Visa on arrival". Text that is blank after this opens no tooltip.
                    setOnClickListener {
                        model?.visaInfo?.text?.let { htmlText ->
                            htmlText
                                .replace(Regex("(?i)(<br\\s*/?>|&nbsp;|\\s)+$"), "")
                                .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                                .toString().trim()
                                .ifBlank { null }
                                ?.let { visaText ->
                                    if (visaBalloon?.isShowing == true) {
                                        visaBalloon?.dismiss()
                                    } else {
                                        visaBalloon?.dismiss()
                                        visaBalloon = binding.cgLabels.context.setToolTip(
                                            visaText
                                        ).setMarginLeft(
                                            binding.cgLabels.context.dpToPx(2).toInt()
                                        ).setMarginRight(
                                            binding.cgLabels.context.dpToPx(2).toInt()
                                        ).setDismissWhenClicked(true)
                                            .setDismissWhenTouchOutside(true)
                                            .setDismissWhenShowAgain(true)
                                            .build()

                                        visaBalloon?.showAlign(
                                            BalloonAlign.TOP,
                                            binding.cgLabels
                                        )
                                    }
                                }
                        }
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.TextBlue))
                }
            )
        } else {
            // Without a visa title, no chip is added and any tooltip left from an earlier model is
            // closed and dropped.
            visaBalloon?.dismiss()
            visaBalloon = null
        }
    }

    private fun configureReviewInfoText(
        reviewsCount: Int,
        sales: Int
    ) {
        // A review count of 0 or less shows a fixed placeholder string. Any non-zero sales count
        // is appended after a "  ·  " separator, so 12 reviews and 0 sales show only the plural
        // for 12, while 0 reviews and 5 sales show the placeholder, the separator and the plural
        // for 5.
        val reviewsCountText =
            if (reviewsCount > 0) getPluralString(R.plurals.hotel_card_reviews, reviewsCount, reviewsCount) else "Нет отзывов"
        val spannedString = if (sales != 0) {
            val salesString = getPluralString(R.plurals.hotel_card_sales, sales, sales)
            SpannableString(reviewsCountText + "  ·  " + salesString)
        } else SpannableString(reviewsCountText)

        binding.tvReviewInfo.text = spannedString
    }
}
