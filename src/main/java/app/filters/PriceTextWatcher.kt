/*
 * Parses the start-price text on each change into the holder's range value and redraws the seek
 * bar, without notifying the filter listener.
 */
package app.filters

import android.text.Editable
import android.text.TextWatcher
import com.ub.onlinetours.di.services.api.models.response.RangeParams

class PriceTextWatcher(
    val owner: RangeFilterViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Throws if params or its lower bound is null.
        val from = owner.data.params?.from!!
        val to = owner.data.value?.to ?: owner.data.params?.to ?: 0

        // strip spaces and the ruble sign before parsing
        var s1 = s.toString()
        s1 = s1.replace("[\\s₽]".toRegex(), "");
        val value = s1.toIntOrNull() ?: 0

        // With bounds 1000..50000, "12 500 ₽" keeps 12500, while empty text, 1000 or 60000 reset
        // the start to 1000.
        if ((from + 1..to).contains(value)) {
            owner.data.value = RangeParams(value, owner.data.value?.to ?: owner.data.params?.to)
        } else {
            owner.data.value = RangeParams(from, owner.data.value?.to ?: owner.data.params?.to)
        }

        owner.updateSeekbar(owner.data)
    }

    override fun afterTextChanged(s: Editable?) {}
}
