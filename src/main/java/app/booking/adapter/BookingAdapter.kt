/*
 * Shows the booking screen as a RecyclerView list whose rows come from a ListProvider, with each
 * row's itemType choosing one of six layouts or an empty fallback row. onCreateViewHolder inflates
 * the layout and checks each required child view by ID, throwing with the resource name when one
 * is absent. It also builds nested adapters for the included and excluded services rows and wires
 * their listeners. onBindViewHolder dispatches on the holder's class and casts the item at that
 * position to the matching BookingViewModel class, so an itemType, its holder and its item class
 * must always agree or the cast throws. The constructor callbacks reach the user through click
 * listeners, nested adapters and tab handlers set up in these two methods.
 */
package app.booking.adapter

import android.view.LayoutInflater
import app.alerts.AlertAdapter as AlertsAdapter
import androidx.viewbinding.ViewBindings
import app.alerts2.OfferLink
import app.alerts2.AlertsModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.BonusMilesChecker
import callbacks.ContactActionCallback
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PaymentPartsViewModel
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.ui.booking.adapters.viewholders.NoneBlockViewHolder as FallbackViewHolder
import app.ui.mvp.CustomerFieldListener
import app.ui.mvp.ItemTyped
import app.ui.mvp.ListProvider
import app.ui.mvp.PaymentVariantListener
import databinding.ItemPaySettingsBinding
import databinding.ItemPreviewInfoBinding
import databinding.ItemSectionBinding
import databinding.ItemServicesBinding
import app.tours.adapters.CollectionSpacingDecoration as SpaceItemDecoration
import com.ub.onlinetours.ui.touristsdata.dialog.PartialPaymentDialog
import com.ub.onlinetours.utils.setTextWithoutListener as setTextWithoutTriggeringWatchers
import views.ViewInflater as UiHelpers
import app.booking.adapters.AdultTouristCallback as AdultCardClickHandler
import app.booking.adapters.ChildTouristCallback as ChildCardClickHandler
import app.booking.adapters.ServiceSelectionListener as ExcludeServiceSwitchListener
import app.booking.adapter.ServicesAdapter as ExcludedServicesAdapter
import holders.ExcludeServicesViewHolder
import app.booking.adapter.IncludeServicesViewHolder
import app.booking.adapters.BookingHeaderHolder as PaySettingsViewHolder
import app.booking.adapter.PreviewInfoViewHolder
import holders.ServicesDividerDecoration
import app.booking.adapters.TouristViewHolder
import app.booking.adapters.TouristsSectionHolder
import java.text.DecimalFormat
import kotlin.math.abs
import app.tracking.AppUtils

