/*
 * Shows a filter whose options lie along a seek bar with one more position than there are options,
 * the extra one meaning no choice. bind stores the model in data, which RangeSeekBarListener reads
 * and writes. It then sets the bar from the stored value and attaches the listener. updateLabel
 * shows the chosen option's name or the overall name. bind must run before the listener or
 * updateLabel touch data.
 */
package app.filters

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import filtering.FilterListener
import app.ui.binding2.MultiViewBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

internal class SingleSideRangeViewHolder(val binding: MultiViewBinding,
                                         val filterCallback: FilterListener?)
    : FilterViewHolder(binding.root) {

    lateinit var data: SearchFiltersItem.SingleSideRangeFilterItem
    private val seekBarListener = RangeSeekBarListener(this)

    override fun bind(model: SearchFiltersItem) {
        data = model as SearchFiltersItem.SingleSideRangeFilterItem
        // A null or empty option list hides the whole row and leaves the listener unattached.
        if (data.params?.list?.isEmpty() != false) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.progressView.text = data.title
            // Max equals the option count, so the position at index size stays free for no value.
            binding.footerText.max = data.params?.list?.size ?: 0

            // The last seek bar position stands for "no value selected".
            if (data.value == null) {
                binding.footerText.progress = binding.footerText.max
            } else {
                binding.footerText.progress = data.params?.list?.indexOfFirst { it.id == data.value } ?: binding.footerText.max
            }
            updateLabel()

            binding.footerText.setOnSeekBarChangeListener(seekBarListener)
        }
    }

    /**
     * Called from bind and on each user move; an id that is not in the list gives an empty label.
     */
    fun updateLabel() {
        binding.titleText.text = if (data.value == null) {
            data.params?.overall?.name ?: ""
        } else {
            data.params?.list?.find { it.id == data.value }?.name ?: ""
        }
    }
}

// The row's views as SearchFiltersAdapter builds its binding: the value label, the seek bar and the
// title.
private val MultiViewBinding.titleText get() = firstView1
private val MultiViewBinding.footerText get() = firstView as SeekBar
private val MultiViewBinding.progressView get() = secondView1 as TextView
