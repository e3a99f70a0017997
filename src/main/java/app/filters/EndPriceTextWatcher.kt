package app.filters

import android.text.Editable
import android.text.TextWatcher
import com.ub.onlinetours.di.services.api.models.response.RangeParams

/** The upper price field's watcher, the mirror of PriceTextWatcher for the lower one. */
class EndPriceTextWatcher(
    val owner: RangeFilterViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val to = owner.data.params?.to!!
        val from = owner.data.value?.from ?: owner.data.params?.from ?: 0

        // strip spaces and the ruble sign before parsing
        val value = s.toString().replace("[\\s₽]".toRegex(), "").toIntOrNull() ?: 0

        if ((from until to).contains(value)) {
            owner.data.value = RangeParams(owner.data.value?.from ?: owner.data.params?.from, value)
        } else {
            owner.data.value = RangeParams(owner.data.value?.from ?: owner.data.params?.from, to)
        }

        owner.updateSeekbar(owner.data)
    }

    override fun afterTextChanged(s: Editable?) {}
}