class BookingAdapter(
    private val customerListener: CustomerFieldListener,
    private val paymentListener: PaymentVariantListener,
    private val currentListProvider: ListProvider,
    private val onClickIconInfo: (BookingViewModel.IncludeServicesData?) -> Unit,
    private val onClickItemPreviewInfo: (BookingViewModel.PreviewInfoItem) -> Unit,
    private val onClickCardTourists: ContactActionCallback,
    private val onSwitchExcludeService: (BookingViewModel.ExcludeServicesData.ServiceExcludeData, Boolean) -> Unit,
    private val onClickAlertButton: (OfferLink) -> Unit,
    private val onClickAlertText: (ReplacementsModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Reads the provider's list on every call and keeps no copy. Any change to that list must be
     * followed by a notify call made outside this class, because nothing here notifies for
     * top-level rows.
     */
    override fun getItemCount(): Int {
        return currentListProvider.getList().size
    }

    /**
     * The item's own itemType is the view type. The values 1 to 6 handled in onCreateViewHolder
     * are the whole set of known rows, and any other value falls through to the empty fallback
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    /**
     * The element is cast to ItemTyped. A position past the end, or an element of another type,
     * throws here rather than returning null.
     */
    fun getItem(position: Int): ItemTyped = currentListProvider.getList()[position] as ItemTyped

    /**
     * Returns the exception rather than throwing it, so callers can write `?: throw
     * missingView(...)`. getResourceName gives the full "package:type/entry" name of the absent
     * ID.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself. Views that are never kept are still looked up, so a layout lacking any of them fails
     * here at creation rather than later during bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_booking_preview, parent, false)
                // findChildViewById searches the inflated tree. A null result throws straight away
                // through the elvis operator.
                val alertRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_preview_alerts) ?: throw missingView(view, R.id.rv_preview_alerts)
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) == null) throw missingView(view, R.id.arrow)
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_preview_content) == null) throw missingView(view, R.id.cl_preview_content)
                val previewInfoText = ViewBindings.findChildViewById<TextView>(view, R.id.description) ?: throw missingView(view, R.id.description)
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_preview_title) ?: throw missingView(view, R.id.tv_preview_title)
                // The root is cast to ConstraintLayout, so this layout's top-level element must be
                // of that class or the cast throws.
                val binding = ItemPreviewInfoBinding(view as ConstraintLayout, alertRecycler, previewInfoText, titleText)
                PreviewInfoViewHolder(binding)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_customer_block, parent, false)
                val emailInput = ViewBindings.findChildViewById<InputText>(view, R.id.et_customer_email) ?: throw missingView(view, R.id.et_customer_email)
                val firstNameInput = ViewBindings.findChildViewById<InputText>(view, R.id.et_customer_first_name) ?: throw missingView(view, R.id.et_customer_first_name)
                val lastNameInput = ViewBindings.findChildViewById<InputText>(view, R.id.et_customer_last_name) ?: throw missingView(view, R.id.et_customer_last_name)
                val phoneInput = ViewBindings.findChildViewById<InputText>(view, R.id.et_customer_phone) ?: throw missingView(view, R.id.et_customer_phone)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_customer_title) == null) throw missingView(view, R.id.tv_customer_title)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_customer_hint) == null) throw missingView(view, R.id.tv_customer_hint)
                val binding = ItemSectionBinding(view as ConstraintLayout, emailInput, firstNameInput, lastNameInput, phoneInput, 7)
                // View type 2 uses TouristViewHolder with the customer listener, and
                // onBindViewHolder casts its item to RegistrationData.
                TouristViewHolder(binding, customerListener)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tourists_block, parent, false)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_adults_title) == null) throw missingView(view, R.id.tv_adults_title)
                val childrenTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_children_title) ?: throw missingView(view, R.id.tv_children_title)
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_tourists_block) == null) throw missingView(view, R.id.cl_tourists_block)
                val adultsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_adults) ?: throw missingView(view, R.id.rv_adults)
                val childrenRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_children) ?: throw missingView(view, R.id.rv_children)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_adults_hint) == null) throw missingView(view, R.id.tv_adults_hint)
                val childrenHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_children_hint) ?: throw missingView(view, R.id.tv_children_hint)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_tourists_title) == null) throw missingView(view, R.id.tv_tourists_title)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_tourists_subtitle) == null) throw missingView(view, R.id.tv_tourists_subtitle)
                // Unlike the other branches, this layout's root is cast to FrameLayout. The title,
                // hint and two lists are the only views kept for binding.
                val binding = ItemSectionBinding(view as FrameLayout, childrenTitle, adultsRecycler, childrenRecycler, childrenHint)
                TouristsSectionHolder(binding)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_included_services, parent, false)
                val infoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_services_info) ?: throw missingView(view, R.id.iv_services_info)
                val servicesRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_included_services) ?: throw missingView(view, R.id.rv_included_services)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_services_title) == null) throw missingView(view, R.id.tv_services_title)
                val layout = view as ConstraintLayout
                val binding = ItemServicesBinding(layout, infoIcon, servicesRecycler)
                // The holder is built from the root layout. Its nested adapter is created once
                // here and reused across binds, and onBindViewHolder only swaps its items.
                val includeHolder = IncludeServicesViewHolder(layout)
                val includedServicesAdapter = IncludedServicesAdapter()
                includedServicesAdapter.items = emptyList()
                includeHolder.includedServicesAdapter = includedServicesAdapter
                servicesRecycler.adapter = includedServicesAdapter
                servicesRecycler.addItemDecoration(SpaceItemDecoration(8, 6))
                servicesRecycler.layoutManager = LinearLayoutManager(layout.context, LinearLayoutManager.VERTICAL, false)
                // The click reads includeServicesData when the click happens, not when the
                // listener is created. It therefore passes whichever item was bound last, or null
                // if no bind has happened yet.
                infoIcon.setOnClickListener { onClickIconInfo(includeHolder.includeServicesData) }
                includeHolder
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_excluded_services, parent, false)
                val servicesRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_excluded_services) ?: throw missingView(view, R.id.rv_excluded_services)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_services_title) == null) throw missingView(view, R.id.tv_services_title)
                val layout = view as ConstraintLayout
                val binding = ItemServicesBinding(layout, servicesRecycler)
                // The excluded services adapter is also created once per holder. Its switch
                // listener wraps the constructor lambda, so every toggle in every bound item
                // reaches onSwitchExcludeService.
                val excludeHolder = ExcludeServicesViewHolder(layout)
                val excludedServicesAdapter = ExcludedServicesAdapter()
                excludedServicesAdapter.services = emptyList()
                excludeHolder.servicesAdapter = excludedServicesAdapter
                excludedServicesAdapter.listener = ExcludeServiceSwitchListener(onSwitchExcludeService)
                servicesRecycler.adapter = excludedServicesAdapter
                // Declares that the list's own size does not change with its adapter's contents.
                // This lets notifyDataSetChanged during bind skip re-measuring the nested list's
                // size.
                servicesRecycler.setHasFixedSize(true)
                val context = layout.context
                val divider = ServicesDividerDecoration(context)
                // setDrawable is called only when the resource resolves. A null result is skipped.
                ContextCompat.getDrawable(context, R.drawable.services_divider)?.let { divider.setDrawable(it) }
                servicesRecycler.addItemDecoration(divider)
                // Decorations are applied in the order they are added, so the divider comes first
                // and the spacing second.
                servicesRecycler.addItemDecoration(SpaceItemDecoration(16, 6))
                servicesRecycler.layoutManager = LinearLayoutManager(layout.context, LinearLayoutManager.VERTICAL, false)
                excludeHolder
            }

            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_settings, parent, false)
                val firstIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_miles_background) ?: throw missingView(view, R.id.iv_miles_background)
                val bannerMiles = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_banner_miles) ?: throw missingView(view, R.id.cl_banner_miles)
                val secondIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: throw missingView(view, R.id.close)
                val firstContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_payment_header) ?: throw missingView(view, R.id.ll_payment_header)
                if (ViewBindings.findChildViewById<View>(view, R.id.divider_pay_1) == null) throw missingView(view, R.id.divider_pay_1)
                if (ViewBindings.findChildViewById<View>(view, R.id.divider_pay_2) == null) throw missingView(view, R.id.divider_pay_2)
                if (ViewBindings.findChildViewById<View>(view, R.id.divider_pay_3) == null) throw missingView(view, R.id.divider_pay_3)
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_miles_block) == null) throw missingView(view, R.id.ll_miles_block)
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_promo_block) == null) throw missingView(view, R.id.cl_promo_block)
                val secondContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_payment_variants_container) ?: throw missingView(view, R.id.ll_payment_variants_container)
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_miles_title) ?: throw missingView(view, R.id.tv_miles_title)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.cost_text) == null) throw missingView(view, R.id.cost_text)
                val thirdIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_payment_header_arrow) ?: throw missingView(view, R.id.iv_payment_header_arrow)
                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pay_price) ?: throw missingView(view, R.id.tv_pay_price)
                val promoCodeSuccess = ViewBindings.findChildViewById<CardView>(view, R.id.cv_promo_code) ?: throw missingView(view, R.id.cv_promo_code)
                val firstRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_payment_info) ?: throw missingView(view, R.id.rv_payment_info)
                val secondRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_payment_variants) ?: throw missingView(view, R.id.rv_payment_variants)
                val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_promo_subtext) ?: throw missingView(view, R.id.tv_promo_subtext)
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout) ?: throw missingView(view, R.id.tab_layout)
                val fourthText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_miles_for_tour) ?: throw missingView(view, R.id.tv_miles_for_tour)
                val fifthText = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: throw missingView(view, R.id.title)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_final_price_title) == null) throw missingView(view, R.id.tv_final_price_title)
                val sixthText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_final_price) ?: throw missingView(view, R.id.tv_final_price)
                // The binding takes these views positionally, so their order must match the
                // constructor's parameter order exactly.
                val binding = ItemPaySettingsBinding(
                    view as LinearLayout, firstIcon, bannerMiles, secondIcon, firstContainer, secondContainer,
                    firstText, thirdIcon, secondText, promoCodeSuccess, firstRecycler, secondRecycler, thirdText,
                    tabLayout, fourthText, fifthText, sixthText
                )
                // The holder also receives paymentListener. The bind branch for this holder reads
                // and writes its selectedTab, isPromoApplied and tab listener.
                PaySettingsViewHolder(binding, paymentListener)
            }

            else -> {
                // Any unknown view type gets this empty row. onBindViewHolder has no branch for
                // FallbackViewHolder, so the row is never bound.
                val view = UiHelpers.inflate(parent, R.layout.rv_empty_row, parent, false, "inflate(...)")
                FallbackViewHolder(view)
            }
        }
    }

    /**
     * Nested adapters are refreshed with notifyDataSetChanged, which is why that lint check is
     * suppressed. Each branch casts getItem(position) to the class that its holder type expects.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviewInfoViewHolder -> {
                val item = getItem(position) as BookingViewModel.PreviewInfoItem
                val alerts = item.alerts
                // A new alerts adapter replaces the previous one on every bind, so no state from a
                // recycled holder's alert list carries over.
                val alertsAdapter = AlertsAdapter(onClickAlertButton, onClickAlertText, 0)
                val binding = holder.binding
                binding.alertRecycler.adapter = alertsAdapter
                // With no item animator, alert rows change without animation when rebound.
                binding.alertRecycler.itemAnimator = null
                // Visibility is set in both branches, so a recycled holder that hid its list shows
                // it again when alerts come back. When the list is empty, setItems is never
                // called.
                if (alerts.isEmpty()) {
                    binding.alertRecycler.visibility = View.GONE
                } else {
                    binding.alertRecycler.visibility = View.VISIBLE
                    @Suppress("UNCHECKED_CAST")
                    alertsAdapter.setItems(alerts as List<AlertsModel<ReplacementsModel>>)
                }

                val previewInfoUiModel = item.previewInfoUiModel
                // A null UI model hides the whole row, including any alert list made visible just
                // above.
                if (previewInfoUiModel == null) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE
                    binding.titleText.text = previewInfoUiModel.title
                    val context = binding.root.context
                    // indexOf finds only the first occurrence, so a second token in the same line
                    // stays as plain text. Example: lines "A" and "B IMAGE_PLACEHOLDER C" give
                    // "A", the separator, "B " plus a space, the icon, a space, then " C" (the
                    // text from index 2 + 17 onward).
                    val placeholder = "IMAGE_PLACEHOLDER"
                    // Joins the lines with a dot and puts an inline icon where the placeholder stands
                    val builder = SpannableStringBuilder()
                    previewInfoUiModel.previewInfo.forEachIndexed { index, line ->
                        if (index > 0) {
                            builder.append(" \u00b7 ")
                        }
                        val placeholderIndex = line.indexOf(placeholder)
                        if (placeholderIndex != -1) {
                            builder.append(line.substring(0, placeholderIndex))
                            builder.append(" ")
                            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_plane_small)
                            // ImageSpan measures the drawable by its bounds, so they are set to
                            // the intrinsic size before the span is built. Without this, the icon
                            // would take no width or height.
                            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            val span = ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BASELINE)
                            // The span needs one character to cover. The object replacement
                            // character takes the icon's place in the text.
                            val iconString = SpannableString("\uFFFC")
                            iconString.setSpan(span, 0, iconString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.append(iconString)
                            builder.append(" ")
                            builder.append(line.substring(placeholder.length + placeholderIndex))
                        } else {
                            builder.append(line)
                        }
                    }
                    binding.previewInfoText.text = builder
                    // Text longer than two lines is cut off at the end with an ellipsis.
                    binding.previewInfoText.ellipsize = TextUtils.TruncateAt.END
                    binding.previewInfoText.maxLines = 2
                    binding.previewInfoText.gravity = Gravity.CENTER_VERTICAL
                    // The click handler receives the whole bound item, not only its UI model.
                    binding.root.setOnClickListener { onClickItemPreviewInfo(item) }
                }
            }
            is TouristViewHolder -> {
                // Email, first name and last name are written only when they are non-empty. An
                // empty value leaves whatever text the recycled field already shows.
                val registrationData = getItem(position) as BookingViewModel.RegistrationData
                if (registrationData.email.isNotEmpty())
                    // Each field is written through the helper together with that field's own
                    // watcher from the holder.
                    holder.emailField.input?.setTextWithoutTriggeringWatchers(registrationData.email, holder.emailWatcher)

                // The first two characters of the phone are dropped before it is shown
                holder.phoneField.input?.setTextWithoutTriggeringWatchers(if(registrationData.phone.isNotEmpty()) {
                    val extractCoutry = registrationData.phone.substring(2)
                    extractCoutry
                } else registrationData.phone, holder.phoneWatcher)

                if(registrationData.firstName.isNotEmpty())
                    holder.nameField.input?.setTextWithoutTriggeringWatchers(registrationData.firstName, holder.nameWatcher)

                if(registrationData.lastName.isNotEmpty())
                    holder.surnameField.input?.setTextWithoutTriggeringWatchers(registrationData.lastName, holder.surnameWatcher)

                // Each error message is applied only when it is non-empty. No call in this branch
                // clears an error.
                registrationData.emailInvalidError.takeIf { it.isNotEmpty() }?.let {
                    holder.emailField.setError(it)
                }
                registrationData.phoneInvalidError.takeIf { it.isNotEmpty() }?.let {
                    holder.phoneField.setError(it)
                }
                registrationData.firstNameInvalidError.takeIf { it.isNotEmpty() }?.let {
                    holder.nameField.setError(it)
                }
                registrationData.lastNameInvalidError.takeIf { it.isNotEmpty() }?.let {
                    holder.surnameField.setError(it)
                }

                // The padding call is posted, so it runs on the view's message queue after the
                // current bind returns rather than inside it.
                holder.phoneField.post {
                    InputText.applyLeftIconPadding(holder.phoneField)
                }
            }
            is TouristsSectionHolder -> {
                // Both nested adapters may be null, so each step below is guarded. The children
                // adapter receives the adult list too, alongside its own items.
                val item = getItem(position) as BookingViewModel.TouristsData
                val adultsAdapter = holder.adultsAdapter
                if (adultsAdapter != null) {
                    adultsAdapter.items = item.adults
                    adultsAdapter.adults = item.adults
                    adultsAdapter.notifyDataSetChanged()
                }
                val childrenAdapter = holder.childrenAdapter
                if (childrenAdapter != null) {
                    childrenAdapter.items = item.childs
                    childrenAdapter.adults = item.adults
                    childrenAdapter.notifyDataSetChanged()
                }
                // The children title and hint are hidden when the item has no children and shown
                // again otherwise, which resets recycled rows.
                holder.binding.childrenTitle.visibility = if (item.childs.isEmpty()) View.GONE else View.VISIBLE
                holder.binding.childrenHint.visibility = if (item.childs.isEmpty()) View.GONE else View.VISIBLE
                // Card listeners are rebuilt on each bind around the current item, so a click
                // always refers to the data bound last.
                if (adultsAdapter != null) {
                    adultsAdapter.listener = AdultCardClickHandler(onClickCardTourists, item)
                }
                if (childrenAdapter != null) {
                    childrenAdapter.listener = ChildCardClickHandler(onClickCardTourists, item)
                }
            }

            is IncludeServicesViewHolder -> {
                val includeServicesData = getItem(position) as BookingViewModel.IncludeServicesData
                // Stored on the holder so that the info icon's click listener, set in
                // onCreateViewHolder, passes this item.
                holder.includeServicesData = includeServicesData

                holder.includedServicesAdapter?.apply {
                    items = includeServicesData.list
                    notifyDataSetChanged()
                }
            }

            is ExcludeServicesViewHolder -> {
                val excludeServicesData = getItem(position) as BookingViewModel.ExcludeServicesData

                // Only the data is replaced here. The switch listener was set once when the holder
                // was created.
                holder.servicesAdapter?.apply {
                    services = excludeServicesData.list
                    notifyDataSetChanged()
                }
            }

            is PaySettingsViewHolder -> {
                // The steps below run in a fixed order: dialog, payment variant rows, variant
                // container, miles banner and tabs, promo handling, payment parts, price, and the
                // delete-promo override. Later steps overwrite tab state set by earlier ones.
                val paySettingsData = getItem(position) as BookingViewModel.PaySettingsData
                val payAgreedWithTermsChanged = paySettingsData.isPaymentVariantInvalid

                // The dialog is shown on bind while isPaymentVariantInvalid is true, unless one
                // with the same tag is already present.
                if (payAgreedWithTermsChanged) {

                    // The message and the title below are fixed strings. They are not taken from
                    // the bound data.
                    val paymentText: String =
                        "Пожалуйста, обратите внимание на варианты оплаты заказа, прежде чем переходить к вводу данных карты."

                    // This description is built only to carry the title and texts into the
                    // dialog's arguments bundle.
                    val fullPaymentDescription = TourOverviewResponse.PaymentDescription(
                        title = "Выберите вариант оплаты",
                        texts = listOf(paymentText)
                    )

                    // The item view's context must be an AppCompatActivity for this cast to
                    // succeed.
                    val activity = holder.itemView.context as AppCompatActivity
                    val fm = activity.supportFragmentManager

                    val dialog = PartialPaymentDialog()
                    // The text list is wrapped in an ArrayList so it can go into the Bundle. The
                    // drawable and button text arguments are both passed as null.
                    dialog.arguments = bundleOf(
                        "TITLE" to fullPaymentDescription.title,
                        "DESCRIPTION" to ArrayList(fullPaymentDescription.texts),
                        "DRAWABLE" to null,
                        "TEXT_BUTTON" to null
                    )
                    // The dialog instance is always created. When one is already showing under
                    // this tag, the new instance is simply dropped.
                    if (fm.findFragmentByTag("PartialPaymentDialog") == null) {
                        dialog.show(fm, "PartialPaymentDialog")
                    }


                }
                holder.paymentVariantAdapter?.apply {
                    paySettings = paySettingsData
                    // Rows are found by the variant's value: "full", "partial" or
                    // "rutourism_cashback". A missing variant gives cost 0 and an empty subtitle.
                    // While selectedTab is 0, the variant's milesDiscount is subtracted. Example:
                    // cost 100000 and discount 5000 give formatNumber(95000) + " ₽" on tab 0, and
                    // 100000 on tab 1.
                    val initList = listOf(
                        PaymentVariantViewModel(
                            title = AppUtils.formatNumber(
                                    number = (paySettingsData.paymentVariants.firstOrNull { it.value == "full" }?.cost ?: 0).minus(if (holder.selectedTab == 0) (paySettingsData.paymentVariants.firstOrNull { it.value == "full" }?.milesDiscount ?: 0) else 0)
                                ) + " ₽",
                            subtitle = paySettingsData.paymentVariants.firstOrNull { it.value == "full" }?.text ?: "",
                            type = "full",
                            description = null,
                            percentage = paySettingsData.paymentVariants.firstOrNull { it.value == "full" }?.percentage
                        )

                    )

                    // The partial row is added only when partial payment is available. It is the
                    // only row with a description: the pay alert's texts joined by newlines.
                    val paymentVariant = if (paySettingsData.isPartialPaymentAvailable) {
                        listOf(
                            PaymentVariantViewModel(
                                title = AppUtils.formatNumber(
                                        number = (paySettingsData.paymentVariants.firstOrNull { it.value == "partial" }?.cost ?: 0).minus(if (holder.selectedTab == 0) (paySettingsData.paymentVariants.firstOrNull { it.value == "partial" }?.milesDiscount ?: 0) else 0)
                                    ) + " ₽",
                                subtitle = paySettingsData.paymentVariants.firstOrNull { it.value == "partial" }?.text
                                    ?: "",
                                type = "partial",
                                percentage = paySettingsData.paymentVariants.firstOrNull { it.value == "partial" }?.percentage,
                                description = paySettingsData.payAlert?.paymentDetails?.description?.texts?.joinToString( separator = "\n" )
                            )
                        )
                    } else listOf()

                    // The cashback row is added only when its flag is set. It has no description.
                    val cashbackVariant = if (paySettingsData.isCashbackPaymentAvailable) {
                        listOf(
                            PaymentVariantViewModel(
                                title = AppUtils.formatNumber(
                                        number = (paySettingsData.paymentVariants.firstOrNull { it.value == "rutourism_cashback" }?.cost ?: 0).minus(if (holder.selectedTab == 0) (paySettingsData.paymentVariants.firstOrNull { it.value == "rutourism_cashback" }?.milesDiscount ?: 0) else 0)
                                    ) + " ₽",
                                subtitle = paySettingsData.paymentVariants.firstOrNull { it.value == "rutourism_cashback" }?.text
                                    ?: "",
                                type = "rutourism_cashback",
                                description = null,
                                percentage = paySettingsData.paymentVariants.firstOrNull { it.value == "rutourism_cashback" }?.percentage
                            )
                        )
                    } else listOf()

                    // The row order is always full, then partial, then cashback. The full row is
                    // present even when its variant is absent.
                    items = initList.plus(paymentVariant).plus(cashbackVariant)
                    notifyDataSetChanged()
                }
                // This checks the raw variants list, not the rows built above. With exactly one
                // variant, the container is hidden even if extra rows were built.
                val paymentVariantSize = paySettingsData.paymentVariants.size


                if (paymentVariantSize > 1) {
                    holder.binding.llPaymentVariantsContainer.visibility = View.VISIBLE
                } else {
                    holder.binding.llPaymentVariantsContainer.visibility = View.GONE
                }



                // The banner shows when BonusMilesChecker treats the available miles as null or
                // zero and the miles for this tour as non-zero.
                val talnoTroAvailable = paySettingsData.talnoTro
                if(BonusMilesChecker.isNullOrZero(talnoTroAvailable.availableTalnoTro)
                    && BonusMilesChecker.isNotNullOrZero(talnoTroAvailable.talnoTroForTour)) holder.binding.bannerMiles.visibility = View.VISIBLE else holder.binding.bannerMiles.visibility = View.GONE

                // The miles title is hidden only when both amounts count as null or zero.
                // Otherwise it is shown.
                val talnoTroUnavailable = paySettingsData.talnoTro
                if(BonusMilesChecker.isNullOrZero(talnoTroUnavailable.availableTalnoTro)
                    && BonusMilesChecker.isNullOrZero(talnoTroUnavailable.talnoTroForTour)) holder.binding.milesTitle.visibility = View.GONE else holder.binding.milesTitle.visibility = View.VISIBLE

                // Coil loads the banner image with its corners rounded by 16 dp, converted to
                // pixels for this context.
                holder.binding.backgroundMiles.load(paySettingsData.talnoTro.bannerUrl)
                {
                    transformations(RoundedCornersTransformation(holder.itemView.context.dpToPx(16)))
                }
                // The tour's miles are formatted as an absolute value with digit grouping.
                // Example: -12500 is formatted from 12500. A null amount passes null as the format
                // argument.
                holder.binding.talnoTroText.text = holder.itemView.context.getString(R.string.bonus_miles_for_tour,
                 paySettingsData.talnoTro.talnoTroForTour?.let {
                     DecimalFormat("###,###", UiHelpers.decimalFormatSymbols(' ', '.')).format(abs(it))
                 })

                // The first tab's label is built from the formatted number of available miles.
                val talnoTroCardHeaderTitle = "${
                    AppUtils.formatNumber(number = paySettingsData.talnoTro.availableTalnoTro)
                }"

                // The second tab reads spent_miles when the tour earns no miles. Otherwise it uses
                // additional_one with the formatted amount.
                val talnoTroTabHeaderTitle = if(BonusMilesChecker.isNullOrZero(paySettingsData.talnoTro.talnoTroForTour)) {
                    holder.itemView.context.getString(R.string.spent_miles)
                }
                else {
                    holder.itemView.context.getString(R.string.additional_one, AppUtils.formatNumber(number = paySettingsData.talnoTro.talnoTroForTour) ?: "")
                }

                // getTabAt returns null for a missing index, and the safe call then skips setting
                // the text.
                holder.binding.tabLayout.getTabAt(0)?.text =
                    holder.itemView.context.getString(R.string.default_two, talnoTroCardHeaderTitle)

                holder.binding.tabLayout.getTabAt(1)?.text =
                    talnoTroTabHeaderTitle

                // With no available miles, the tabs are hidden and the promo views are bound. With
                // miles, tab 0 hides the promo views and adds the available miles as a bonus row,
                // while tab 1 binds the promo views.
                if(BonusMilesChecker.isNullOrZero(paySettingsData.talnoTro.availableTalnoTro)) {
                    holder.binding.tabLayout.visibility = View.GONE
                    holder.bindPromoCode(paySettingsData.promoCode)
                    holder.bindDiscount(paySettingsData.promoCode)
                }
                else {
                    holder.binding.tabLayout.visibility = View.VISIBLE
                    if(holder.selectedTab == 0) {
                        holder.binding.promoCodeSuccess.visibility = View.GONE
                        holder.binding.subtext.visibility = View.GONE
                        holder.paymentPartsAdapter?.setBonusItem(paySettingsData.talnoTro.availableTalnoTro,
                            holder.itemView.context.getString(R.string.available_one))
                    } else {
                        holder.bindPromoCode(paySettingsData.promoCode)
                        holder.bindDiscount(paySettingsData.promoCode)
                    }
                }

                val currentPromoValue = paySettingsData.promoCode.value
                val tabListener = holder.tabSelectionListener

                // Cases if promo code was applied
                if (currentPromoValue != null && holder.isPromoApplied) {

                    holder.isPromoApplied = false
                    holder.selectedTab = 1

                    // clearOnTabSelectedListeners removes every listener, so selectTab below does
                    // not call the holder's listener. Only that one listener is added back
                    // afterwards.
                    holder.binding.tabLayout.clearOnTabSelectedListeners()
                    holder.binding.tabLayout.selectTab(holder.binding.tabLayout.getTabAt(1), true)
                    holder.binding.tabLayout.addOnTabSelectedListener(tabListener)
                    holder.bindPromoCode(paySettingsData.promoCode)
                    holder.bindDiscount(paySettingsData.promoCode)
                }


                // The first parts row is the hotel or tour label with the tour cost. Each payParts
                // pair follows as one row, with first as the label and second as the amount.
                holder.paymentPartsAdapter?.apply {
                    val initList = listOf(
                        PaymentPartsViewModel(
                            if(paySettingsData.isHotelStay) context.getString(R.string.hotel_name) else context.getString(R.string.tour_name),
                            paySettingsData.amounts.tourCost,
                            false
                        )
                    )

                    val items = initList.plus(paySettingsData.payParts.map { PaymentPartsViewModel(it.first, it.second, false) })

                    this.items = items
                    val itemList = ArrayList<Any>()
                    itemList.addAll(this.items)
                    // The items assigned just above are combined with the adapter's current
                    // bonusItems, and only PaymentPartsViewModel entries are kept.
                    itemList.addAll(this.bonusItems)
                    // baseItems is the rows above followed by whatever bonusItems holds at this
                    // point. A setBonusItem call further down in this bind does not rebuild it
                    // here.
                    baseItems = itemList.filterIsInstance<PaymentPartsViewModel>()

                    notifyDataSetChanged()
                }

                // The first variant in the list is used regardless of its value. On tab 0 its
                // miles discount is subtracted, and the absolute value is then formatted. Example:
                // cost 150000 with discount 3000 on tab 0 formats 147000 and appends " ₽".
                val currentPrice = DecimalFormat("###,###", UiHelpers.decimalFormatSymbols(' ', '.')).format(abs(

                    if(holder.selectedTab == 0) {
                        paySettingsData.paymentVariants[0].cost.minus(paySettingsData.paymentVariants[0].milesDiscount)
                    } else {
                        paySettingsData.paymentVariants[0].cost
                    }
                )) + " ₽"
                holder.binding.priceText.text = currentPrice

                // The final price text is shown exactly as it arrives in the data.
                holder.binding.finalPriceText.text = paySettingsData.finalPrice


                // This runs last, so it overrides any tab chosen above. It forces tab 1 with the
                // same listener removal and re-adding, binds the promo views and adds a bonus row
                // labelled with the promo code and carrying its value.
                if(!paySettingsData.isEnabledDeletePromoCode) {

                    holder.selectedTab = 1

                    holder.binding.tabLayout.clearOnTabSelectedListeners()
                    holder.binding.tabLayout.selectTab(holder.binding.tabLayout.getTabAt(1), true)
                    holder.binding.tabLayout.addOnTabSelectedListener(tabListener)
                    holder.bindPromoCode(paySettingsData.promoCode)

                    holder.paymentPartsAdapter?.setBonusItem(paySettingsData.promoCode.value,
                        holder.itemView.context.getString(R.string.past_one, paySettingsData.promoCode.code))
                }

            }
        }
    }
}
