/*
 * Feeds a RecyclerView of booking-screen blocks, reading every item from currentListProvider at
 * call time rather than keeping a copy, so whoever changes that list must notify this adapter.
 * getItemViewType returns each item's itemType, and onCreateViewHolder maps codes 1 to 6 to the
 * preview, customer, tourists, included-services, excluded-services and payment-settings holders;
 * any other code gets a placeholder. Creating a holder inflates a layout, looks up its required
 * child views in a fixed order and throws NullPointerException naming the first id it cannot find.
 * onBindViewHolder picks the branch from the holder's runtime class and casts the item at that
 * position to the matching data class. Constructor callbacks are wired into holders and nested
 * adapters so user actions flow back out, while the payment holder keeps its own position and
 * isFirstLaunch state that binding both reads and changes.
 */
package com.ub.onlinetours.ui.booking.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ub.onlinetours.utils.isNotNullAndNotZero
import com.ub.onlinetours.utils.isNullOrZero
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ub.onlinetours.utils.DpUtils as L
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader.InputStreamFactory
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockOrderDetailsRoomBinding
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.databinding.RvExcludeServiceBinding
import com.ub.onlinetours.databinding.RvFilterTypeUnknownBinding
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse.PaymentVariant
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse.PaymentDescription
import com.ub.onlinetours.ui.booking.adapters.viewholders.CustomerBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.ExcludeServicesBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.ExcludeServicesBlockViewHolder.DividerDecoration
import com.ub.onlinetours.ui.booking.adapters.viewholders.IncludeServicesBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.NoneBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.PaymentSettingBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.TourPreviewBlockViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.TouristsBlockViewHolder
import com.ub.onlinetours.ui.booking.interfaces.BookingCustomerListener
import com.ub.onlinetours.ui.booking.interfaces.BookingPaymentListener
import com.ub.onlinetours.ui.booking.interfaces.BookingScreenItemType
import com.ub.onlinetours.ui.booking.interfaces.CurrentListProvider
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData
import com.ub.onlinetours.ui.booking.models.BookingViewModel.IncludeServicesData
import com.ub.onlinetours.ui.booking.models.BookingViewModel.PaySettingsData
import com.ub.onlinetours.ui.booking.models.BookingViewModel.PreviewInfoItem
import com.ub.onlinetours.ui.booking.models.BookingViewModel.RegistrationData
import com.ub.onlinetours.ui.booking.models.BookingViewModel.TouristsData
import com.ub.onlinetours.ui.booking.models.PaymentPartsViewModel
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.orderdetail.adapter.alert.OrderDetailsAlertAdapter
import com.ub.onlinetours.ui.touristsdata.dialog.PartialPaymentDialog
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.views.inputs.InputText
import androidx.viewbinding.ViewBindings as Preconditions
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import okio.Options

/**
 * customerListener and paymentListener are handed to the customer and payment holders when they
 * are created. The five lambdas are called from clicks or switches inside blocks, with the data
 * bound at that moment. currentListProvider is the only source of items, for the count, the view
 * types and every bind.
 */
