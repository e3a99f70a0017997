package app.search

/**
 * Receives the tourists sheet's child-age choices: an age picked for a child, or a child removed.
 */
interface AgeListener {
    fun onAgeSelected(childId: Int, age: Int)

    fun removeAgeSelected(childId: Int)
}
