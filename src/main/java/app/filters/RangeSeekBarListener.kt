/*
 * Drives a single-side range row's seek bar. While the user drags, each position becomes the
 * owner's selected id and its label is refreshed, but the filter listener is told only when the
 * drag ends.
 */
package app.filters

import android.widget.SeekBar
import app.tracking.ViewUtils
import app.ui.binding2.MultiViewBinding

internal class RangeSeekBarListener(private val owner: SingleSideRangeViewHolder)
    : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            ViewUtils.onUserInteraction(owner.binding.footerText.context)
            // The top position, equal to max, means no choice: with three options, positions 0 to
            // 2 pick an id and 3 clears it.
            if (seekBar != null && progress == seekBar.max) {
                owner.data.value = null
            } else {
                owner.data.value = owner.data.params?.list?.get(progress)?.id
            }
            owner.updateLabel()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // One add or remove per drag, using whatever value the last move left.
        if (owner.data.value == null) {
            owner.filterCallback?.filterRemoved(owner.data.key, "")
        } else {
            owner.filterCallback?.filterAdded(owner.data.key, owner.data.value)
        }
    }
}

// The row's seek bar, as SingleSideRangeViewHolder reads it.
private val MultiViewBinding.footerText get() = firstView as SeekBar
