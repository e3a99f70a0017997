package ticketviews

/**
 * Called when the option that is already selected on a TicketTypeView is tapped again.
 */
fun interface ReselectListener {
    fun onReselect()
}
