package app.tours.adapters

/**
 * What the pictures strip of a simple collection card hands to its click listener: the card's holder (a
 * CollectionViewHolder) and the home collection adapter, whose listener gets the picked element.
 */
class SimpleCollectionClickPayload(val holder: Any, val adapter: Any, val kind: Int, val flag: Boolean)
