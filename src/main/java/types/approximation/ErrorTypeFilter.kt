/*
 * Predicate that is true only for items whose type constructor is a captured constructor.
 */
package types.approximation

import captured.CapturedConstructor
import types.SelectableItem

object ErrorTypeFilter : (SelectableItem) -> Boolean {

    override fun invoke(selectedItem: SelectableItem): Boolean =
        selectedItem.typeConstructor is CapturedConstructor
}
