/*
 * Binds a range filter to a start-price field, an end-price field and a two-thumb seek bar, all
 * reading and writing the shared data.value. Typing moves the seek bar through the price watchers
 * and updateSeekbar. Dragging rewrites data.value, notifies and redraws. Leaving a field clamps
 * its text in onPriceEdited and then notifies. Because data is lateinit and the watchers are
 * attached in init, bind must run before any text change or seek bar event reaches this holder.
 */
package app.filters

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import filtering.FilterListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType as FilterPriceType
import views.ViewInflater
import app.listeners.ThousandsSeparatorWatcher
import app.tracking.AppUtils
import app.tracking.ViewUtils
import app.ui.binding2.RangeFilterBinding
import util.BitmapConfigUtil
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import android.widget.TextView
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.ub.onlinetours.views.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import java.text.DecimalFormat

class RangeFilterViewHolder(
    val binding: RangeFilterBinding,
    val listener: FilterListener?,
    val hideTitle: Boolean?
) : FilterViewHolder(binding.root as LinearLayout) {

    /**
     * Assigned in bind; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var data: SearchFiltersItem.RangeFilterItem

    val startPriceWatcher = PriceTextWatcher(this)
    val endPriceWatcher = EndPriceTextWatcher(this)

    /**
     * Reports data.value as it stands when a drag ends, without changing it.
     */
    val finalValueListener = OnRangeSeekbarFinalValueListener { _, _ ->
        notifyFilterChanged(data, null)
    }

    /**
     * Truncates both thumbs to Int, stores them as the new range, notifies, then redraws;
     * updateSeekbar detaches this listener first, so the redraw does not call it again.
     */
    val changeListener = OnRangeSeekbarChangeListener { minValue, maxValue ->
        data.value = RangeParams(minValue.toInt(), maxValue.toInt())
        notifyFilterChanged(data, null)
        updateSeekbar(data)
    }

    init {
        with(binding.etFilterStartPrice) {
            this.addTextChangedListener(ThousandsSeparatorWatcher(binding.etFilterStartPrice))
        }
        with(binding.etFilterEndPrice) {
            this.addTextChangedListener(ThousandsSeparatorWatcher(binding.etFilterEndPrice))
        }
        // Clamping waits for focus loss, so the text is not corrected while it is still being
        // typed.
        val focusStart = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                onPriceEdited(binding.etFilterStartPrice, FilterPriceType.FROM)
            }
        }
        val focusEnd = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                onPriceEdited(binding.etFilterEndPrice, FilterPriceType.TO)
            }
        }
        binding.etFilterStartPrice.addTextChangedListener(startPriceWatcher)
        binding.etFilterEndPrice.addTextChangedListener(endPriceWatcher)
        binding.etFilterStartPrice.onFocusChangeListener = focusStart
        binding.etFilterEndPrice.onFocusChangeListener = focusEnd
    }

    override fun bind(model: SearchFiltersItem) {
        data = model as SearchFiltersItem.RangeFilterItem

        if (hideTitle == true) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = data.title
            binding.title.visibility = View.VISIBLE
        }

        // The shown range prefers the chosen value, then the params bounds, then 0.
        val from = data.value?.from ?: data.params?.from ?: 0
        val to = data.value?.to ?: data.params?.to ?: 0

        // End price is written before start price; each call gets the watcher attached to that
        // field.
        BitmapConfigUtil.setText(binding.etFilterEndPrice, AppUtils.formatNumber(to) ?: "", endPriceWatcher)
        BitmapConfigUtil.setText(binding.etFilterStartPrice, AppUtils.formatNumber(from) ?: "", startPriceWatcher)

        // The track spans the params bounds, while the thumbs sit on the chosen range.
        binding.rangeSeekbar.minValue = data.params?.from?.toFloat() ?: 0f
        binding.rangeSeekbar.maxValue = data.params?.to?.toFloat() ?: 0f
        binding.rangeSeekbar.selectedMinValue = from
        binding.rangeSeekbar.selectedMaxValue = to
        binding.rangeSeekbar.initMaxWidth()
        binding.rangeSeekbar.setOnRangeSeekbarChangeListener(changeListener)
        binding.rangeSeekbar.setOnRangeSeekbarFinalValueListener(finalValueListener)
    }

    fun updateSeekbar(item: SearchFiltersItem.RangeFilterItem) {
        with(binding.rangeSeekbar) {
            // Both listeners are detached while the values are set, so any callback the seek bar
            // raises here does not reach changeListener, which itself calls this method.
            this.setOnRangeSeekbarFinalValueListener(null)
            this.setOnRangeSeekbarChangeListener(null)

            val from = item.value?.from ?: item.params?.from ?: 0
            val to = item.value?.to ?: item.params?.to ?: 0

            minValue = item.params?.from?.toFloat() ?: 0f
            maxValue = item.params?.to?.toFloat() ?: 0f
            selectedMinValue = from
            selectedMaxValue = to
            initMaxWidth()

            setOnRangeSeekbarFinalValueListener(finalValueListener)
            setOnRangeSeekbarChangeListener(changeListener)
        }
    }

    /**
     * Called on focus loss. Spaces and the ruble sign are stripped and empty text counts as 0;
     * text that does not parse as a Long, including overflow, is treated as out of range. The
     * listener is notified whatever the outcome.
     */
    fun onPriceEdited(editText: View?, priceType: FilterPriceType) {
        var editable = (editText as EditText).text.toString()
        editable = editable.replace("[\\s₽]".toRegex(), "")
        if (editable.isEmpty()) {
            editable = "0"
        }
        val number = editable.toLongOrNull()
        if (priceType == FilterPriceType.FROM) {
            var from = data.params?.from ?: 0
            val to = binding.rangeSeekbar.selectedMaxValue.toInt()
            // The start is valid from the params lower bound up to the seek bar's current upper
            // thumb.
            if (number == null || number < from || number > to) {
                // Example: lower bound 1000, upper thumb 50000, typed 120000 becomes 12000 and is
                // kept; typed 500 stays below 1000, so the field resets to "1 000".
                if (number != null) {
                    var number = number!!
                    // drop trailing digits until the value no longer exceeds the selected maximum
                    while (number > to && number > 0) {
                        number = number!! / 10
                    }
                    if (number >= from) {
                        from = number.toInt()
                    }
                }
                val value = Math.abs(from)
                // Groups thousands with spaces; setting the text fires the field's watchers, so
                // the start watcher updates data.value from it.
                val decimalFormatSymbols = ViewInflater.createDecimalFormatSymbols(' ', '.')
                val formatter = DecimalFormat("###,###", decimalFormatSymbols)
                val formatted = formatter.format(value)
                binding.etFilterStartPrice.setText(formatted)
            }
        } else {
            var to = data.params?.to ?: 0
            val from = binding.rangeSeekbar.selectedMinValue.toInt()
            // Any end outside lower thumb..params upper bound resets the field to the params upper
            // bound, with no digit trimming.
            if (number == null || number > to || number < from) {
                val value = Math.abs(to)
                val decimalFormatSymbols = ViewInflater.createDecimalFormatSymbols(' ', '.')
                val formatter = DecimalFormat("###,###", decimalFormatSymbols)
                val formatted = formatter.format(value)
                binding.etFilterEndPrice.setText(formatted)
            }
        }
        notifyFilterChanged(data, priceType)
    }

    /**
     * Hides the keyboard, then reports removal when both ends of the value equal the params
     * bounds, or the selected range otherwise; a null value compares as null on both ends.
     */
    fun notifyFilterChanged(item: SearchFiltersItem.RangeFilterItem, priceType: FilterPriceType?) {
        ViewUtils.hideKeyboard(binding.root.context)

        if (item.params?.from == item.value?.from && item.params?.to == item.value?.to) {
            listener?.filterRemoved(item.key, "")
        } else {
            listener?.filterPriceSelected(item.key, item.value, priceType)
        }
    }
}

// The range row's views: RangeFilterBinding.inflate keeps the seek bar and both price inputs (end
// price first) as Object fields and the title as its toolbar.
private val RangeFilterBinding.rangeSeekbar get() = addCarReser as CrystalRangeSeekbar
private val RangeFilterBinding.etFilterStartPrice get() = detailView as EditText
private val RangeFilterBinding.etFilterEndPrice get() = bibalTool as EditText
private val RangeFilterBinding.title get() = toolbar as TextView
