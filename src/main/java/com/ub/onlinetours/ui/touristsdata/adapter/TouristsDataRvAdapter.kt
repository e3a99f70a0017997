/*
 * Drives the tourist-data checkout screen as one RecyclerView list. Its rows are built from
 * CurrentListProvider's view model: a preview card, a services header, included and excluded
 * services, the buyer's contact fields, one form per tourist, the agreement and the payment
 * settings. The adapter keeps no list of its own. Count, view type and each bound item are read
 * through configureList() on every call, so rows change only when they are rebound after the model
 * changes. Input goes back out through the constructor callbacks, TouristsChangeListener and
 * CurrentListProvider, and part of it goes through casts of these to TouristsDataFragment and
 * TouristsDataPresenter. Holders are reused, so binds reset much of the text, listeners and
 * visibility an earlier item left, and they write text with the matching watcher detached.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ub.onlinetours.utils.setStatusError
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.view.isVisible
import com.ub.onlinetours.utils.isNotNullAndNotZero
import com.ub.onlinetours.utils.isNullOrZero
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation
import androidx.core.text.buildSpannedString

import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.PreviewInfoText
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPreviewInfoBinding
import com.ub.onlinetours.databinding.ItemServicesHeaderBinding
import com.ub.onlinetours.databinding.RvOrderDetailExcludeServiceBinding
import com.ub.onlinetours.databinding.RvOrderDetailIncludeServiceBinding
import com.ub.onlinetours.databinding.RvTouristsDataPaySettingsBinding
import com.ub.onlinetours.di.services.api.models.response.Citizenship
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.touristsdata.adapter.preview.PreviewInfoViewHolder
import com.ub.onlinetours.ui.touristsdata.adapter.services.ExcludeServicesViewHolder
import com.ub.onlinetours.ui.touristsdata.adapter.services.HeaderServicesViewHolder
import com.ub.onlinetours.ui.touristsdata.adapter.services.IncludeServicesViewHolder
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.TouristsDataPresenter
import com.ub.onlinetours.ui.touristsdata.turnSwitchMiles
import com.ub.onlinetours.ui.touristsdata.dialog.PartialPaymentDialog
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.transliterateToLatin
import com.ub.onlinetours.views.inputs.InputText
import com.ub.utils.SimpleTextWatcher

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.abs

/**
 * Constructor callbacks: onClickExcludeItem fires for a tapped excluded service that is available
 * and not locked, onClickIconInfo for an included service row, with a description built from its
 * title, onClickItemPreviewInfo for the preview card, and onClickPassengerList for a tourist's
 * passenger choice button.
 */
