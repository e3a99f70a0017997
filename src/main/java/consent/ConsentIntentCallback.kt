package consent

import stage.AppStage
import ui.changestand.ChangeStandDialog

/**
 * A one-argument callback bound to a receiver; kind selects what the call does. Kind 1: the stand picked in the
 * stand sheet goes to the sheet's listener.
 */
class ConsentIntentCallback(val kind: Int, val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (receiver as ChangeStandDialog).onModeChanged?.invoke(value as AppStage)
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