class TouristsDetailsRvAdapter(
    private val customerListener: BookingCustomerListener,
    private val paymentListener: BookingPaymentListener,
    private val currentListProvider: CurrentListProvider,
    private val onClickIconInfo: (IncludeServicesData) -> Unit,
    private val onClickItemPreviewInfo: (PreviewInfoItem) -> Unit,
    private val onClickCardTourists: (TouristsData, String, Int) -> Unit,
    private val onSwitchExcludeService: (Boolean, ExcludeServicesRvModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Calls currentListProvider.getList() on every access, so position must be valid for the list
     * as it is now; an index outside it throws from list indexing.
     */
    fun getItem(position: Int): BookingScreenItemType {
        return currentListProvider.getList()[position]
    }

    /**
     * The returned code selects the holder in onCreateViewHolder, and onBindViewHolder later casts
     * the item to the class tied to that holder, so an item's itemType and its class must agree or
     * the cast throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).itemType

    /**
     * Read from the provider on each call, so the count follows the list at once; the adapter
     * stores no size of its own.
     */
    override fun getItemCount(): Int {
        return currentListProvider.getList().size
    }

    /**
     * Each numbered branch follows the same pattern: inflate with attachToRoot false so
     * RecyclerView can attach the view itself, check the required ids, build a binding from the
     * views found, then wrap it in the holder for that block type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Code 3 builds the tourists block holder from item_tourist_details_tourists_block.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tourist_details_tourists_block, parent, false)
                // Id of the first required view that is missing in the layout
                var missingId = R.id.caption_adults
                // Before each lookup missingId is set to the id being tried, and ?: return@run
                // leaves the block at the first null, so the throw after the block reports exactly
                // that id. When all lookups succeed, return exits onCreateViewHolder itself, so
                // the throw is never reached.
                run {
                    // This result is only tested for presence; the view is not passed to the
                    // binding, yet its absence still aborts creation.
                    Preconditions.findChildViewById(view, R.id.caption_adults) as TextView? ?: return@run
                    missingId = R.id.caption_child
                    val captionChild =
                        Preconditions.findChildViewById(view, R.id.caption_child) as TextView? ?: return@run
                    missingId = R.id.ll_tourists_data_root
                    Preconditions.findChildViewById(view, R.id.ll_tourists_data_root) as ConstraintLayout?
                        ?: return@run
                    missingId = R.id.rv_adult_tourist_list
                    val rvAdultTouristList =
                        Preconditions.findChildViewById(view, R.id.rv_adult_tourist_list) as RecyclerView?
                            ?: return@run
                    missingId = R.id.rv_child_tourist_list
                    val rvChildTouristList =
                        Preconditions.findChildViewById(view, R.id.rv_child_tourist_list) as RecyclerView?
                            ?: return@run
                    missingId = R.id.title_adults
                    Preconditions.findChildViewById(view, R.id.title_adults) as TextView? ?: return@run
                    missingId = R.id.title_child
                    val titleChild =
                        Preconditions.findChildViewById(view, R.id.title_child) as TextView? ?: return@run
                    missingId = R.id.tv_tourists_data_subtitle
                    Preconditions.findChildViewById(view, R.id.tv_tourists_data_subtitle) as TextView?
                        ?: return@run
                    missingId = R.id.tv_tourists_data_title
                    Preconditions.findChildViewById(view, R.id.tv_tourists_data_title) as TextView?
                        ?: return@run
                    return TouristsBlockViewHolder(
                        ItemFlightBinding(
                            view as FrameLayout,
                            captionChild,
                            rvAdultTouristList,
                            rvChildTouristList,
                            titleChild,
                            7
                        )
                    )
                }
                // Reached only after a lookup came back null; getResourceName turns the stored id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Code 2 builds the customer block, whose binding gets the four InputText fields found
            // below.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tourist_details_customer_block, parent, false)
                // Id of the first required view that is missing in the layout
                var missingId = R.id.et_tourists_data_email_field
                // Same lookup pattern as the tourists branch: missingId advances before each
                // findChildViewById, and the first null leaves the run block.
                run {
                    val emailField =
                        Preconditions.findChildViewById(view, R.id.et_tourists_data_email_field) as InputText?
                            ?: return@run
                    missingId = R.id.et_tourists_data_name_field
                    val nameField =
                        Preconditions.findChildViewById(view, R.id.et_tourists_data_name_field) as InputText?
                            ?: return@run
                    missingId = R.id.et_tourists_data_phone_field
                    val phoneField =
                        Preconditions.findChildViewById(view, R.id.et_tourists_data_phone_field) as InputText?
                            ?: return@run
                    missingId = R.id.et_tourists_data_surname_field
                    val surnameField =
                        Preconditions.findChildViewById(view, R.id.et_tourists_data_surname_field) as InputText?
                            ?: return@run
                    missingId = R.id.tv_tourists
                    // tv_tourists and tv_tourists_data_top_info are checked for presence only and
                    // are not part of the binding.
                    Preconditions.findChildViewById(view, R.id.tv_tourists) as TextView? ?: return@run
                    missingId = R.id.tv_tourists_data_top_info
                    Preconditions.findChildViewById(view, R.id.tv_tourists_data_top_info) as TextView?
                        ?: return@run
                    // The holder also gets customerListener, so its field listeners can report
                    // edits outside the adapter.
                    return CustomerBlockViewHolder(
                        ItemFlightBinding(
                            view as ConstraintLayout,
                            emailField,
                            nameField,
                            phoneField,
                            surnameField,
                            6
                        ),
                        customerListener
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Codes 4 and 5 go to helper methods, because those holders also need nested adapters
            // and callbacks wired up at creation.
            4 -> onCreateNewIncludeServicesCardHolder(
                parent
            )
            5 -> onCreateNewExcludeServicesCardHolder(
                parent
            )
            // Code 1 builds the tour preview block; of its five required views, alert_recycler,
            // description and tour_name go into the binding.
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tourist_details_tour_preview_info, parent, false)
                // Id of the first required view that is missing in the layout
                var missingId = R.id.alert_recycler
                run {
                    val alertRecycler =
                        Preconditions.findChildViewById(view, R.id.alert_recycler) as RecyclerView? ?: return@run
                    missingId = R.id.arrow
                    // arrow and constraintLayout12 are presence checks only; creation fails
                    // without them even though the binding ignores them.
                    Preconditions.findChildViewById(view, R.id.arrow) as ImageView? ?: return@run
                    missingId = R.id.constraintLayout12
                    Preconditions.findChildViewById(view, R.id.constraintLayout12) as ConstraintLayout?
                        ?: return@run
                    missingId = R.id.description
                    val description =
                        Preconditions.findChildViewById(view, R.id.description) as TextView? ?: return@run
                    missingId = R.id.tour_name
                    val tourName =
                        Preconditions.findChildViewById(view, R.id.tour_name) as TextView? ?: return@run
                    return TourPreviewBlockViewHolder(
                        BlockOrderDetailsRoomBinding(view as ConstraintLayout, alertRecycler, description, tourName)
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Code 6 builds the payment settings block, the longest check: nineteen ids are looked
            // up in order and seventeen views are passed to RvExcludeServiceBinding.
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tourist_details_payment_settings_block, parent, false)
                // Id of the first required view that is missing in the layout
                var missingId = R.id.background_miles
                run {
                    val backgroundMiles =
                        Preconditions.findChildViewById(view, R.id.background_miles) as ImageView? ?: return@run
                    missingId = R.id.banner_miles
                    val bannerMiles =
                        Preconditions.findChildViewById(view, R.id.banner_miles) as ConstraintLayout? ?: return@run
                    missingId = R.id.close
                    val close = Preconditions.findChildViewById(view, R.id.close) as ImageView? ?: return@run
                    missingId = R.id.collapse_block
                    val collapseBlock =
                        Preconditions.findChildViewById(view, R.id.collapse_block) as LinearLayout? ?: return@run
                    missingId = R.id.divider10
                    // The three dividers, linearLayout20, ll_bonus_miles_container, price and
                    // tv_payment_partial_sum_hint are only checked for presence and are dropped
                    // afterwards.
                    Preconditions.findChildViewById(view, R.id.divider10) as View? ?: return@run
                    missingId = R.id.divider11
                    Preconditions.findChildViewById(view, R.id.divider11) as View? ?: return@run
                    missingId = R.id.divider9
                    Preconditions.findChildViewById(view, R.id.divider9) as View? ?: return@run
                    missingId = R.id.linearLayout20
                    Preconditions.findChildViewById(view, R.id.linearLayout20) as LinearLayout? ?: return@run
                    missingId = R.id.ll_bonus_miles_container
                    Preconditions.findChildViewById(view, R.id.ll_bonus_miles_container) as ConstraintLayout?
                        ?: return@run
                    missingId = R.id.ll_payment_variants_container
                    val llPaymentVariantsContainer =
                        Preconditions.findChildViewById(view, R.id.ll_payment_variants_container) as LinearLayout?
                            ?: return@run
                    missingId = R.id.miles_title
                    val milesTitle =
                        Preconditions.findChildViewById(view, R.id.miles_title) as TextView? ?: return@run
                    missingId = R.id.price
                    Preconditions.findChildViewById(view, R.id.price) as TextView? ?: return@run
                    missingId = R.id.price_arrow
                    val priceArrow =
                        Preconditions.findChildViewById(view, R.id.price_arrow) as ImageView? ?: return@run
                    missingId = R.id.prices_tur
                    val pricesTur =
                        Preconditions.findChildViewById(view, R.id.prices_tur) as TextView? ?: return@run
                    missingId = R.id.promo_code_success
                    val promoCodeSuccess =
                        Preconditions.findChildViewById(view, R.id.promo_code_success) as CardView? ?: return@run
                    missingId = R.id.rv_payment_info
                    val rvPaymentInfo =
                        Preconditions.findChildViewById(view, R.id.rv_payment_info) as RecyclerView? ?: return@run
                    missingId = R.id.rv_payment_variants
                    val rvPaymentVariants =
                        Preconditions.findChildViewById(view, R.id.rv_payment_variants) as RecyclerView?
                            ?: return@run
                    missingId = R.id.subtext
                    val subtext = Preconditions.findChildViewById(view, R.id.subtext) as TextView? ?: return@run
                    missingId = R.id.tab_layout
                    val tabLayout =
                        Preconditions.findChildViewById(view, R.id.tab_layout) as TabLayout? ?: return@run
                    missingId = R.id.text_promo
                    val textPromo =
                        Preconditions.findChildViewById(view, R.id.text_promo) as TextView? ?: return@run
                    missingId = R.id.title
                    val title = Preconditions.findChildViewById(view, R.id.title) as TextView? ?: return@run
                    missingId = R.id.tv_payment_partial_sum_hint
                    Preconditions.findChildViewById(view, R.id.tv_payment_partial_sum_hint) as TextView?
                        ?: return@run
                    missingId = R.id.tv_payment_partial_sum_value
                    val tvPaymentPartialSumValue =
                        Preconditions.findChildViewById(view, R.id.tv_payment_partial_sum_value) as TextView?
                            ?: return@run
                    // paymentListener is passed along with the binding so the payment holder can
                    // report choices back out.
                    return PaymentSettingBlockViewHolder(
                        RvExcludeServiceBinding(
                            view as LinearLayout,
                            backgroundMiles,
                            bannerMiles,
                            close,
                            collapseBlock,
                            llPaymentVariantsContainer,
                            milesTitle,
                            priceArrow,
                            pricesTur,
                            promoCodeSuccess,
                            rvPaymentInfo,
                            rvPaymentVariants,
                            subtext,
                            tabLayout,
                            textPromo,
                            title,
                            tvPaymentPartialSumValue
                        ), paymentListener
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> NoneBlockViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_rich_content_block_none, parent, false)
            )
        }
    }

    /**
     * Builds the excluded-services holder: checks the list and title views, then attaches an
     * initially empty ExcludeServicesAdapter that onBindViewHolder fills later through
     * holder.adapter.
     */
    private fun onCreateNewExcludeServicesCardHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tourist_details_exclude_service_block, parent, false)
        // Id of the first required view that is missing in the layout
        var missingId = R.id.rv_excluded_services_list
        run {
            val rvExcludedServicesList =
                Preconditions.findChildViewById(view, R.id.rv_excluded_services_list) as RecyclerView?
                    ?: return@run
            missingId = R.id.title2
            // title2 is checked for presence only.
            Preconditions.findChildViewById(view, R.id.title2) as TextView? ?: return@run
            val root = view as ConstraintLayout
            val binding = RvFilterTypeUnknownBinding(root, rvExcludedServicesList)
            // Captures the constructor callback once, so the listener below forwards to it without
            // reaching back through the adapter.
            val onClickClose = onSwitchExcludeService
            return ExcludeServicesBlockViewHolder(binding).apply {
                // The nested adapter starts with an empty list, so nothing is shown until the
                // first bind assigns model.list.
                val servicesAdapter = ExcludeServicesAdapter(0)
                servicesAdapter.items = emptyList()
                // Storing the nested adapter on the holder is what lets the
                // ExcludeServicesBlockViewHolder bind branch reach it later; without it that
                // branch would do nothing.
                adapter = servicesAdapter
                // Each toggle inside the nested list is passed on as the checked state plus the
                // ExcludeServicesRvModel that was switched.
                servicesAdapter.listener = { isChecked, item ->
                    onClickClose.invoke(isChecked, item)
                }
                with(rvExcludedServicesList) {
                    adapter = servicesAdapter
                    // setHasFixedSize lets the inner RecyclerView skip re-measuring itself when
                    // only its contents change.
                    setHasFixedSize(true)
                    // The divider decoration is added before the padding decoration, and
                    // RecyclerView applies decorations in the order they were added.
                    addItemDecoration(DividerDecoration(root.context))
                    addItemDecoration(PaddingItemDecoration(16, 8))
                    layoutManager = LinearLayoutManager(root.context)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Builds the included-services holder with an empty IncludeServicesAdapter and a click handler
     * on the info icon that reports the holder's current model.
     */
    private fun onCreateNewIncludeServicesCardHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tourist_details_include_service_block, parent, false)
        // Id of the first required view that is missing in the layout
        var missingId = R.id.info
        run {
            // The info icon is the first required view; its absence throws with R.id.info in the
            // message.
            val info = Preconditions.findChildViewById(view, R.id.info) as ImageView? ?: return@run
            missingId = R.id.rv_included_services_list
            val rvIncludedServicesList =
                Preconditions.findChildViewById(view, R.id.rv_included_services_list) as RecyclerView?
                    ?: return@run
            missingId = R.id.title2
            Preconditions.findChildViewById(view, R.id.title2) as TextView? ?: return@run
            val root = view as ConstraintLayout
            // This binding takes the info icon as well as the list, unlike the excluded-services
            // binding, which takes only the list.
            val binding = RvFilterTypeUnknownBinding(root, info, rvIncludedServicesList)
            val onClickMilesInfo: (IncludeServicesData) -> Unit = onClickIconInfo
            return IncludeServicesBlockViewHolder(binding).apply {
                val servicesAdapter = IncludeServicesAdapter()
                servicesAdapter.items = emptyList()
                // Kept on the holder so onBindViewHolder can replace items and notify it later.
                adapter = servicesAdapter
                with(rvIncludedServicesList) {
                    adapter = servicesAdapter
                    addItemDecoration(PaddingItemDecoration(8, 8))
                    layoutManager = LinearLayoutManager(root.context)
                }
                // The model is read when the click happens, not when the listener is set, so a
                // click always reports the data from the latest bind; before the first bind model
                // is null and the click does nothing.
                info.setOnClickListener {
                    model?.let {
                        onClickMilesInfo(it)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Picks a branch by the holder's runtime class and casts the item at position to the matching
     * data class; a placeholder holder matches no branch and is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TourPreviewBlockViewHolder) {
            val item = getItem(position) as PreviewInfoItem
            val onClick: (PreviewInfoItem) -> Unit = onClickItemPreviewInfo

            // A new alert adapter is built on every bind and replaces the recycler's previous one,
            // so no alert state carries over between binds.
            val emergencyAdapter =
                OrderDetailsAlertAdapter({}, {}, 0, Int.MAX_VALUE)

            holder.binding.apply {
                recycler.adapter = emergencyAdapter
                // Turning off the item animator keeps list updates from playing change animations
                // inside this block.
                recycler.itemAnimator = null
            }

            with(holder.binding) {
                val alerts = item.alerts
                // With no alerts the recycler is hidden and its new adapter stays empty; otherwise
                // the list is shown and filled through setList.
                if (alerts.isEmpty()) {
                    recycler.visibility = View.GONE
                } else {
                    recycler.visibility = View.VISIBLE
                    emergencyAdapter.setList(alerts)
                }

                // Alerts are handled before this check, so when previewInfoUiModel is null the
                // root is hidden and the method returns before any text or click listener is set.
                val isVisible = item.previewInfoUiModel ?: let {
                    rootView.visibility = View.GONE
                    return
                }

                rootView.visibility = View.VISIBLE

                // The local named isVisible holds the non-null previewInfoUiModel, not a
                // visibility flag.
                hotelName.text = isVisible.title

                // The description text is built from previewInfo by
                // InputStreamFactory.createSpannableWithImage, then limited to two lines with an
                // ellipsis at the end.
                description.text = InputStreamFactory.createSpannableWithImage(rootView.context, isVisible.previewInfo)
                description.ellipsize = TextUtils.TruncateAt.END
                description.maxLines = 2
                description.gravity = Gravity.CENTER_VERTICAL

                // The click reports the item captured in this bind, so each rebind replaces the
                // listener along with the item it reports.
                rootView.setOnClickListener { onClick.invoke(item) }
            }

        } else if (holder is CustomerBlockViewHolder) {
            // Copies the registration data into the four input fields and shows any validation
            // errors that are present.
            val item = getItem(position) as RegistrationData

            with(holder) {
                // Email, first name and last name are written only when non-empty, so an empty
                // value leaves the text the field already shows; each call is passed that field's
                // change listener.
                if (item.email.isNotEmpty()) etEmail.getInput()?.let {
                    Options.Companion.setTextWithoutListener(it, item.email, emailChangeListener)
                }
                // The phone is always written; a non-empty value loses its first two characters,
                // so "+79991234567" is shown as "9991234567".
                etPhone.getInput()?.let {
                    Options.Companion.setTextWithoutListener(
                        it,
                        if (item.phone.isNotEmpty()) item.phone.substring(2) else item.phone,
                        phoneNumberChangeListener
                    )
                }
                if (item.firstName.isNotEmpty()) etFirstName.getInput()?.let {
                    Options.Companion.setTextWithoutListener(it, item.firstName, firstNameChangeListener)
                }
                if (item.lastName.isNotEmpty()) etLastName.getInput()?.let {
                    Options.Companion.setTextWithoutListener(it, item.lastName, lastNameChangeListener)
                }

                // setError is called only for non-empty messages, so an empty message does not
                // remove an error already shown by an earlier bind.
                if (item.emailInvalidError.isNotEmpty()) etEmail.setError(item.emailInvalidError)
                if (item.phoneInvalidError.isNotEmpty()) etPhone.setError(item.phoneInvalidError)
                if (item.firstNameInvalidError.isNotEmpty()) etFirstName.setError(item.firstNameInvalidError)
                if (item.lastNameInvalidError.isNotEmpty()) etLastName.setError(item.lastNameInvalidError)

                // Runs after the current work on the main thread; if the phone field has focus,
                // the cursor moves to the end of the text just set, and a null input gives index
                // 0.
                etPhone.post {
                    if (etPhone.hasFocus()) {
                        val phoneInput = etPhone.getInput()
                        val endIndex = phoneInput?.text?.length ?: 0
                        phoneInput?.setSelection(endIndex)
                    }
                }
            }
        } else if (holder is TouristsBlockViewHolder) {
            // Hands adults and childs to the two nested adapters and wires their item clicks back
            // to onClickCardTourists.
            val touristsItemModel = getItem(position) as TouristsData
            val onClick: (TouristsData, String, Int) -> Unit = onClickCardTourists
            with(holder) {
                // Both nested adapters may be null, and then that list is left as it was;
                // notifyDataSetChanged redraws the whole nested list after the new data is
                // assigned.
                adultAdapter?.apply {
                    selectedDepartureTimes = touristsItemModel.adults
                    onFilterChooseListener = touristsItemModel.adults
                    notifyDataSetChanged()
                }
                childAdapter?.apply {
                    selectedDepartureTimes = touristsItemModel.childs
                    onFilterChooseListener = touristsItemModel.adults
                    notifyDataSetChanged()
                }

                with(binding) {
                    // With an empty childs list both blockTransfer and infoText are hidden;
                    // otherwise both are shown.
                    blockTransfer.isGone = touristsItemModel.childs.isEmpty()
                    infoText.isGone = touristsItemModel.childs.isEmpty()
                }

                // A click in a nested list reports the whole TouristsData, the fixed tag "adult"
                // or "child", and the position clicked inside that list.
                adultAdapter?.timeRange = { position: Int -> onClick.invoke(touristsItemModel, "adult", position) }
                childAdapter?.timeRange = { position: Int -> onClick.invoke(touristsItemModel, "child", position) }
            }
        } else if (holder is IncludeServicesBlockViewHolder) {
            // model is stored on the holder first so that the info icon click set up at creation
            // reports this data.
            val model = getItem(position) as IncludeServicesData
            holder.model = model
            holder.adapter?.apply {
                items = model.list
                notifyDataSetChanged()
            }
        } else if (holder is ExcludeServicesBlockViewHolder) {
            // Replaces the nested adapter's list with model.list and redraws it; a null adapter
            // makes both lines do nothing.
            val model = getItem(position) as ExcludeServicesData
            holder.adapter?.items = model.list
            holder.adapter?.notifyDataSetChanged()
        } else if (holder is PaymentSettingBlockViewHolder) {
            // Rebuilds the whole payment block from PaySettingsData on every bind: a possible
            // dialog, the variant list, banner visibility, the two tab texts, the promo code, the
            // payment parts and the button amount.
            val item = getItem(position) as PaySettingsData
            // While isPaymentVariantInvalid stays true, a bind shows the dialog unless one with
            // the same tag is already present.
            val isError = item.isPaymentVariantInvalid

            // The dialog gets a fixed Russian title and a single fixed paragraph rather than text
            // from the item.
            val paymentDetails = PaymentDescription(
                "Выберите вариант оплаты",
                listOf("Пожалуйста, обратите внимание на варианты оплаты заказа, прежде чем переходить к вводу данных карты.")
            )

            // itemView.context is cast to AppCompatActivity, which throws ClassCastException if
            // the holder lives under another context; the tag lookup is what keeps repeated binds
            // from stacking dialogs.
            if (isError && (holder.itemView.context as AppCompatActivity).supportFragmentManager
                    .findFragmentByTag(PartialPaymentDialog::class.java.simpleName) == null) {
                with(holder) {
                    val fragmentManager =
                        (itemView.context as AppCompatActivity).supportFragmentManager
                    val title = paymentDetails.title
                    val description = paymentDetails.texts.toMutableList()
                    // The DRAWABLE and TEXT_BUTTON entries go into the bundle with null values.
                    val drawableId = null
                    val textButton = null
                    PartialPaymentDialog().apply {
                        arguments = bundleOf(
                            "TITLE" to title,
                            "DESCRIPTION" to description,
                            "DRAWABLE" to drawableId,
                            "TEXT_BUTTON" to textButton
                        )
                    }.show(
                        fragmentManager,
                        PartialPaymentDialog::class.java.simpleName
                    )
                }
            }

            val paymentVariants = item.paymentVariants
            val paymentVariantsAdapter = holder.paymentVariantsAdapter

            paymentVariantsAdapter?.apply {
                // holder.position acts as the selected tab index; this method itself sets it to 1
                // each time it selects tab 1, and 0 takes the branches that subtract
                // milesDiscount.
                val position = holder.position

                // The whole PaySettingsData is given to the variants adapter as its
                // onFilterChooseListener.
                this.onFilterChooseListener = item
                // Создаем список viewModel в зависимости от типа доступных вариантов оплаты
                val items = mutableListOf<PaymentVariantViewModel>()

                // Получаем элементы из массива paymentVariants по значению value
                val full = paymentVariants.find { it.value == "full" }
                // find returns the first variant whose value matches exactly, or null when there
                // is none, and every use below then falls back to 0 or an empty string.
                val partial = paymentVariants.find { it.value == "partial" }
                val rutourismCashback = paymentVariants.find { it.value == "rutourism_cashback" }

                // Добавляем вариант полной оплаты
                val priceFull = Utils.formatCostToPriceString(
                    if (position == 0) {
                        (full?.cost ?: 0) - (full?.milesDiscount ?: 0)
                    } else {
                        full?.cost ?: 0
                    }
                )

                // The full option is always added, even without a "full" variant, in which case
                // its cost is 0 and its text is empty. With cost 150000, milesDiscount 5000 and
                // position 0 the formatted amount comes from 145000, and at other positions from
                // 150000.
                items.add(PaymentVariantViewModel("$priceFull ₽", full?.text ?: "", "full", null, full?.percentage))

                // Добавляем вариант частичной оплаты, если он доступен

                if (item.isPartialPaymentAvailable) {
                    // The partial option is added only when isPartialPaymentAvailable, using the
                    // same subtract-at-position-0 rule as the full option.
                    val pricePartial = Utils.formatCostToPriceString(
                        if (position == 0) {
                            (partial?.cost ?: 0) - (partial?.milesDiscount ?: 0)
                        } else {
                            partial?.cost ?: 0
                        }
                    )
                    // Its extra text joins the payAlert description lines with newlines, and it is
                    // null if any link in that chain is null.
                    items.add(PaymentVariantViewModel(
                        "$pricePartial ₽",
                        partial?.text ?: "",
                        "partial",
                        item.payAlert?.paymentDetails?.description?.texts?.joinToString("\n"),
                        partial?.percentage
                    ))
                }

                // Добавляем вариант cashback, если он доступен

                if (item.isCashbackPaymentAvailable) {
                    // The rutourism_cashback option is added only when isCashbackPaymentAvailable,
                    // priced the same way.
                    val priceCashback = Utils.formatCostToPriceString(
                        if (position == 0) {
                            (rutourismCashback?.cost ?: 0) - (rutourismCashback?.milesDiscount ?: 0)
                        } else {
                            rutourismCashback?.cost ?: 0
                        }
                    )
                    items.add(
                        PaymentVariantViewModel(
                            "$priceCashback ₽",
                            rutourismCashback?.text ?: "",
                            "rutourism_cashback",
                            null,
                            rutourismCashback?.percentage
                        )
                    )
                }

                // The resulting order is always full, then partial, then cashback, each present
                // only under its condition, and the list is redrawn in full.
                this.selectedDepartureTimes = items
                notifyDataSetChanged()
            }


            // This counts the raw paymentVariants, not the options built above, so the view can
            // show even when only the full option was added.
            if (paymentVariants.size > 1) {
                holder.binding.tvServiceChildCount.isVisible = true
            } else {
                holder.binding.tvServiceChildCount.isGone = true
            }

            // All banner and tab decisions below depend on availableTalnoTro and talnoTroForTour
            // from this object.
            val milesDetails = item.talnoTro

            // rootView is shown only when isNullOrZero(availableTalnoTro) holds and
            // talnoTroForTour passes isNotNullAndNotZero.
            if (isNullOrZero(milesDetails.availableTalnoTro) && isNotNullAndNotZero(milesDetails.talnoTroForTour)) {
                holder.binding.rootView.isVisible = true

            } else {
                holder.binding.rootView.isGone = true

            }

            // ivServiceAdultMinus is hidden only when both amounts are null or zero; any non-zero
            // amount shows it.
            if (isNullOrZero(milesDetails.availableTalnoTro) && isNullOrZero(milesDetails.talnoTroForTour)) {
                holder.binding.ivServiceAdultMinus.isGone = true
            } else {
                holder.binding.ivServiceAdultMinus.isVisible = true
            }

            // Карточка с милями


            val bannerImage = holder.binding.clServiceKidsContainer
            // The banner image is loaded from bannerUrl with rounded corners, the radius being 16
            // passed through L.dpToPx with the item's context.
            bannerImage.load(milesDetails.bannerUrl) {
                transformations(RoundedCornersTransformation(L.dpToPx(holder.itemView.context, 16)))
            }
            // The sign is dropped and digits are grouped with a space, so -12500 becomes "12 500".
            // With a null talnoTroForTour, milesAmount stays null and is passed to getString as
            // null.
            val milesAmount = milesDetails.talnoTroForTour?.let {
                // The pattern has no fractional part, so any fraction is rounded to a whole number
                // before grouping.
                DecimalFormat(
                    "###,###",
                    DecimalFormatSymbols.getInstance().apply {
                        groupingSeparator = ' '
                        decimalSeparator = '.'
                    }
                ).format(abs(it))
            }
            // The formatted amount fills the bonus_miles_value string resource.
            holder.binding.tvServiceAdultSubtitle.text =
                holder.itemView.context.getString(R.string.bonus_miles_value, milesAmount)

            val availableMilesString =
                Utils.formatCostToPriceString(milesDetails.availableTalnoTro)
            // A null or zero talnoTroForTour picks not_waste_miles; otherwise get_miles is filled
            // with the formatted amount, or with an empty string if the formatter returns null.
            val forTourString = if (isNullOrZero(milesDetails.talnoTroForTour)) {
                holder.itemView.context.getString(R.string.not_waste_miles)
            } else {
                holder.itemView.context.getString(
                    R.string.get_miles,
                    Utils.formatCostToPriceString(milesDetails.talnoTroForTour) ?: ""
                )
            }

            with(holder.binding) {
                // Tab 0 shows spend_miles with the available amount and tab 1 shows the text
                // chosen above; a missing tab is skipped through getTabAt returning null.
                scServiceSwitch.getTabAt(0)?.text =
                    holder.itemView.context.getString(R.string.spend_miles, availableMilesString)
                scServiceSwitch.getTabAt(1)?.text = forTourString
            }

            // With no available amount there is nothing to switch between, so the tabs are hidden.
            val shouldHideSwitch = isNullOrZero(milesDetails.availableTalnoTro)

           val paymentPartsAdapter = holder.paymentPartsAdapter

            val promoCode = item.promoCode

            // With the tabs hidden, the promo code is applied straight away, whatever
            // holder.position says.
            if (shouldHideSwitch) {
                holder.binding.scServiceSwitch.isGone = true

                // Применяем промокод
                holder.setupPromoCode(promoCode)
                holder.setTextPromoCode(promoCode)

            } else {
                holder.binding.scServiceSwitch.isVisible = true
                // On tab 0 the promo views tvServiceKidSubtitle and ivServiceChildMinus are hidden
                // and the available amount is pushed as a bonus row; on any other tab the promo
                // code is applied instead.
                if (holder.position == 0) {
                    holder.binding.tvServiceKidSubtitle.isGone = true
                    holder.binding.ivServiceChildMinus.isGone = true
                    paymentPartsAdapter?.updateBonuses(
                        milesDetails.availableTalnoTro,
                        holder.itemView.context.getString(R.string.bonus_miles)
                    )
                } else {
                    holder.setupPromoCode(promoCode)
                    holder.setTextPromoCode(promoCode)
                }

            }

           // The holder's own listener is kept here so it can be added back after the listeners
           // are cleared for a programmatic tab change.
           val onTabSelectedListener = holder.onTabSelectedListener
            // Если это первый запуск и есть данные промокода, автоматически переключаемся на вторую вкладку
            val promoCodeValue = promoCode.value
            // Only on the first bind that has a promo code value does this switch to tab 1, and
            // isFirstLaunch is cleared first so later binds skip it. Listeners are removed before
            // selectTab and only the holder's listener is added back, so this switch does not
            // reach onTabSelectedListener.
            if (promoCodeValue != null && holder.isFirstLaunch) {
                holder.isFirstLaunch = false
                holder.position = 1
                holder.binding.scServiceSwitch.clearOnTabSelectedListeners()
                holder.binding.scServiceSwitch.selectTab(holder.binding.scServiceSwitch.getTabAt(1), true)
                holder.binding.scServiceSwitch.addOnTabSelectedListener(onTabSelectedListener)
                holder.setupPromoCode(promoCode)
                holder.setTextPromoCode(promoCode)
            }

            // Rebuilds the detail rows: one row for the tour cost, titled by isHotelStay, then one
            // row per payParts pair in order, then the bonus rows the adapter already holds.
            paymentPartsAdapter?.let {
                // Обновляем списки данных
                val payPartsItems = mutableListOf<PaymentPartsViewModel>()


                // Обновляем информацию о том, входят ли авиабилеты в стоимость
                val isHotelStay = item.isHotelStay
                val tourInfoTitle = if (isHotelStay) {
                    paymentPartsAdapter.context.getString(R.string.payment_pay_without_tour)
                } else {
                    paymentPartsAdapter.context.getString(R.string.tour_with_flight)
                }

                val tourCost = item.amounts.tourCost
                payPartsItems.add(PaymentPartsViewModel(tourInfoTitle, tourCost, false))

                // Each payParts entry is destructured into title and amount, and every row is
                // created with false as its third argument.
                for ((first, second) in item.payParts) {
                    payPartsItems.add(PaymentPartsViewModel(first, second, false))
                }

                paymentPartsAdapter.payPartsItems = payPartsItems
                // Обновляем основной список вручную
                val newItems = mutableListOf<Any>().apply {
                    addAll(paymentPartsAdapter.payPartsItems)
                    addAll(paymentPartsAdapter.bonusPartsItems)
                }

                paymentPartsAdapter.items = newItems
                // Уведомляем адаптер об изменениях
                paymentPartsAdapter.notifyDataSetChanged()
            }

            // Always uses the first variant, whichever option is shown; indexing an empty list
            // throws here.
            val paymentVariant = paymentVariants[0] as PaymentVariant

            // Обновляем стоимость в кнопке оплаты
            holder.binding.ivServiceAdultPlus.text = DecimalFormat(
                "###,###",
                DecimalFormatSymbols.getInstance().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
            ).format(
                holder.position.let {
                    // On tab 0 the button shows the absolute value of cost minus milesDiscount,
                    // otherwise the absolute cost; with cost 150000 and milesDiscount 5000 that
                    // gives "145 000 ₽" and "150 000 ₽".
                    if (it == 0) {
                        abs(paymentVariant.cost.minus(paymentVariant.milesDiscount))
                    } else {
                        abs(paymentVariant.cost)
                    }
                }
            ) + " ₽"
            // Обновляем сумму в блоке детализации

            holder.binding.tvServiceAdultTitle.text = item.finalPrice

            // When promo code deletion is disabled, every bind forces tab 1, using the same
            // clear-select-re-add listener order as the first-launch case, and then applies the
            // promo code.
            if (!item.isEnabledDeletePromoCode) {
                holder.position = 1
                holder.binding.scServiceSwitch.clearOnTabSelectedListeners()
                holder.binding.scServiceSwitch.selectTab(holder.binding.scServiceSwitch.getTabAt(1), true)
                holder.binding.scServiceSwitch.addOnTabSelectedListener(onTabSelectedListener)
                holder.setupPromoCode(promoCode)
                // The bonus rows are replaced with promoCode.value under the success_promo_code
                // title, which is filled with the code.
                paymentPartsAdapter?.let {
                    val tourInfoTitle = holder.itemView.context.getString(R.string.success_promo_code, promoCode.code)
                    paymentPartsAdapter.updateBonuses(promoCode.value, tourInfoTitle)
                }
            }
        }
    }

}