class TouristsDataRvAdapter(
    val touristsListener: TouristsChangeListener,
    val currentListProvider: CurrentListProvider,
    val onClickExcludeItem: (TouristsDataViewModel.Services.ServiceExcludeData) -> Unit,
    val onClickIconInfo: (TourOverviewResponse.PaymentDescription?) -> Unit,
    val onClickItemPreviewInfo: (TouristsDataViewModel.PreviewInfoItem?) -> Unit,
    val onClickPassengerList: (TouristsDataViewModel.TouristData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RegistrationViewHolder reads this on each bind and copies it into its own field through a
     * post.
     */
    var canBeFilledLater: Boolean = false
    /**
     * Passed to each TouristViewHolder when it is created, not on bind, so holders made before a
     * change keep the old value. When true, their name watchers rewrite input in Latin letters.
     */
    var isForeignTour: Boolean = false
    /**
     * When false, TouristViewHolder.bind leaves the middle name field's text, watcher and error
     * state untouched.
     */
    var isVisibleMiddleName: Boolean = false

    /**
     * Source of the citizenship dropdown. A holder takes the ru names only while its dropdown has
     * no adapter, so a later change does not reach holders that already have one.
     */
    var citizenships: Array<Citizenship> = arrayOf()

    /**
     * Groups thousands with a space and shows no fraction digits, e.g. 1250000 formats as "1 250
     * 000"; it is built on first use.
     */
    private val priceFormatter by lazy {
        DecimalFormat("###,###", DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        })
    }

    /**
     * Indexes into whatever configureList() returns at call time. TouristViewHolder calls this
     * with bindingAdapterPosition, so that position must still be valid for the current list.
     */
    fun getItem(position: Int): TouristsDataViewModel.ScreenDataItem =
        currentListProvider.viewModel.configureList()[position]

    /**
     * Recomputed through configureList() on every call, which keeps the count in step with the
     * view model without the adapter holding a copy.
     */
    override fun getItemCount(): Int = currentListProvider.viewModel.configureList().count()

    /**
     * The item's own type picks the holder. A value that onCreateViewHolder does not list gets a
     * pay settings holder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).getItemType()

    /**
     * Layouts are inflated with attachToRoot false, leaving RecyclerView to attach each row.
     * Binding-based holders get generated bindings; the others get a view inflated by layout id
     * and find their views themselves.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let {
            when (viewType) {
                PREVIEW_INFO_TYPE -> PreviewInfoViewHolder(
                    ItemPreviewInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))
                2 -> RegistrationViewHolder(
                    this,
                    it.inflate(
                        R.layout.rv_tourists_data_registration,
                        parent,
                        false
                    )
                )
                // isForeignTour is captured here, when the holder is created, and is not read
                // again on bind.
                4 -> TouristViewHolder(
                    this,
                    it.inflate(
                        R.layout.rv_tourists_data_tourist,
                        parent,
                        false
                    ),
                    isForeignTour
                )
                5 -> AgreementVH(
                    this,
                    it.inflate(R.layout.rv_tourists_data_agreement, parent, false)
                )
                HEADER_SERVICES_TYPE -> HeaderServicesViewHolder(
                    ItemServicesHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))
                INCLUDE_SERVICES_TYPE -> IncludeServicesViewHolder(
                    RvOrderDetailIncludeServiceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))
                EXCLUDE_SERVICES_TYPE -> ExcludeServicesViewHolder(
                    RvOrderDetailExcludeServiceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))
                else -> PaySettingsViewHolder(
                    this,
                    it.inflate(R.layout.rv_tourists_data_pay_settings, parent, false)
                )
            }
        }

    /**
     * Dispatches on the holder's class and casts the item at the same position to the matching
     * model type. A holder whose view type and item class disagree throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviewInfoViewHolder -> (getItem(position) as TouristsDataViewModel.PreviewInfoItem).let { previewInfoItem ->
                with(holder.binding) {
                    val previewInfoUiModel = previewInfoItem.previewInfoUiModel
                    // With no UI model, the whole card is collapsed instead of being bound with
                    // empty text.
                    if (previewInfoUiModel == null) {
                        root.isVisible = false
                    } else {
                        root.isVisible = true
                        tourName.text = previewInfoUiModel.title
                        // PreviewInfoText builds the text with an image in it. The lines below cut
                        // it to two lines with a trailing ellipsis.
                        val builder =
                            PreviewInfoText.createSpannableWithImage(
                                root.context,
                                previewInfoUiModel.previewInfo
                            )
                        description.text = builder
                        description.ellipsize = TextUtils.TruncateAt.END
                        description.maxLines = 2
                        description.gravity = Gravity.CENTER_VERTICAL
                        // The click passes the whole item, not only its UI model.
                        root.setOnClickListener {
                            onClickItemPreviewInfo(previewInfoItem)
                        }
                    }
                }
            }

            is HeaderServicesViewHolder -> (getItem(position) as TouristsDataViewModel.Services.HeaderServiceData).let { item ->
                holder.binding.title.text = holder.binding.root.context.getString(item.title)
            }

            is IncludeServicesViewHolder -> (getItem(position) as TouristsDataViewModel.Services.ServiceIncludeData).let { item ->
                val title = item.title
                // Same grouping as priceFormatter. The absolute cost is formatted, so -3000 and
                // 3000 both show "3 000".
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                val price = DecimalFormat("###,###", symbols).format(abs(item.cost))
                val cost = item.cost
                val context = holder.itemView.context

                // A zero cost shows the free string instead of a price. Any other cost, negative
                // included, shows the formatted absolute value.
                if (cost != 0) {
                    holder.binding.title.text = title
                    holder.binding.subtitle.text = context.getString(R.string.common_price, price)
                } else {
                    holder.binding.title.text = title
                    holder.binding.subtitle.text = context.getString(R.string.order_detail_extra_free)
                }
                // A null title gives a null description, which is still passed to onClickIconInfo
                // on click. Otherwise the description holds the title and a one-element list with
                // the item's description.
                val paymentDescription = title?.let { titl ->
                    TourOverviewResponse.PaymentDescription(titl, listOf(item.description))
                }
                holder.binding.root.setOnClickListener {
                    onClickIconInfo(paymentDescription)
                }
            }

            is ExcludeServicesViewHolder -> (getItem(position) as TouristsDataViewModel.Services.ServiceExcludeData).let { item ->
                val itemView = holder.itemView
                holder.tvExcludedTitle.text = item.title
                // Missing counts and prices count as 0, and present ones are cut to whole numbers
                // by toInt.
                val maxKids = item.maxKidsCount?.toInt() ?: 0
                val maxAdults = item.maxAdultsCount?.toInt() ?: 0
                val adultPrice = item.pricePerAdult?.toInt() ?: 0
                val childPrice = item.pricePerKid?.toInt() ?: 0
                // Fallback price used when the item's cost is 0. For example, 2 adults at 1000 and
                // 1 kid at 500 give 2000 + 500 = 2500.
                val pricePerPerson = (maxAdults * adultPrice) + (maxKids * childPrice)
                var cost = item.cost
                if (cost == 0) cost = pricePerPerson
                // An included, unlocked service shows its check mark and a price line whose suffix
                // follows the chosen head count. Otherwise the generic add subtitle is shown.
                if (item.included && !item.locked) {
                    holder.binding.ivServiceAddedSuccess.isVisible = true
                    val currentAdultCost = item.currentAdultCount?.toInt() ?: 0
                    val currentKidCost = item.currentKidsCount?.toInt() ?: 0
                    // Sum of the chosen adult and kid counts. For example, 2 adults and 1 kid give
                    // 3 and the third suffix. A sum of 0 shows a fixed literal with no price, and
                    // 5 or more use the generic suffix with the number in it. The cost is inserted
                    // by toString, without grouping.
                    val totalCurrentCost = currentAdultCost + currentKidCost
                    holder.binding.tvOrderDetailServiceSubtitle.text = when (totalCurrentCost) {
                        0 -> "Бесплатно"
                        1 -> itemView.context.getString(R.string.common_price, cost.toString()) + " за 1-го"
                        2 -> itemView.context.getString(R.string.common_price, cost.toString()) + " за 2-х"
                        3 -> itemView.context.getString(R.string.common_price, cost.toString()) + " за 3-х"
                        4 -> itemView.context.getString(R.string.common_price, cost.toString()) + " за 4-х"
                        else -> itemView.context.getString(R.string.common_price, cost.toString()) + " за $totalCurrentCost-х"
                    }
                } else {
                    holder.binding.ivServiceAddedSuccess.isVisible = false
                    holder.binding.tvOrderDetailServiceSubtitle.text =
                        itemView.context.getString(R.string.service_add_subtitle)
                }
                // Unavailable or locked items get a null listener, so a reused holder does not
                // keep the click of an earlier item.
                if (item.available && !item.locked) {
                    holder.rlExcludedServicesContainer.setOnClickListener { onClickExcludeItem(item) }
                } else {
                    holder.rlExcludedServicesContainer.setOnClickListener(null)
                }
                // Title colors and the plus icon are set on every bind, which resets whatever a
                // reused holder showed before.
                holder.tvExcludedSubtitleTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black
                    )
                )
                holder.tvExcludedTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black
                    )
                )
                holder.ivPlusAddService.isVisible = true
            }

            is RegistrationViewHolder -> with(getItem(position) as TouristsDataViewModel.RegistrationData) {
                holder.bind(this)
            }
            is AgreementVH -> with(
                getItem(position) as TouristsDataViewModel.AgreementData
            ) {
                holder.bind(this)
            }
            is TouristViewHolder -> with(
                getItem(position) as TouristsDataViewModel.TouristData
            ) {
                // The passenger list callback is handed over on each bind, and the holder's button
                // click captures it together with this item.
                holder.bind(this, onClickPassengerList)
            }

            is PaySettingsViewHolder -> with(
                getItem(position) as TouristsDataViewModel.PaySettingsData
            ) {
                holder.bind(this)
            }
        }
    }

    /**
     * Writes text without the watcher reporting it as an edit: the watcher is removed, the text is
     * set, and the same watcher is added back. Removing first keeps the watcher registered once,
     * and adding it afterwards also attaches it if it was not registered before.
     */
    private fun setTextWithoutListener(view: TextView, text: String, listener: SimpleTextWatcher) {
        if (text != view.text) {
            view.removeTextChangedListener(listener)
            view.setText(text)
            view.addTextChangedListener(listener)
        }
    }

    /**
     * Holds the buyer's email, phone and name inputs. Typed text goes out through
     * EmailChangeListener instances, one per field, told apart by the number passed to each.
     */
    class RegistrationViewHolder(
        private val adapter: TouristsDataRvAdapter,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val etEmail = itemView.findViewById<InputText>(R.id.et_email)!!
        val etPhone = itemView.findViewById<InputText>(R.id.et_phone)!!
        val etFirstName = itemView.findViewById<InputText>(R.id.et_first_name)!!
        val etLastName = itemView.findViewById<InputText>(R.id.et_last_name)!!

        /**
         * Changing this redraws the phone field's background. It is assigned only through the post
         * at the end of bind.
         */
        private var canBeFilledLater: Boolean = false
            set(value) {
                field = value
                etPhone.updateBackground()
            }
        /**
         * These must stay declared before the init block that registers them, because Kotlin runs
         * property initializers and init blocks in declaration order.
         */
        val emailChangeListener = EmailChangeListener(adapter, this, 0)

        val firstNameChangeListener = EmailChangeListener(adapter, this, 1)

        val lastNameChangeListener = EmailChangeListener(adapter, this, 2)

        val phoneNumberChangeListener = EmailChangeListener(adapter, this, 3)

        /**
         * The phone watcher is not added here; bind attaches it through setTextWithoutListener.
         */
        init {
            etLastName.input?.addTextChangedListener(lastNameChangeListener)
            etFirstName.input?.addTextChangedListener(firstNameChangeListener)
            etEmail.input?.addTextChangedListener(emailChangeListener)
        }

        /**
         * An empty model value leaves that field's current text as it is, except for the phone,
         * which is written even when empty.
         */
        fun bind(item: TouristsDataViewModel.RegistrationData) {
            if (item.email.isNotEmpty()) etEmail.input?.let {
                adapter.setTextWithoutListener(it, item.email, emailChangeListener)
            }
            etPhone.input?.let {
                // the stored phone starts with the country prefix, which the field does not show
                val phone = if (item.phone.isNotEmpty()) item.phone.substring(2) else item.phone
                adapter.setTextWithoutListener(it, phone, phoneNumberChangeListener)
            }
            if (item.firstName.isNotEmpty()) etFirstName.input?.let {
                adapter.setTextWithoutListener(it, item.firstName, firstNameChangeListener)
            }
            if (item.lastName.isNotEmpty()) etLastName.input?.let {
                adapter.setTextWithoutListener(it, item.lastName, lastNameChangeListener)
            }
            // An empty error string leaves whatever error the field already shows.
            if (item.emailInvalidError.isNotEmpty()) etEmail.setError(item.emailInvalidError)
            if (item.phoneInvalidError.isNotEmpty()) etPhone.setError(item.phoneInvalidError)
            if (item.firstNameInvalidError.isNotEmpty()) etFirstName.setError(item.firstNameInvalidError)
            if (item.lastNameInvalidError.isNotEmpty()) etLastName.setError(item.lastNameInvalidError)

            // Posted to the phone field's message queue, so the holder's copy and the background
            // redraw run after this bind returns.
            etPhone.post { canBeFilledLater = adapter.canBeFilledLater }
        }
    }


    /**
     * Shows the agreement text with clickable document links, plus a checkbox whose state is
     * reported to CurrentListProvider.
     */
    private class AgreementVH(
        private val adapter: TouristsDataRvAdapter,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val agreementTextView = itemView.findViewById<TextView>(R.id.tv_agreement_tourists_data)!!
        val agreementCheckbox = itemView.findViewById<MaterialCheckBox>(R.id.cb_agreement_tourists)!!
        val agreementTvHighlight =
            itemView.findViewById<TextView>(R.id.tv_agreement_tourists_highlight)!!

        fun bind(item: TouristsDataViewModel.AgreementData) {
            val agreementText: String = item.title
            val spannableString = SpannableString(agreementText)
            item.documents.forEach {
                val startIndex = agreementText.indexOf(it.anchor)
                if (startIndex != -1) {
                    val endIndex = startIndex + it.anchor.length
                    val url = it.url
                    val urlMethod = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            Utils.openUrl(itemView.context, url)
                        }
                    }
                    spannableString.setSpan(urlMethod, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            agreementTextView.text = spannableString
            // Without a link movement method, the ClickableSpans would not react to taps.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            // The check state comes from the checkbox view, not the item. It is reported to the
            // provider on every bind, before the listener is set, so setting the listener does not
            // fire it.
            handleCheckboxCheck(agreementCheckbox.isChecked)
            agreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
                handleCheckboxCheck(isChecked)
            }
            // This runs after handleCheckboxCheck, so on bind the item's invalid flag decides the
            // highlight, not the check state.
            agreementTvHighlight.isVisible = item.isSelectedInvalid

        }

        /**
         * Reports the new state, and keeps the highlight hidden while the box is checked.
         */
        private fun handleCheckboxCheck(isChecked: Boolean) {
            adapter.currentListProvider.onAgreementChecked(isChecked)
            agreementTvHighlight.isVisible = !isChecked
        }
    }

    /**
     * Form for one tourist: a header, the citizenship dropdown, the names, the birth date, and one
     * document's number and date. Name watchers cast touristsListener to TouristsDataFragment and
     * currentListProvider to TouristsDataPresenter, so both must be those classes when a name is
     * edited.
     */
    class TouristViewHolder(
        private val adapter: TouristsDataRvAdapter,
        itemView: View,
        private val isForeignTour: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        private val tvPassportNumberTitle =
            itemView.findViewById<TextView>(R.id.tv_passport_number_title)!!
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
        val ivCross = itemView.findViewById<ImageView>(R.id.iv_cross)!!
        val tvDateOfIssueTitle = itemView.findViewById<TextView>(R.id.tv_date_of_issue_title)!!
        val etDateOfIssue = itemView.findViewById<EditText>(R.id.et_date_of_issue)!!
        val etPassportNumber = itemView.findViewById<EditText>(R.id.et_passport_number)!!
        val etMiddleName = itemView.findViewById<EditText>(R.id.et_middle_name)!!
        val etFirstName = itemView.findViewById<EditText>(R.id.et_first_name)!!
        val etLastName = itemView.findViewById<EditText>(R.id.et_last_name)!!
        val etCitizenItem = itemView.findViewById<AutoCompleteTextView>(R.id.et_citizenship_tourist)!!
        val etBirth = itemView.findViewById<EditText>(R.id.et_birthday_tourist)!!

        val btnChoicePassenger = itemView.findViewById<View>(R.id.btn_choice_passenger)!!
        var selectedValue: String? = null
        /**
         * Switches the icon between the done and cross drawables.
         */
        fun setComplete(isComplete: Boolean) {
            ivCross.setImageResource(
                if (isComplete) R.drawable.ic_profile_done
                else R.drawable.ic_profile_cross
            )
        }

        /**
         * Name edits go to the screen's handlers (TouristsDataFragment); the birth date, the date of
         * issue and the passport number go through BirthdayChangeListener in its three modes.
         */
        val lastnameChangeListener = object : SimpleTextWatcher() {
            // Guards against re-entry. The setText below triggers afterTextChanged again, and that
            // call returns at once while this flag is set.
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                // For a foreign tour, the field is rewritten in Latin form with the cursor at its
                // end, and the transliterated text is reported. Otherwise the typed text is
                // reported as it is.
                if (isForeignTour) {
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etLastName.setText(transliteratedText)
                    etLastName.setSelection(transliteratedText.length)
                    isEditing = false

                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristLastNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristLastNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                // After any edit, the field's error mark is cleared, and the completeness icon and
                // the cross are recomputed for this holder's position.
                etLastName.setStatusError(isError = false)
                setComplete(isComplete = (adapter.currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        /**
         * Same flow as lastnameChangeListener, for the first name field.
         */
        val firstnameChangeListener = object : SimpleTextWatcher() {
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                if (isForeignTour) {
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etFirstName.setText(transliteratedText)
                    etFirstName.setSelection(transliteratedText.length)
                    isEditing = false

                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristFirstNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristFirstNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                etFirstName.setStatusError(isError = false)
                setComplete(isComplete = (adapter.currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        /**
         * Same flow again, for the middle name field.
         */
        val middleNameChangeListener = object : SimpleTextWatcher() {
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                if (isForeignTour) {
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etMiddleName.setText(transliteratedText)
                    etMiddleName.setSelection(transliteratedText.length)
                    isEditing = false

                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristMiddleNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (adapter.touristsListener as TouristsDataFragment)
                        .onTouristMiddleNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                etMiddleName.setStatusError(isError = false)
                setComplete(isComplete = (adapter.currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        /**
         * One BirthdayChangeListener class serves three fields, told apart by the number passed to
         * each.
         */
        val birthdayChangeListener = BirthdayChangeListener(this, adapter, 0)

        val dateOfIssueChangeListener = BirthdayChangeListener(this, adapter, 1)

        val passportNumberChangeListener = BirthdayChangeListener(this, adapter, 2)

        /**
         * Reads the model at the holder's current adapter position, so it reflects the list at the
         * time of the edit, not the item captured at bind.
         */
        fun getCurrentTouristData(): TouristsDataViewModel.TouristData =
            adapter.getItem(bindingAdapterPosition) as TouristsDataViewModel.TouristData

        val context = itemView.context

        fun bind(
            item: TouristsDataViewModel.TouristData,
            onClickPassengerList: (TouristsDataViewModel.TouristData) -> Unit
        ) {
            // Adults in the whole touristsData list are counted so kids are numbered from 1. With
            // 2 adults and kids at positions 2 and 3, the kid headers read 1 and 2; adults read
            // position + 1.
            val countAdult = adapter.currentListProvider.viewModel
                .touristsData.count {
                    !it.isKid
                }
            if (!item.isKid) {
                val adultHeaderTitle =
                    String.format(
                        itemView.context.getString(R.string.fragment_tourists_data_adult_header_mask),
                        item.position + 1
                    )
                tvTitle.text = adultHeaderTitle
            } else {
                val childHeaderTitle =
                    String.format(
                        itemView.context.getString(R.string.fragment_tourists_data_child_header_mask),
                        item.position + 1 - countAdult
                    )
                tvTitle.text = childHeaderTitle
            }

            // The document type drives the labels and input limits. Input type and filters are
            // reset first because the holder may have shown another document type. A null label,
            // placeholder or date text leaves the earlier one in place.
            item.documentType.let {
                val context = itemView.context
                it.label?.let { label -> tvPassportNumberTitle.text = context.getString(label) }
                it.placeholder?.let { placeholder -> etPassportNumber.hint = context.getString(placeholder) }
                it.dateText?.let { dateText -> tvDateOfIssueTitle.text = context.getString(dateText) }
                etPassportNumber.inputType = InputType.TYPE_CLASS_TEXT
                etPassportNumber.filters = arrayOf()
                when (it) {
                    // International passport numbers are capped at 10 characters and Russian ones
                    // at 15. The other types get no cap.
                    TouristsDataDocumentType.INTERNATIONAL_PASSPORT -> etPassportNumber.filters =
                        arrayOf(InputFilter.LengthFilter(10))
                    TouristsDataDocumentType.RUSSIAN_PASSPORT -> etPassportNumber.filters =
                        arrayOf(InputFilter.LengthFilter(15))
                    TouristsDataDocumentType.CIVIL_PASSPORT, TouristsDataDocumentType.OMS, TouristsDataDocumentType.NONE -> {}
                }
            }
            // Dropdown entries are the ru names. The list arrives with the citizenships load, so a
            // holder made before it gets its dropdown at its next bind.
            val citArray = adapter.citizenships.takeIf { it.isNotEmpty() && etCitizenItem.adapter == null }
                ?.map { it.ru }?.toTypedArray()

            if (citArray != null) {
                val adapter1 = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, citArray)
                etCitizenItem.setAdapter(adapter1)
            }
            // selectedValue belongs to the holder, which is reused for other tourists, so it is
            // taken from the bound tourist; one without a citizenship gets the first entry
            // preselected once the dropdown is set. The literal is used only when the first
            // adapter item is null.
            selectedValue = item.citizenship.ifEmpty {
                etCitizenItem.adapter?.let { it.getItem(0)?.toString() ?: "Россия" }
            }
            // false stops the dropdown from filtering or opening on this text.
            etCitizenItem.setText(selectedValue, false)
            // Citizenship is reported to the listener on bind, even when the user has picked
            // nothing.
            setComplete(item.isComplete)
            adapter.touristsListener.onTouristCitizenChange(item, selectedValue)
            // A pick from the dropdown stores the chosen name and reports it for the item this
            // lambda captured at bind.
            etCitizenItem.setOnItemClickListener { parent, _, position, _ ->
                selectedValue = parent.getItemAtPosition(position)?.toString()
                adapter.touristsListener.onTouristCitizenChange(item, selectedValue)
            }
            // setTextToField only marks each field as filled or not. The text itself is written by
            // setTextWithoutListener further down.
            setTextToField(etFirstName, item.firstName)
            setTextToField(etLastName, item.lastName)
            setTextToField(etBirth, item.birthDate)
            setTextToField(etPassportNumber, item.passportNumber)
            // For an international passport, the date field holds the expiry date instead of the
            // issue date.
            setTextToField(
                etDateOfIssue,
                if (item.documentType == TouristsDataDocumentType.INTERNATIONAL_PASSPORT)
                    item.dateOfExpire
                else
                    item.dateOfIssue
            )
            setTextToField(etMiddleName, item.middleName)

            // Each write goes through setTextWithoutListener, so programmatic text is not reported
            // back as an edit.
            adapter.setTextWithoutListener(etLastName, item.lastName, lastnameChangeListener)
            adapter.setTextWithoutListener(etFirstName, item.firstName, firstnameChangeListener)
            adapter.setTextWithoutListener(etBirth, item.birthDate, birthdayChangeListener)
            adapter.touristsListener.onTouristCitizenChange(item, selectedValue)
            etCitizenItem.setOnItemClickListener { parent, _, position, _ ->
                selectedValue = parent.getItemAtPosition(position)?.toString()
                adapter.touristsListener.onTouristCitizenChange(item, selectedValue)
            }
            val valueDateOfIssue =
                if (item.documentType == TouristsDataDocumentType.INTERNATIONAL_PASSPORT) item.dateOfExpire else item.dateOfIssue
            adapter.setTextWithoutListener(etDateOfIssue, valueDateOfIssue, dateOfIssueChangeListener)
            adapter.setTextWithoutListener(etPassportNumber, item.passportNumber, passportNumberChangeListener)

            // Error marks follow the model's invalid flags on every bind.
            etFirstName.setStatusError(item.isFirstNameInvalid)
            etLastName.setStatusError(item.isLastNameInvalid)
            etCitizenItem.setStatusError(item.isCitizenInvalid)
            etBirth.setStatusError(item.isBirthdayInvalid)
            etPassportNumber.setStatusError(item.isNumberPassportInvalid)
            etDateOfIssue.setStatusError(item.isDateOfIssueInvalid)
            btnChoicePassenger.setOnClickListener {
                onClickPassengerList(item)
            }

            // When the middle name is not shown, its text, watcher and error state are not touched
            // here.
            if (adapter.isVisibleMiddleName) {
                adapter.setTextWithoutListener(etMiddleName, item.middleName, middleNameChangeListener)
                etMiddleName.setStatusError(item.isMiddleNameInvalid)
            }

            // The cross shows while any checked field has text. Tapping it asks the provider to
            // clear the tourist at the item's position.
            ivCross.isVisible = hasAnyNonEmptyField()
            ivCross.setOnClickListener {
                adapter.currentListProvider.onTouristClearData(item.position)
            }
        }

        /**
         * The middle name is not among the checked fields.
         */
        fun hasAnyNonEmptyField(): Boolean =
            etCitizenItem.text.isNotEmpty() ||
                    etFirstName.text.isNotEmpty() ||
                    etLastName.text.isNotEmpty() ||
                    etDateOfIssue.text.isNotEmpty() ||
                    etBirth.text.isNotEmpty() ||
                    etPassportNumber.text.isNotEmpty()

        companion object {
            // marks the field as filled when the model already holds a value
            fun setTextToField(field: EditText, text: String) {
                field.isActivated = text.isNotEmpty()
            }
        }
    }


    /**
     * Payment settings block: variant radio buttons, the pay alert, cost lines, the miles and
     * promo code tabs, and the pay parts. position mirrors the selected tab, and isFirstLaunch
     * makes the switch to an applied promo code happen once per holder.
     */
    private  class PaySettingsViewHolder(
        private val adapter: TouristsDataRvAdapter,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Index of the selected tab. It decides which message setTextMilesAndPromoCode writes.
         */
        private var position = 0
        private var isFirstLaunch: Boolean = true
        val tvTotalCost = itemView.findViewById<TextView>(R.id.tv_tour_overview_type_total_cost)!!
        private val tvTourCost = itemView.findViewById<TextView>(R.id.tv_tour_overview_type_cost)!!

        private val promoCodeMessage = itemView.findViewById<TextView>(R.id.promo_code_message)!!

        private val promoCodeTitle = itemView.findViewById<TextView>(R.id.promo_code_title)!!

        private val tvTitlePriceHint = itemView.findViewById<TextView>(R.id.tv_ot_price_title_hint)!!

        /**
         * Binds the generated binding to the item view on each call; it keeps no state of its own.
         */
        fun getBinding(): RvTouristsDataPaySettingsBinding = RvTouristsDataPaySettingsBinding.bind(itemView)

        fun bind(paySettings: TouristsDataViewModel.PaySettingsData) {
            // Sorts variants by value. rutourism_cashback becomes cashbackModel and also marks
            // cashback as available on the item itself, partial becomes partialModel, and any
            // other value becomes fullModel. A later variant of the same kind replaces an earlier
            // one.
            paySettings.paymentVariants.forEach {
                when (it.value){
                    RUTOURISM_CASHBACK_VALUE -> {
                        this.cashbackModel = it
                        paySettings.isCashbackPaymentAvailable = true
                    }
                    PARTIAL_VALUE -> this.partialModel = it
                    else -> this.fullModel = it
                }
            }

            // The alert shows only when payAlert is present and flagged visible, with its texts
            // one per line; otherwise it is gone.
            paySettings.payAlert.takeIf {
                it != null && it.visiblePayAlert
            }?.also {
                getBinding().clPayAlert.visibility = View.VISIBLE
                getBinding().tvPayAlertTitle.text =
                    it.paymentDetails.description.texts.joinToString(separator = "\n")
            } ?: run {
                getBinding().clPayAlert.visibility = View.GONE
            }
            if (paySettings.isHotelStay) tvTitlePriceHint.text =
                itemView.context.getString(R.string.payment_pay_without_tour)

            // Title and text for the dialog shown while the payment variant is marked invalid.
            val description = TourOverviewResponse.PaymentDescription(
                "Выберите вариант оплаты",
                listOf("Пожалуйста, обратите внимание на варианты оплаты заказа, прежде чем переходить к вводу данных карты.")
            )

            // The dialog is shown on bind while the flag stays set, unless one with the same tag is
            // already present. The cast requires the item view's context to be an AppCompatActivity.
            if (paySettings.isPaymentVariantInvalid) {
                val supportFragmentManager = (itemView.context as AppCompatActivity).supportFragmentManager
                if (supportFragmentManager.findFragmentByTag("PartialPaymentDialog") == null) PartialPaymentDialog().apply {
                    arguments = bundleOf(
                        Pair("TITLE", description.title),
                        Pair("DESCRIPTION", ArrayList(description.texts)),
                        Pair("DRAWABLE", null),
                        Pair("TEXT_BUTTON", null)
                    )
                }.show(supportFragmentManager, "PartialPaymentDialog")
            }
            // Buttons are created only on the first bind of this holder, in the order full,
            // partial, cashback. Later binds keep that set, so partial and cashback availability
            // is read only then.
            if (rgPartitialSelection.childCount == 0 ) {
                val fullPayment = addRadioButton(
                    itemView.context,
                    R.id.rb_full_payment_radio_button
                )

                rgPartitialSelection.addView(
                    fullPayment
                )

                if (paySettings.isPartialPaymentAvailable) {
                    val partialPayment = addRadioButton(
                        itemView.context,
                        R.id.rb_partitial_payment_radio_button
                    )

                    rgPartitialSelection.addView(
                        partialPayment
                    )

                }

                if (paySettings.isCashbackPaymentAvailable) {
                    val cashbackPayment = addRadioButton(
                        itemView.context,
                        R.id.rb_cashback_payment_radio_button
                    )

                    rgPartitialSelection.addView(
                        cashbackPayment
                    )
                }
            }

            // Each label is found by id and skipped when that button was not created. The full
            // payment button shows the total in parentheses on its second line.
            rgPartitialSelection.findViewById<RadioButton?>(R.id.rb_full_payment_radio_button)
                ?.apply {
                    val context = itemView.context
                    val total = paySettings.amounts.total
                    this.text = buildSpannedString {
                        bold {
                            append(context.getString(R.string.payment_pay_with_speedometr))
                        }
                        append("\n")
                        append("($total)")
                    }
                }

            rgPartitialSelection.findViewById<RadioButton?>(R.id.rb_partitial_payment_radio_button)
                ?.apply {
                    val context = itemView.context
                    val priceWithMilesDiscount = paySettings.amounts.priceWithMilesDiscount
                    this.text = buildSpannedString {
                        bold {
                            append(context.getString(R.string.payment_pay_with_speedometr))
                        }
                        append("\n")
                        append(priceWithMilesDiscount)
                        setSpan(
                            StrikethroughSpan(),0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            rgPartitialSelection.findViewById<RadioButton?>(R.id.rb_cashback_payment_radio_button)
                ?.apply {
                    val context = itemView.context
                    this.text = buildSpannedString {
                        bold {
                            append(resources.getString(R.string.payment_pay_with_cashback,"5"))
                        }
                    }
                }
            // The listener is removed while the stored choice is checked, so restoring state does
            // not run PaySettingsRadioChangeListener. Partial wins over cashback, and cashback
            // over full; with no flag set, the group is left as it is.
            rgPartitialSelection.setOnCheckedChangeListener(null)
            when {
                paySettings.isPartialPaySelected -> rgPartitialSelection.check(R.id.rb_partitial_payment_radio_button)
                paySettings.isCashbackPaymentSelected -> rgPartitialSelection.check(R.id.rb_cashback_payment_radio_button)
                paySettings.isFullPaymentSelected -> rgPartitialSelection.check(R.id.rb_full_payment_radio_button)
            }
            rgPartitialSelection.setOnCheckedChangeListener(checkedChangeListener)

            val hasDiscount = paySettings.paymentType == "partial"

            if (hasDiscount) {
                tvTourCost.text = paySettings.amounts.tourCost
                tvTotalCost.text = paySettings.finalPrice
            } else {
                tvTourCost.text = paySettings.amounts.tourCost
                tvTotalCost.text = paySettings.finalPrice
            }

            // The miles banner shows when no miles are available but the tour earns some. The
            // miles title hides only when both values are null or zero.
            paySettings.talnoTro.let {
                if (isNullOrZero(it.availableTalnoTro) && isNotNullAndNotZero(it.talnoTroForTour)) {
                    getBinding().bannerMiles.root.isVisible = true
                } else {
                    getBinding().bannerMiles.root.isVisible = false
                }
                if (isNullOrZero(it.availableTalnoTro) && isNullOrZero(it.talnoTroForTour)) {
                    getBinding().milesTitle.isVisible = false
                } else {
                    getBinding().milesTitle.isVisible = true
                }
                // The banner image is loaded by Coil with 16 dp rounded corners.
                getBinding().bannerMiles.backgroundMiles.load(it.bannerUrl) {
                    transformations(RoundedCornersTransformation(DpUtils.dpToPx(itemView.context, 16)))
                }
                // Earned miles are shown as the absolute value with space grouping, e.g. 12000 as
                // "12 000".
                getBinding().bannerMiles.title.text =
                    itemView.context.getString(
                        R.string.bonus_miles_value,
                        it.talnoTroForTour?.let {cost ->
                            val symbols = DecimalFormatSymbols().apply {
                                groupingSeparator = ' '
                                decimalSeparator = '.'
                            }
                            DecimalFormat("###,###", symbols).format(abs(cost.toInt()))
                        }
                    )
                getBinding().tabLayout.apply {
                    val milesValue = Utils.formatCostToPriceString(it.availableTalnoTro)
                    // The second tab reads either the hint for not spending miles or the miles to
                    // be earned.
                    val milesHint = if (isNullOrZero(it.talnoTroForTour)) {
                        itemView.context.getString(R.string.not_waste_miles)
                    } else {
                        itemView.context.getString(
                            R.string.get_miles,
                            Utils.formatCostToPriceString(it.talnoTroForTour).orEmpty()
                        )
                    }
                    getTabAt(0)?.text =
                        itemView.context.getString(R.string.spend_miles, milesValue)
                    getTabAt(1)?.text = milesHint

                    // With no available miles, the tabs are hidden and the promo code part is
                    // shown. With miles, tab 0 hides the promo card and subtext and shows the
                    // miles message, and any other tab shows the promo code part.
                    if (isNullOrZero(it.availableTalnoTro)) {
                        this.isVisible = false
                        setupPromoCode(paySettings.promoCode)
                        setTextPromoCode(paySettings.promoCode)
                    } else {
                        this.isVisible = true
                        if (position == 0) {
                            getBinding().promoCodeSuccess.root.isVisible = false
                            getBinding().subtext.isVisible = false
                            setTextMilesAndPromoCode(
                                it.availableTalnoTro,
                                itemView.context.getString(R.string.bonus_miles)
                            )
                        } else {
                            setupPromoCode(paySettings.promoCode)
                            setTextPromoCode(paySettings.promoCode)
                        }
                    }
                }
            }

            // an already applied promo code switches to the promo code tab once
            if (paySettings.promoCode.value != null && isFirstLaunch) {
                isFirstLaunch = false
                position = 1
                // Listeners are cleared before selectTab, so the forced switch does not run
                // onTabSelected. position is set by hand instead.
                getBinding().tabLayout.clearOnTabSelectedListeners()
                getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(1), true)
                // The same listener is added back, so later user picks reach the presenter again.
                getBinding().tabLayout.addOnTabSelectedListener(onTabSelectedListener)
                setupPromoCode(paySettings.promoCode)
                setTextPromoCode(paySettings.promoCode)
            }

            paySettings.let { itm ->
                itm.payParts.let{
                    val containerPayParts = itemView.findViewById<LinearLayout>(R.id.llItems)!!
                    // Rows are cleared and rebuilt on every bind, one row per entry, holding its
                    // name and value.
                    containerPayParts.removeAllViews()

                    for ((first, second) in it) {
                        val view =
                            View.inflate(
                                itemView.context,
                                R.layout.rv_tour_overview_pay_item,
                                null
                            )
                        val nameView = view.findViewById<TextView>(R.id.tv_tour_overview_pay_item_name)!!
                        nameView.text = first
                        (view.findViewById<View>(R.id.tv_tour_overview_pay_item_value) as TextView).text =
                            second
                        containerPayParts.addView(view)
                    }
                }

                // When the promo code cannot be deleted, every bind forces tab 1 without notifying
                // the presenter and shows the success text with the code's value.
                if (!itm.isEnabledDeletePromoCode) {
                    position = 1
                    getBinding().tabLayout.clearOnTabSelectedListeners()
                    getBinding().tabLayout.selectTab(getBinding().tabLayout.getTabAt(1), true)
                    getBinding().tabLayout.addOnTabSelectedListener(onTabSelectedListener)
                    setupPromoCode(itm.promoCode)
                    setTextMilesAndPromoCode(
                        itm.promoCode.value,
                        itemView.context.getString(R.string.success_promo_code, itm.promoCode.code)
                    )
                }
            }

        }
        /**
         * Both clicks use PaySettingsPromoClickListener, told apart by the number passed to each.
         */
        private fun setupPromoCode(data: PromoCodeResponse) {
            // While a code may be applied, the card and its arrow open the promo code sheet.
            with(getBinding().promoCodeSuccess) {
                root.isVisible = data.availableForAppliance == true
                nameSocial.text = itemView.context.getString(R.string.apply_promo_code)
                iconSocial.setOnClickListener(PaySettingsPromoClickListener(adapter, 0))
                root.setOnClickListener(PaySettingsPromoClickListener(adapter, 1))
            }
            // The discount of the applied code, e.g. "5 000"; no code shows no title.
            val discount = data.value?.let { Utils.formatCostToPriceString(it) } ?: ""
            if (discount.isNotEmpty()) {
                // A zero value hides the title even though its text is still set.
                promoCodeTitle.isVisible = data.value != 0
                promoCodeTitle.text = itemView.context?.getString(
                    R.string.code_entered,
                    data.code,
                    discount
                )
            }
        }

        /**
         * Writes string into the message when value is null, or when value is at least 1 and the
         * promo tab is selected. For example, 500 on tab 0, or 0 on tab 1, leaves the message
         * unchanged.
         */
        private fun setTextMilesAndPromoCode(value: Int?, string: String?) {

            if ((value != null && value >= 1 && position == 1) || value == null) {
                promoCodeMessage.text = string
            }
        }

        private fun setTextPromoCode(data: PromoCodeResponse) {
            // Red is used for a refused code. Green is used when a code is entered. Otherwise the
            // message is hidden.
            if (data.disabled == true) {
                promoCodeMessage.isVisible = true
                promoCodeMessage.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.red
                    )
                )
            } else {
                if (data.code != null && data.code!!.isNotEmpty()) {
                    promoCodeMessage.isVisible = true
                    promoCodeMessage.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.moss_green
                        )
                    )
                } else promoCodeMessage.isVisible = false
            }
            // The title is hidden when a code is entered and a message exists.
            promoCodeTitle.isVisible = !(!data.code.isNullOrEmpty() && data.subtext != null)
            // A subtext takes precedence. A refused code without one shows the error string, and
            // otherwise the message text stays as it was.
            if (data.subtext != null) {
                promoCodeMessage.text = data.subtext
            } else if (data.disabled == true) {
                promoCodeMessage.text = itemView.context?.getString(R.string.error_promo_code)
            }
        }

        /**
         * position follows the selected tab, and the presenter switches the miles (tab 0) or the
         * promo code (tab 1). Any tab but the first moves focus to the item view.
         */
        private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as tab 0.
                position = tab?.position ?: 0
                if (tab?.position != 0) {
                    itemView.requestFocus()
                }
                (adapter.touristsListener as TouristsDataFragment).presenter.turnSwitchMiles(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }

        /**
         * Declared below bind, but initialized during construction like every property, so it is
         * set before any bind runs.
         */
        private val rgPartitialSelection = itemView.findViewById<RadioGroup>(
            R.id.rg_partitial_payment_selection
        )!!
        /**
         * Filled by bind from the payment variants. A kind missing from a later bind keeps the
         * model from an earlier one.
         */
        private var fullModel: OrderDetailResponse.PaymentVariant? = null
        private var partialModel: OrderDetailResponse.PaymentVariant? = null
        private var cashbackModel: OrderDetailResponse.PaymentVariant? = null

        /**
         * Each button sets its payment type and the amount to pay on the presenter, then refreshes
         * the list (PaySettingsRadioChangeListener).
         */
        private val checkedChangeListener = PaySettingsRadioChangeListener(adapter)

        /**
         * Must stay below onTabSelectedListener: initializers run in declaration order, so the
         * listener already exists when it is added here.
         */
        init {
            getBinding().tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }

        companion object{
            const val PARTIAL_VALUE = "partial"
            const val RUTOURISM_CASHBACK_VALUE = "rutourism_cashback"

            /**
             * Unchecked buttons are tinted with the secondary text color and checked ones moss
             * green; a negated attribute in a state set matches when that state is absent. Each
             * button spans the group's width with a 24 dp top margin.
             */
            fun addRadioButton(context: Context, @IdRes id: Int) = MaterialRadioButton(context).apply {
                this.id = id
                this.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.secondary_text_color),
                        ContextCompat.getColor(context, R.color.moss_green)
                    )
                )
                this.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DpUtils.dpToPx(context, 24).toInt()
                }
            }
        }
    }

    /**
     * A single-method interface, so a lambda can serve as touristsListener. The holders also cast
     * it to TouristsDataFragment for the name and tab callbacks.
     */
    fun interface TouristsChangeListener {
        fun onTouristCitizenChange(touristData: TouristsDataViewModel.TouristData, item: String?)
    }

    /**
     * Supplies the view model the list is read from. Every callback has a no-op default, so
     * implementers override only the events they handle.
     */
    interface CurrentListProvider {
        val viewModel: TouristsDataViewModel

        fun onEmailChanged(text: String?): Unit = Unit

        fun onFirstnameChanged(text: String?): Unit = Unit

        fun onLastnameChanged(text: String?): Unit = Unit

        fun onPhoneChanged(text: String?): Unit = Unit

        fun onTouristLastName(text: String?, position: Int): Unit = Unit

        fun onTouristFirstName(text: String?, position: Int): Unit = Unit

        fun onTouristMiddleName(text: String?, position: Int): Unit = Unit

        fun onTouristPassportNumber(text: String?, position: Int): Unit = Unit

        fun onTouristBirthday(text: String?, position: Int): Unit = Unit

        fun onTouristDateOfIssue(text: String?, position: Int): Unit = Unit

        fun onTouristClearData(position: Int): Unit = Unit

        fun onAgreementChecked(isChecked: Boolean): Unit = Unit

        fun onSelectPaymentTypeItem(selectedType: OrderDetailResponse.PaymentVariant) = Unit
    }

    /**
     * View type ids for the binding-based rows. The other rows use the literals 2, 4 and 5 in
     * onCreateViewHolder, and any other id gets the pay settings row.
     */
    companion object{
        const val EXCLUDE_SERVICES_TYPE = 8
        const val INCLUDE_SERVICES_TYPE = 7
        const val HEADER_SERVICES_TYPE = 6
        const val PREVIEW_INFO_TYPE = 1
        }
}
