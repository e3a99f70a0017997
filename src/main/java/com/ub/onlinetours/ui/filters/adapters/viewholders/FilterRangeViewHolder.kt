/*
 * Keeps a price-range filter item, two price EditTexts and a CrystalRangeSeekbar in step with each
 * other. bind copies the selected range, falling back to the full range in params, into all three
 * views. Typing in a field rewrites data.value and moves the seekbar with its listeners detached,
 * while dragging the seekbar rewrites data.value and both fields with their price watchers
 * detached. Leaving a field clamps its text and releasing the seekbar commits the range, both
 * ending in updateSelected, which reports the result to onFilterChooseListener.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.RangeParams

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType
import com.ub.onlinetours.utils.Utils
import app.listeners.ThousandsSeparatorWatcher
import com.ub.onlinetours.utils.setTextWithoutListener
import com.ub.onlinetours.utils.vibrate
import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.absoluteValue

class FilterRangeViewHolder(
    val binding: ItemFlightBinding,
    private val onFilterChooseListener: IFilterChooseListener?,
    private val isFastFilter: Boolean?
) : FilterViewHolder(binding.root) {

    /**
     * Set by bind. Every watcher and seekbar listener reads it, so any of them firing before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var data: SearchFiltersItem.RangeFilterItem

    private val startPriceChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        // Runs on every keystroke, so partial input also rewrites data.value. The text shown is
        // left alone; only the model and the seekbar follow.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Throws if params or params.from is null.
            val from = data.params?.from!!
            val to = data.value?.to ?: data.params?.to ?: 0
            // Covers from+1 through to-1. With params 1000..50000 and value.to 30000, typing "25
            // 000" parses to 25000, which is inside, so value becomes (25000, 30000). Typing "40
            // 000" or clearing the field gives a value outside, so from resets to 1000.
            val globalRange = from + 1 until to

            val priceInt = s.toString().replace(Regex("[\\s\u20BD]"), "").toIntOrNull() ?: 0
            if (globalRange.contains(priceInt)) {
                data.value = RangeParams(priceInt, data.value?.to ?: data.params?.to)
                setSeekerWithoutListener(data)
            } else {
                data.value = RangeParams(from, data.value?.to ?: data.params?.to)
                setSeekerWithoutListener(data)
            }
        }
    }

    private val endPriceChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val from = data.value?.from ?: data.params?.from ?: 0
            // Throws if params or params.to is null.
            val to = data.params?.to!!
            // Closed range from+1..to. A price at or below the selected start, or above params.to,
            // resets the end to params.to.
            val globalRange = from+1..to

            val priceInt = s.toString().replace(Regex("[\\s\u20BD]"), "").toIntOrNull() ?: 0
            if (globalRange.contains(priceInt)) {
                data.value = RangeParams(data.value?.from ?: data.params?.from, priceInt)
                setSeekerWithoutListener(data)
            } else {
                data.value = RangeParams(data.value?.from ?: data.params?.from, to)
                setSeekerWithoutListener(data)
            }
        }
    }

    /**
     * Properties and init blocks run in declaration order, so the seekbar listener fields declared
     * below are not yet initialised here and must not be used in this block.
     */
    init {
        val startPriceEditText = binding.blockTransfer as EditText
        val endPriceEditText = binding.blockFlightTime as EditText

        // The separator watchers are added before the price watchers, so they are called first on
        // each change.
        startPriceEditText.addTextChangedListener(ThousandsSeparatorWatcher(startPriceEditText))
        endPriceEditText.addTextChangedListener(ThousandsSeparatorWatcher(endPriceEditText))

        startPriceEditText.addTextChangedListener(startPriceChangeListener)
        endPriceEditText.addTextChangedListener(endPriceChangeListener)

        // Clamping and reporting happen only when a field loses focus, not while typing.
        startPriceEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    handleUnfocus(v, PriceType.FROM)
                }
            }

        endPriceEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    handleUnfocus(v, PriceType.TO)
                }
            }
    }

    /**
     * Detaches both seekbar listeners while setting values. Otherwise valueChanged would fire and
     * rewrite the EditText the user is typing in, and finalValue could report a selection early.
     */
    private fun setSeekerWithoutListener(item: SearchFiltersItem.RangeFilterItem) {
        with(binding.blockFlightCity as CrystalRangeSeekbar) {
            setOnRangeSeekbarFinalValueListener(null)
            setOnRangeSeekbarChangeListener(null)

            val min = item.value?.from ?: item.params?.from ?: 0
            val max = item.value?.to ?: item.params?.to ?: 0

            minValue = item.params?.from?.toFloat() ?: 0f
            maxValue = item.params?.to?.toFloat() ?: 0f
            selectedMinValue = min.toFloat()
            selectedMaxValue = max.toFloat()

            setOnRangeSeekbarFinalValueListener(seekerFinalValueListener)
            setOnRangeSeekbarChangeListener(seekerValueChangeListener)
        }
    }

    /**
     * A recycled holder can be rebound to a new item. The texts are set with their price watchers
     * detached, so binding itself never changes data.value.
     */
    override fun bind(model: SearchFiltersItem) {
        // Any other SearchFiltersItem subtype throws ClassCastException.
        val item = model as SearchFiltersItem.RangeFilterItem
        data = item

        val isFastFilterEnabled = isFastFilter ?: false
        val title = binding.infoText as TextView
        if (isFastFilterEnabled) {
            title.visibility = View.GONE
        } else {
            title.text = item.title
            title.visibility = View.VISIBLE
        }

        val startPrice: Int = item.value?.from ?: item.params?.from ?: 0
        val endPrice: Int = item.value?.to ?: item.params?.to ?: 0

        (binding.blockFlightTime as EditText).setTextWithoutListener(
            Utils.formatCostToPriceString(endPrice) ?: "",
            endPriceChangeListener
        )
        (binding.blockTransfer as EditText).setTextWithoutListener(
            Utils.formatCostToPriceString(startPrice) ?: "",
            startPriceChangeListener
        )

        val min = item.value?.from ?: item.params?.from ?: 0
        val max = item.value?.to ?: item.params?.to ?: 0
        // The seekbar bounds come from params, and the thumbs come from value, falling back to
        // params.
        val globalMin = item.params?.from?.toFloat() ?: 0f
        val globalMax = item.params?.to?.toFloat() ?: 0f

        with(binding.blockFlightCity as CrystalRangeSeekbar) {
            minValue = globalMin
            maxValue = globalMax

            selectedMinValue = min.toFloat()
            selectedMaxValue = max.toFloat()

            setOnRangeSeekbarChangeListener(seekerValueChangeListener)
            setOnRangeSeekbarFinalValueListener(seekerFinalValueListener)
        }
    }

    /**
     * Fires while the thumbs move. It writes the new range into data and both fields, detaching
     * each field's price watcher so the text does not feed back into the seekbar.
     */
    private val seekerValueChangeListener = object : OnRangeSeekbarChangeListener {
        override fun valueChanged(minValue: Number, maxValue: Number) {
            var minInit = minValue.toInt()
            var maxInit = maxValue.toInt()

            data.value = RangeParams(minInit, maxInit)

            (binding.blockTransfer as EditText).setTextWithoutListener(
                Utils.formatCostToPriceString(minInit) ?: "",
                startPriceChangeListener
            )
            (binding.blockFlightTime as EditText).setTextWithoutListener(
                Utils.formatCostToPriceString(maxInit) ?: "",
                endPriceChangeListener
            )
        }
    }

    /**
     * Fires when a drag ends. It commits the range with a null PriceType, since neither field was
     * edited.
     */
    private val seekerFinalValueListener = object : OnRangeSeekbarFinalValueListener {
        override fun finalValue(minValue: Number, maxValue: Number) {
            data.value = RangeParams(minValue.toInt(), maxValue.toInt())
            updateSelected(data, null)
        }
    }

    /**
     * Uses the same stripping as the watchers, and empty text counts as 0. toLongOrNull returns
     * null for non-digit text or values too large for Long.
     */
    fun handleUnfocus(view: View, type: PriceType) {
        // Get text from editText.
        val editableStartPrice = (view as EditText).text.toString()
        var editPrice: String = editableStartPrice.replace(Regex("[\\s\u20BD]"), "")
        editPrice = if (editPrice.isEmpty()) "0" else editPrice
        var price = editPrice.toLongOrNull()

        if (type == PriceType.FROM) {
            var remoteFrom = (data.params?.from ?: 0)
            val localTo = (binding.blockFlightCity as CrystalRangeSeekbar).selectedMaxValue.toInt()
            // The start must lie between params.from and the seekbar's current selected maximum.
            if (price == null || price < remoteFrom || price > localTo) {
                // Drops trailing digits until the value fits. With localTo 30000, an input of
                // 250000 becomes 25000. If it then is at least params.from, it is kept; otherwise,
                // for example with 500 against a from of 1000, params.from is shown.
                while (price != null && price > localTo && price > 0) {
                    price = price.div(10)
                }
                price?.let {
                    if (it >= remoteFrom) {
                        remoteFrom = it.toInt()
                    }
                }
                // Formats with a space as the grouping separator, so 25000 becomes "25 000".
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                val format = DecimalFormat("###,###", symbols).format(remoteFrom.absoluteValue)
                val startPriceEditText = binding.blockTransfer as EditText
                // setText is called with the price watcher still attached, so
                // startPriceChangeListener runs and brings data.value and the seekbar in line with
                // the clamped text.
                startPriceEditText.setText(format)
            }
        } else {
            val remoteTo = (data.params?.to ?: 0)
            val localFrom = (binding.blockFlightCity as CrystalRangeSeekbar).selectedMinValue.toInt()
            // An end outside params.to or below the selected start is not shortened. It is reset
            // straight to params.to.
            if ((price == null) || (price > remoteTo || price < localFrom)) {
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                val format = DecimalFormat("###,###", symbols).format(remoteTo.absoluteValue)
                val endPriceEditText = binding.blockFlightTime as EditText
                // As above, the attached end watcher updates data.value and the seekbar.
                endPriceEditText.setText(format)
            }
        }
        // Called on every focus loss, even when the text was already valid and was not rewritten.
        updateSelected(data, type)
    }

    /**
     * Vibrates on each call. A range equal to the full params range is reported as a removed
     * filter, and any other range as a selected price with the PriceType that triggered it.
     */
    fun updateSelected(item: SearchFiltersItem.RangeFilterItem, type: PriceType?) {
        binding.root.context.vibrate()

        if (item.params?.from == item.value?.from && item.params?.to == item.value?.to) {
            onFilterChooseListener?.filterRemoved(item.key, "")
        } else {

            onFilterChooseListener?.filterPriceSelected(
                item.key,
                item.value,
                type
            )
        }
    }
}
