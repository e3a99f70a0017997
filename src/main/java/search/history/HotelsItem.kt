/*
 * List row of type HOTELS whose itemId is fixed and does not depend on its items.
 */
package search.history

data class HotelsItem(val items: List<Any>) : ListItem() {
    override val type = ItemType.HOTELS

    override val itemId: Int
        get() = -1211468481

    override fun toString(): String = "Hotels(items=$items)"
}
