/*
 * Holds one details entry: its title, banner image URL and content blocks.
 */
package talnotro.details

data class TalnoTroDetailsItem(
    val title: String,
    val imageUrl: String,
    val blocks: List<Block>
)
