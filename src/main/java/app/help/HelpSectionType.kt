package app.help

/**
 * The sections of the help screen, each with the RecyclerView view type of its holder.
 */
enum class HelpSectionType(val id: Int) {
    FAQS(1),
    CONTACTS(2),
    SOCIAL(3),
}
