package app.common

/**
 * What the pictures strip of a special collection card hands to its click listener: the card's holder (a
 * CollectionViewHolder) and the home collection adapter, whose listener gets the picked element.
 */
class CollectionTourItemClickListener(val kind: Int, val holder: Any, val adapter: Any)
