/*
 * Shows a hotel summary in a bottom sheet that back press and outside taps cannot cancel. It loads
 * the hotel named by the id in its arguments through a Moxy presenter. onCreateDialog registers
 * the shared show listener, and onViewCreated wires the lists and close button before asking the
 * presenter to load. The presenter then swaps the shimmer and the content with the progress
 * callbacks and delivers the model to onInfoLoaded, which fills photos, rating, title, region,
 * tags, labels, alerts and rich content. The stored model and the single visaBalloon are state
 * shared between onInfoLoaded, initLabels and the visa chip's tap handler.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import app.compat.ColorResolver
import app.compat.DrawableResources
import app.core.IconTextView
import app.hotellist.CollectionClickListener
import app.hotellist.PhotoAdapter
import reporting.ErrorReporter
import app.text.HtmlConverter
import android.view.Gravity
import app.tracking.ViewUtils
import app.tracking.ratingColor
import app.ui.overview.AlertAdapter
import app.ui.overview.ContentAdapter
import app.ui.overview.RichContentSource
import app.viewer.PictureViewer
import com.ub.onlinetours.ui.hoteloverview.attachTouchInterceptor
import com.ub.onlinetours.utils.DpUtils
import com.skydoves.balloon.Balloon
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogHotelOverviewBinding
import com.ub.onlinetours.di.services.api.models.response.LabelModel
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.toursgroup.presenters.HotelOverviewBottomSheetPresenter
import hotels.ItemSpacingDecoration
import labels.LabelChipFactory
import logging.AppLogger
import moxy.ktx.moxyPresenter
import balloon.createBalloonBuilder

class HotelOverviewBottomSheetDialog : BaseBottomSheetFragment(), ToursGroupView {
    /**
     * Binds lazily to the view inflated in onCreateView, so it may only be touched between
     * onCreateView and onDestroyView.
     */
    private val binding: DialogHotelOverviewBinding by viewBinding(DialogHotelOverviewBinding::bind)

    /**
     * Holds at most one visa tooltip at a time: each tap that opens a balloon replaces it, and it
     * is dismissed and cleared whenever the labels end up with no visa title.
     */
    private var visaBalloon: Balloon? = null
    /**
     * The presenter receives hotelId when it is first created, so the arguments must be set before
     * the fragment first reaches the presenter.
     */
    private val presenter: HotelOverviewBottomSheetPresenter by moxyPresenter { HotelOverviewBottomSheetPresenter(hotelId) }
    /**
     * Falls back to 0 when the fragment has no arguments or the key is absent.
     */
    private val hotelId: Int
        get() = arguments?.getInt(HOTEL_ID) ?: 0
    /**
     * Last non-null model passed to onInfoLoaded; initLabels reads the premium and visa data from
     * here rather than from its parameter.
     */
    var model: HotelOverviewViewModel? = null
    var pictureViewer: PictureViewer? = null
    var isPictureOverviewShowed: Boolean = false
    /**
     * Falls back to "from_search" when the argument was not supplied.
     */
    val hotelEntryPointType: String
        get() = arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"

    /**
     * A tap on a photo forwards its position to pictureViewer; nothing happens while no viewer has
     * been assigned from outside.
     */
    private val imagesAdapter: PhotoAdapter by lazy { PhotoAdapter(object : CollectionClickListener {
        override fun onPhotoClick(position: Int) { pictureViewer?.show(position) }
    }) }
    /**
     * Top and bottom alerts use separate adapter instances so each RecyclerView keeps its own
     * list.
     */
    private val topAlertsAdapter: AlertAdapter by lazy { AlertAdapter() }
    private val bottomAlertsAdapter: AlertAdapter by lazy { AlertAdapter() }
    private val richContentAdapter: ContentAdapter by lazy { ContentAdapter(RichContentSource.OVERVIEW_BOTTOM_SHEET, null) }

    /**
     * With isCancelable false only dismiss() can close the sheet; here that is the close button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        // The listener gets both the dialog and this fragment, so the sheet can be sized and
        // expanded once the dialog is actually shown.
        dialog.setOnShowListener(DialogShowListener(dialog, this, 12))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_hotel_overview, container, false)
    }

    override fun onDestroyView() {
        // The adapters are lazy fields of the fragment and outlive its view, so they are detached
        // before the view is destroyed; the next view reattaches the same instances in
        // setupRecycler.
        binding.richContentContainer.adapter = null
        binding.vpToursHotelImage.adapter = null
        binding.topAlerts.adapter = null
        binding.bottomAlerts.adapter = null
        super.onDestroyView()
    }

    /**
     * The shimmer placeholder and the scrolling content are mutually exclusive; the presenter
     * toggles between them around loading.
     */
    override fun onShowProgressDialog() {
        binding.shimmerComtainer.visibility = View.VISIBLE
        binding.nsvTourOverview.visibility = View.GONE
    }

    override fun onHideProgressDialog() {
        binding.shimmerComtainer.visibility = View.GONE
        binding.nsvTourOverview.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists and pager get their adapters before loadInfo runs, so data that arrives early
        // has somewhere to go.
        setupRecycler()

        binding.close.setOnClickListener { dismiss() }
        setupHandler(binding.modalHeader)
        presenter.loadInfo()
    }

    private fun setupRecycler() {
        // Each list is vertical with a spacing decoration; the rich content uses a spacing value
        // of 5 rather than 4.
        binding.bottomAlerts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.bottomAlerts.addItemDecoration(ItemSpacingDecoration(4))
        binding.bottomAlerts.adapter = bottomAlertsAdapter

        binding.topAlerts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.topAlerts.addItemDecoration(ItemSpacingDecoration(4))
        binding.topAlerts.adapter = topAlertsAdapter

        binding.richContentContainer.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.richContentContainer.addItemDecoration(ItemSpacingDecoration(5))
        binding.richContentContainer.adapter = richContentAdapter

        // Keeps two pages on each side of the current photo alive in the pager.
        binding.vpToursHotelImage.offscreenPageLimit = 2
        binding.vpToursHotelImage.adapter = imagesAdapter
        binding.indicatorToursHotelImage.attachToPager(binding.vpToursHotelImage)
        binding.vpToursHotelImage.attachTouchInterceptor()
    }


    /**
     * A null model is ignored, so any content already shown stays. Every update below runs inside
     * one try: if one step throws, the exception is logged and reported, steps already done stay
     * on screen and later ones are skipped.
     */
    override fun onInfoLoaded(model: HotelOverviewViewModel?) {
        if(model==null){
            return
        }
        // The lists are read once into locals so the null-and-empty checks below can smart-cast
        // them.
        val richContent = model.content
        val topAlerts = model.topAlerts
        val bottomAlerts = model.bottomAlerts
        val tags = model.tags

        // Stored before initLabels runs, because initLabels reads this.model.
        this.model = model
        try {
            updateImages(model.pictures)
            setRating(model)
            ViewUtils.setTitleWithStars(
                binding.tvTourHotelName,
                model.hotelName,
                model.starsCount,
                Gravity.START
            )
            binding.tvTourCountryName.setText(model.region)

            // Each optional section follows the same rule: it is shown only for a non-null,
            // non-empty list and hidden otherwise.
            if (tags != null && tags.isNotEmpty()) {
                binding.cgTags.visibility = View.VISIBLE
                initChips(tags)
            } else {
                binding.cgTags.visibility = View.GONE
            }

            initLabels(model.labels)

            if (bottomAlerts != null && bottomAlerts.isNotEmpty()) {
                binding.bottomAlerts.visibility = View.VISIBLE
                bottomAlertsAdapter.setAlerts(bottomAlerts)
            } else {
                binding.bottomAlerts.visibility = View.GONE
            }

            if (topAlerts != null && topAlerts.isNotEmpty()) {
                binding.topAlerts.visibility = View.VISIBLE
                topAlertsAdapter.setAlerts(topAlerts)
            } else {
                binding.topAlerts.visibility = View.GONE
            }

            if (richContent != null && richContent.isNotEmpty()) {
                binding.richContentContainer.visibility = View.VISIBLE
                richContentAdapter.setBlocks(richContent)
            } else {
                binding.richContentContainer.visibility = View.GONE
            }
        } catch (ex: Exception) {
            AppLogger.e("HotelOverviewActivity: " + ex.message)
            ErrorReporter.report()
        }
    }

    /**
     * The labels group is hidden, and any open visa balloon closed, only when there are no labels,
     * no visa title and no premium data. For example, empty labels, a visa title and no premium
     * data still show the group, with only the visa chip. Server label chips are added only while
     * the group has no children.
     */
    private fun initLabels(list: List<LabelModel>?) {
        if ((model?.labels.isNullOrEmpty() && model?.visaInfo?.title==null) && model?.premiumData==null) {
            binding.cgLabels.visibility = View.GONE
            visaBalloon?.dismiss()
            visaBalloon = null
            return
        }

        binding.cgLabels.visibility = View.VISIBLE
        if (binding.cgLabels.childCount == 0 && list != null) {
            for (labels in list) {
                binding.cgLabels.addView(
                    LabelChipFactory.createLabelChip(
                        binding.cgLabels.context,
                        labels.text,
                        labels.backgroundColor,
                        labels.textColor,
                        labels.iconUrl
                    )
                )
            }
        }

        // Premium data adds a fixed-text chip with the premium icon, scarlet text on the premium
        // card background, and no click handling.
        if(model?.premiumData!=null){
            binding.cgLabels.addView(Chip(context, null).apply {
                text = text
                isClickable = false
                isCheckable = false
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                textEndPadding = ViewUtils.dpToPx(2).toFloat()
                textStartPadding = ViewUtils.dpToPx(2).toFloat()
                isFocusable = false
                isChecked = false
                checkedIcon = null
                isChipIconVisible = true
                iconEndPadding = ViewUtils.dpToPx(0).toFloat()
                iconStartPadding = ViewUtils.dpToPx(4).toFloat()
                isCloseIconVisible = false
                chipIcon = DrawableResources.getDrawable(context, R.drawable.ic_premium_14dp)
                text = "Премиум"
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                chipIconSize = ViewUtils.dpToPx(16).toFloat()
                textSize = 12f
                chipMinHeight = 24f
                chipCornerRadius = ViewUtils.dpToPx(20).toFloat()
                setEnsureMinTouchTargetSize(false)
                elevation = 0f
                stateListAnimator = null
                includeFontPadding = true
                setTextAppearance(R.style.TextAppearance_Typography_Small)
                chipBackgroundColor = ColorStateList.valueOf(
                    ColorResolver.getColor(
                        context,
                        R.color.cards_premium_card_background
                    )
                )
                rippleColor =
                    ColorStateList.valueOf(ColorResolver.getColor(context, R.color.cards_highlighting))
                setTextColor(ColorResolver.getColor(context, R.color.primary_scarlet))
            })
        }

        // A visa title adds a chip showing it, with a blue chevron in the close-icon slot. Tapping
        // the chip toggles a balloon with the visa details; without a title any old balloon is
        // closed.
        val visaTitle = model?.visaInfo?.title
        if (visaTitle != null) {
            binding.cgLabels.addView(Chip(context, null).apply {
                text = model?.visaInfo?.title
                isClickable = false
                isCheckable = false
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                textEndPadding = ViewUtils.dpToPx(0).toFloat()
                textStartPadding = ViewUtils.dpToPx(8).toFloat()
                isFocusable = false
                isChecked = false
                checkedIcon = null
                isChipIconVisible = false
                isCloseIconVisible = true
                closeIcon = DrawableResources.getDrawable(context, R.drawable.ic_flights_chevron_right_16dp)
                closeIconSize = ViewUtils.dpToPx(16).toFloat()
                closeIconStartPadding = ViewUtils.dpToPx(2).toFloat()
                closeIconEndPadding = ViewUtils.dpToPx(4).toFloat()
                closeIconTint = ColorStateList.valueOf(ColorResolver.getColor(context, R.color.blue))
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                setTextAppearance(R.style.TextAppearance_Typography_Small)
                textSize = 12f
                chipMinHeight = 24f
                chipCornerRadius = ViewUtils.dpToPx(20).toFloat()
                setEnsureMinTouchTargetSize(false)
                elevation = 0f
                stateListAnimator = null
                chipBackgroundColor = (ColorStateList.valueOf(ColorResolver.getColor(context, R.color.chip_sky_blue)))
                rippleColor =
                    ColorStateList.valueOf(ColorResolver.getColor(context, R.color.cards_highlighting))
                setOnClickListener {
                    // Without visa text the tap does nothing.
                    val text = model?.visaInfo?.text ?: return@setOnClickListener
                    // Drop trailing line breaks, non-breaking spaces and whitespace before parsing the HTML
                    val cleaned = text.replace(
                        "(?i)(<br\\s*/?>|&nbsp;|\\s)+$".toRegex(),
                        ""
                    )
                    // The HTML is turned into plain text. If the trimmed result is blank, no
                    // balloon is shown; for example "Visa required<br/>&nbsp; " becomes "Visa
                    // required".
                    val spanned = HtmlConverter.fromHtml(cleaned, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                    spanned.trim()
                        .takeIf { it.isNotBlank() }
                        ?.let { message ->
                            val currentBalloon = visaBalloon
                            // A second tap closes the balloon that is already shown
                            if (currentBalloon != null && currentBalloon.isShowing) {
                                currentBalloon.dismiss()
                                return@let
                            }
                            // Reaching this line means the previous balloon is not showing, but it
                            // is still dismissed before the reference is replaced.
                            currentBalloon?.dismiss()
                            val builder = createBalloonBuilder(
                                binding.cgLabels.context,
                                message,
                                Int.MIN_VALUE
                            )
                            builder.setMarginLeft(
                                DpUtils.dpToPx(binding.cgLabels.context, 2).toInt()
                            )
                            builder.setMarginRight(
                                DpUtils.dpToPx(binding.cgLabels.context, 2).toInt()
                            )
                            // The balloon closes on its own tap, on a touch outside it, or when it
                            // is shown again.
                            builder.dismissWhenClicked = true
                            builder.dismissWhenTouchOutside = true
                            builder.dismissWhenShowAgain = true
                            val shownBalloon = builder.build()
                            // Stored before showing so the next tap on the chip finds it and can
                            // close it.
                            visaBalloon = shownBalloon
                            // The balloon is aligned to the end of the labels group with no extra
                            // offset.
                            shownBalloon.showAlignEnd(binding.cgLabels, 0)
                        }
                }
                setTextColor(ColorResolver.getColor(context, R.color.blue))
            })
        } else {
            visaBalloon?.dismiss()
            visaBalloon = null
        }
    }

    private fun initChips(list: List<Tag>?) {
        // Tags are added only while the group is empty, one icon-text view per tag carrying the
        // tag name, so repeated loads do not duplicate them.
        if (binding.cgTags.childCount == 0 && list != null) {
            for (tag in list) {
                binding.cgTags.addView(IconTextView(binding.cgLabels.context).apply {
                    setText(tag.name)
                })
            }
        }
    }

    private fun setRating(model: HotelOverviewViewModel) = with(binding) {
        // The sheet's rating block is the badge and the reviews line of its layout.
        val titleView = tvRating
        val subtitleView = tvReviewInfo

        // The decision uses the value truncated to Int. A rating of 0.7 truncates to 0 and shows a
        // dash on gray. A rating of 4.6 truncates to 4, so the badge shows "4.6" tinted by
        // ratingColor.
        val rating = model.ratingValue?.toInt() ?: 0
        if (rating <= 0) {
            titleView.text = "—"
            titleView.backgroundTintList = ColorStateList.valueOf(
                ColorResolver.getColor(titleView.context, R.color.gray_80_opaque)
            )
        } else {
            titleView.text = model.ratingValue.toString()
            titleView.backgroundTintList = ColorStateList.valueOf(
                titleView.context.ratingColor(model.ratingValue) ?: R.color.gray_80_opaque
            )
        }
        // With zero or missing reviews a placeholder string is shown instead of the plural form.
        // Both plurals come from the application context's resources, not the fragment's.
        val reviewsCount = model.reviewsCount ?: 0
        val reviewsText = if (reviewsCount <= 0) {
            getString(R.string.hotel_overview_reviews_plug)
        } else {
            AppComponentRegistry.appComponent.context.resources
                .getQuantityString(R.plurals.hotel_overview_reviews, reviewsCount, reviewsCount)
        }
        // Sales appear only when the count is positive. With 12 reviews and 3 sales the line reads
        // the reviews plural, then " · ", then the sales plural; with 0 sales it is the reviews
        // text alone.
        val salesText = model.salesCount?.let { count ->
            if (count > 0) {
                AppComponentRegistry.appComponent.context.resources
                    .getQuantityString(R.plurals.hotel_overview_sales, count, count)
            } else {
                ""
            }
        } ?: ""
        subtitleView.text = buildString {
            append(reviewsText)
            if (salesText.isNotEmpty()) append(" · ").append(salesText)
        }
    }

    /**
     * The page indicator is hidden for an empty list or a single photo and shown for two or more.
     * A null list reaches the outer else, and since its size is not 1 the indicator is made
     * visible. Except for an empty list, the indicator is reattached to the pager after each
     * submit.
     */
    fun updateImages(images: List<String>?) {
        imagesAdapter.submitList(images)
        if (images?.isEmpty() == true) {
            binding.indicatorToursHotelImageContainer.visibility = View.GONE
        } else {
            if (images?.size == 1) {
                binding.indicatorToursHotelImageContainer.visibility = View.GONE
            } else {
                binding.indicatorToursHotelImageContainer.visibility = View.VISIBLE
            }
            binding.indicatorToursHotelImage.attachToPager(binding.vpToursHotelImage)
        }
    }

    /**
     * This sheet shows no favorites counter, so the callback is left empty.
     */
    override fun updateFavoritesCounter(count: Int) {}

    /**
     * Reassigning layoutParams makes the sheet container apply the match-parent height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        const val TAG = "HotelOverviewBottomSheet"
        /**
         * Argument keys read by the hotelId and hotelEntryPointType getters.
         */
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"

        /** What the shared show listener runs for this sheet (type 12). */
        @JvmStatic
        fun onShowSetupBehavior(dialog: Dialog, sheet: HotelOverviewBottomSheetDialog, di: DialogInterface) {
            // The sheet container is found by the Material bottom-sheet id; if it is absent,
            // nothing is changed.
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                sheet.setupFullHeight(bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet opens fully expanded, and with skipCollapsed set it never rests in the
                // collapsed state.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
            }
        }
    }
}
