package app.mvp.commands2

/**
 * The private constructor keeps the title fixed, so all instances share one item id.
 */
data class TravellersTitle private constructor(
    val title: Int,
    val alerts: List<String>,
) : ViewStateBase() {
    // The title is always the same string resource
    constructor(alerts: List<String>) : this(2131952252, alerts)

    override val itemId get() = title.hashCode()

}
