package feed

import app.feed.ItemAdapter

/** The favourites rows' adapter as the group details screen builds it. */
typealias FavoritesDetailsAdapter = ItemAdapter

/** The details screen's handlers: the empty list's search, a hotel card's tap, its heart and its price subscription. */
fun FavoritesDetailsAdapter(
    onSearchTourClick: () -> Unit,
    onItemClick: (Int, String) -> Unit,
    onRemoveClick: (Int, String) -> Unit,
    onSubscribeClick: (Int, String) -> Unit,
): FavoritesDetailsAdapter = ItemAdapter(
    onEmptyClick = onSearchTourClick,
    onItemClickDetails = onItemClick,
    onItemRemoveDetails = { id, name -> onRemoveClick(id, name.orEmpty()) },
    onSubscribeClick = onSubscribeClick,
)
