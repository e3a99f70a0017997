/*
 * Builds the full-screen picture overlay. It inflates an overlay layout, opens an ImageViewer over
 * the image URLs loaded with Glide, and wires the counter, close button, review card and price
 * panel onto it. Listeners are created before the viewer and presenter exist, so shared
 * Ref.ObjectRef holders carry the viewer, the presenter and its Ui, and each lambda reads them
 * only when it runs. A non-empty flowId creates a PictureOverviewPresenter attached to a
 * PictureOverviewUi, and both close paths detach it. The review card opens
 * ReviewOverviewBottomDialog, and a fragment result from MainActivity reloads the images.
 */
package com.ub.onlinetours.utils.picture

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelgallery.presenters.PictureOverviewPresenter
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.imageviewer.ImageViewer
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json

/**
 * Старт показа картинок в оверлее.
 *
 * [flowId] — если передан, диалог подключается к OfferStore для этого id:
 * внутренний [PictureOverviewPresenter] становится подписчиком его потока.
 *
 * - При пустом `flowId` презентер не создаётся, прайс-панель скрыта.
 * - Вызывать из main thread.
 */
fun startPicturesOverview(
    context: Context,
    images: List<String>,
    startPosition: Int,
    onPictureViewerListener: OnPictureViewerListener,
    model: PictureOverviewModel? = null,
    reviewModel: ReviewModel? = null,
    flowId: String? = null,
    onSelectToursFromPhotoScreen: () -> Unit = {}
): ImageViewer {
    // The FrameLayout is the overlay root passed to setOverlayView. The layout is inflated and
    // attached to it, so every view lookup below resolves inside the overlay.
    val rootView = FrameLayout(context)
    val containerView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_loupe_viewer, rootView, true)

    // заполняется сразу после создания вьюера
    val pictureViewerDialog = Ref.ObjectRef<ImageViewer>()

    //нажатие на крест
    val closeButton = containerView.findViewById<ImageView>(R.id.iv_photo_overlay_back_button)
    val counter = containerView.findViewById<TextView>(R.id.tv_photo_overlay_counter)

    //билетная панель и ее составные
    val calreRioPanel = containerView.findViewById<View>(R.id.fl_button_container)
    val buyButton = containerView.findViewById<OLTButton>(R.id.btn_buy_tour)
    val tvBuyHotelCost = containerView.findViewById<TextView>(R.id.tv_buy_hotel_cost)
    val tvBuyHotelFrozenMiles = containerView.findViewById<TextView>(R.id.tv_buy_hotel_frozen_miles)
    val shimmer = containerView.findViewById<View>(R.id.shimmer_price_button)
    val priceButtonContainer = containerView.findViewById<View>(R.id.price_button_container)
    val pricePanel = containerView.findViewById<View>(R.id.ll_buy_hotel)
    val panelPriceButton = containerView.findViewById<View>(R.id.panel_price_button)

    // секция отзывов
    val reviewContainer = containerView.findViewById<View>(R.id.reviews_container)
    val tvReviewerName = containerView.findViewById<TextView>(R.id.reviewAuthorName)
    val tvReviewText = containerView.findViewById<TextView>(R.id.textView27)
    val tvReviewRating = containerView.findViewById<TextView>(R.id.tv_rating2)

    // The counter is 1-based: startPosition 0 with 5 images gives arguments 1 and 5, and the image
    // change listener recomputes it the same way.
    counter.text = Utils.getString(
        R.string.snap_picture_position_from,
        startPosition + 1, images.size
    )

    // These holders start empty and are filled further down. The dismiss listener reads
    // offerPresenter only at dismiss time, so a presenter assigned after show is still detached.
    val offerPresenter = Ref.ObjectRef<PictureOverviewPresenter?>()
    val ui = Ref.ObjectRef<PictureOverviewPresenter.Ui?>()

    pictureViewerDialog.element = ImageViewer.Builder(context, images) { imageView, image ->
        Glide.with(imageView).load(image).into(imageView)
    }
        .setStartPosition(startPosition)
        .hideStatusBar(false)
        .setOverlayView(rootView)
        .setImageChangeListener { mPosition ->
            counter.text = Utils.getString(
                R.string.snap_picture_position_from,
                mPosition + 1, images.size
            )
            onPictureViewerListener.onImageChanged(mPosition)
        }
        .setDismissListener {
            onPictureViewerListener.onDismiss()
            // The holder stays null when flowId was empty, so detach is skipped.
            offerPresenter.element?.detach()
        }
        .show()

    if (reviewModel == null) {
        reviewContainer!!.isVisible = false
    } else {
        reviewContainer!!.isVisible = true
        tvReviewerName.text = reviewModel.author
        // The review HTML is parsed and flattened to plain text, and a null review becomes an
        // empty string.
        tvReviewText.text = Html.fromHtml(
            reviewModel.review ?: "",
            Html.FROM_HTML_MODE_LEGACY
        ).toString()

        tvReviewRating.text = reviewModel.rating
        // The tint comes from the rating colour and falls back to RatingNone when getColorOfRating
        // returns null.
        tvReviewRating.backgroundTintList = ColorStateList.valueOf(
            Utils.getColorOfRating(tvReviewRating.context, reviewModel.fRating)
                ?: ContextCompat.getColor(tvReviewRating.context, R.color.RatingNone)
        )

        reviewContainer.setOnClickListener {
            if (model == null) {
                return@setOnClickListener
            }
            val hotelId = model?.hotelId
            val hotelName = model?.hotelName
            val hotelEntryPointType = model?.hotelEntryPointType!!
            val transportType = model!!.transportType
            // A click does nothing without a hotel id or with an empty name. A null name passes
            // this check and is sent as an empty string.
            if (hotelId == null || hotelName?.isEmpty() == true) {
                return@setOnClickListener
            }

            val activity = context as? FragmentActivity
            val json = Json { ignoreUnknownKeys = true }
            // The review and the offer travel as JSON strings in the dialog arguments. With no
            // calreRio, the ticket offer extra is an empty string.
            val reviewModelJson = json.encodeToString(ReviewModel.serializer(), reviewModel)
            val calreRio = model.calreRio
            val calreRioJson = if (calreRio == null) {
                ""
            } else {
                json.encodeToString(CalreRio.serializer(), calreRio)
            }

            //Показываем обзор отзыва, если не открыто окно добавления отзыва
            val addDialog = activity?.supportFragmentManager
                ?.findFragmentByTag("AddReviewBottomDialog")
            // The overview dialog opens when the add-review dialog is absent or not currently
            // added.
            if (addDialog == null || !addDialog.isAdded) {
                val dialog = ReviewOverviewBottomDialog()
                dialog.arguments = Bundle().apply {
                    putInt("EXTRA_HOTEL_ID", hotelId)
                    putString("EXTRA_HOTEL_NAME", hotelName ?: "")
                    putString("EXTRA_REVIEW_MODEL", reviewModelJson)
                    putString("EXTRA_HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
                    putString("EXTRA_TRANSPORT_TYPE", transportType)
                    putString("EXTRA_TICKET_OFFER", calreRioJson)
                    putInt("EXTRA_TOURISTS_COUNT", model.touristCount)
                }
                dialog.show(activity!!.supportFragmentManager, "ReviewOverviewBottomDialog")
            }
        }
    }

    // Отступы под системные панели (статус бар, нав бар)
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top padding keeps the overlay below the status bar, and bottom padding keeps the price
        // panel above the navigation bar, each with an extra 4.dp. The insets are returned
        // unchanged.
        view.updatePadding(top = systemBarInsets.top + 4.dp)
        panelPriceButton!!.updatePadding(bottom = systemBarInsets.bottom + 4.dp)
        insets
    }

    // ui is set before attach, so the buy button in PictureOverviewUi can reach onSelectTours
    // through the same holder.
    if (!flowId.isNullOrEmpty()) {
        offerPresenter.element = PictureOverviewPresenter(flowId)
        val overviewUi = PictureOverviewUi(
            model = model,
            shimmer = shimmer,
            priceButtonContainer = priceButtonContainer,
            buyButton = buyButton,
            pricePanel = pricePanel,
            calreRioPanel = calreRioPanel,
            tvBuyHotelCost = tvBuyHotelCost,
            tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles,
            ui = ui,
            onSelectToursFromPhotoScreen = onSelectToursFromPhotoScreen,
            onPictureViewerListener = onPictureViewerListener,
            offerPresenter = offerPresenter,
            pictureViewerDialog = pictureViewerDialog,
            context = context
        )
        ui.element = overviewUi
        offerPresenter.element!!.attach(overviewUi)
    }

    // ищем активити за контекстом
    var baseContext: Context = context
    // The loop unwraps ContextWrapper layers until it finds an Activity, for example a themed
    // wrapper around the activity. An application context ends the loop with activity still null.
    var activity: Activity? = null
    while (baseContext is ContextWrapper) {
        if (baseContext is Activity) {
            activity = baseContext
            break
        }
        baseContext = baseContext.baseContext
    }
    val mainActivity = activity as? MainActivity
    if (mainActivity != null) {
        // The listener is registered with mainActivity as its lifecycle owner. When the result
        // arrives, the viewer reloads the same image list.
        mainActivity.supportFragmentManager.setFragmentResultListener(
            "ON_DISSMISS_REVIEW_OVERVIEW",
            mainActivity
        ) { _, _ ->
            pictureViewerDialog.element.updateImages(images)
        }
    }

    // The price panel shows only when a flow is present, matching the presenter creation above.
    panelPriceButton.isVisible = !flowId.isNullOrEmpty()

    // Close mirrors the dismiss listener: it notifies the listener, detaches the presenter, then
    // closes the viewer.
    closeButton.setOnClickListener {
        onPictureViewerListener.onDismiss()
        offerPresenter.element?.detach()
        pictureViewerDialog.element.close()
    }

    // The viewer is returned only after show and all wiring, so callers get one already on screen.
    return pictureViewerDialog.element
}
