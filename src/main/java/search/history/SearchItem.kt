/*
 * List row of type SEARCH whose itemId is fixed and does not depend on its items.
 */
package search.history

data class SearchItem(val items: List<Any>) : ListItem() {
    override val type = ItemType.SEARCH

    override val itemId: Int
        get() = -906336856

    override fun toString(): String = "Search(items=$items)"
}
