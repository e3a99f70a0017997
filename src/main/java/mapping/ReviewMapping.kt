package mapping

import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import java.text.SimpleDateFormat
import java.util.Locale

/** A review as the lists show it: its trip date with the travellers' type, and its rating with one decimal. */
fun Review.toReviewModel(): ReviewModel =
    ReviewModel(this, formatVisitDate(visitDate, groupTypeName), formatRating(rating))

private fun formatVisitDate(visitDate: String?, groupTypeName: String?): String {
    val date = formatVisitDate(visitDate)
    return when {
        // Example: both present gives "<date> • <group>"; only a group gives the group;
        // neither gives "".
        date.isNotEmpty() && !groupTypeName.isNullOrBlank() -> date + " \u2022 " + groupTypeName
        date.isNotEmpty() -> date
        else -> groupTypeName ?: ""
    }
}

/** "2024-06-12" as "июнь 2024"; a date that does not parse gives "". */
private fun formatVisitDate(visitDate: String?): String = runCatching {
    SimpleDateFormat("LLLL yyyy", Locale("ru")).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(visitDate!!)!!)
}.getOrDefault("")

private fun formatRating(rating: Double?): String {
    if (rating == null) return ""
    // Locale.US keeps a dot as the separator: 4.56 becomes "4.6"; null becomes "".
    return String.format(Locale.US, "%.1f", rating)
}
