/*
 * Handles a click on a settings card by passing the entry's key and value, in that order, to the
 * two-string callback. The call is made only when both key and value are non-null, so an entry
 * missing either one ignores clicks. Either kind leads to the same call.
 */
package app.settings.list

import android.view.View
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import kotlin.jvm.internal.FunctionReferenceImpl

class SettingsItemClickListener(
    val item: SettingsElementData,
    onItemClick: FunctionReferenceImpl,
    val kind: Int
) : View.OnClickListener {

    /**
     * The cast happens once, at construction. A callback that does not take two strings fails only
     * when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    val onItemClick: Function2<String, String, Unit> = onItemClick as Function2<String, String, Unit>

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                item.key?.let { key ->
                    item.value?.let { value ->
                        onItemClick.invoke(key, value)
                    }
                }
            }
            else -> {
                item.key?.let { key ->
                    item.value?.let { value ->
                        onItemClick.invoke(key, value)
                    }
                }
            }
        }
    }
}
