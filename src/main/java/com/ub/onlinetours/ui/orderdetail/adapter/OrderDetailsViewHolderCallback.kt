/*
 * Handles taps from several RecyclerView rows with one function object whose untyped first, second
 * and third fields are cast per kind. Kinds 0 and 1 pass three things to the function held in
 * second: the hotel or room image items, the tapped position and a callback that keeps the
 * ViewPager in sync. Kind 2 opens the review picture viewer, and any other kind appends styled
 * cashback text. A field of the wrong type makes its cast throw.
 */
package com.ub.onlinetours.ui.orderdetail.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import coil.memory.DelegateService
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.adapter.hotel.OrderDetailsHotelViewHolder
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.reviews.ReviewsFragment
import com.ub.onlinetours.ui.reviews.adapters.ReviewsRVAdapter
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter
import com.ub.onlinetours.utils.common.MakeLinksClickable
import com.ub.onlinetours.utils.picture.PictureOverviewModel
import com.ub.onlinetours.utils.picture.startPicturesOverview
import com.ub.utils.SpannableStringCreator

/** Callback shared by several adapters; [kind] selects which behaviour runs. */
class OrderDetailsViewHolderCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // value is the tapped image position for kinds 0 to 2 and a SpannableStringCreator
        // otherwise.
        when (kind) {
            0 -> {
                val position = value as Int
                val header = first as OrderDetailsUiModel.Header
                // With no hotel images nothing opens and the function in second is never called.
                if (header.hotel.images.isNotEmpty()) {
                    val list = header.hotel.images.map { it.images }
                    val holder = third as OrderDetailsViewHolder
                    // Passing false jumps the row's ViewPager to the image last shown in the
                    // viewer without a scroll animation, keeping the two in step.
                    val onImageChanged: (Int) -> Unit = { imagePosition ->
                        holder.binding.viewPager.setCurrentItem(imagePosition, false)
                    }
                    (second as (List<Any?>, Int, (Int) -> Unit) -> Unit).invoke(list, position, onImageChanged)
                }
            }
            1 -> {
                val position = value as Int
                val hotel = first as OrderDetailsUiModel.Hotel
                val roomType = hotel.hotelRoom.roomType
                // A missing room type and a null or empty image list both end the branch without
                // action.
                if (roomType != null) {
                    val images = roomType.images
                    if (images != null && images.isNotEmpty()) {
                        val list = images.map { it.images }
                        val holder = third as OrderDetailsHotelViewHolder
                        val onImageChanged: (Int) -> Unit = { imagePosition ->
                            holder.binding.viewPager.setCurrentItem(imagePosition, false)
                        }
                        (second as (List<Any?>, Int, (Int) -> Unit) -> Unit).invoke(list, position, onImageChanged)
                    }
                }
            }
            2 -> {
                val position = value as Int
                val listener = (first as ReviewsRVAdapter).photoReviewClickListener
                if (listener != null) {
                    val holder = third as ReviewsRVAdapter.ReviewViewHolder
                    val onImageChanged: (Int) -> Unit = { imagePosition ->
                        holder.binding.viewPager.setCurrentItem(imagePosition, false)
                    }
                    // A null photo listener skips the tap, and a listener that is not a
                    // ReviewsFragment makes this cast throw.
                    val fragment = listener as ReviewsFragment
                    val reviewModel = second as ReviewModel
                    val urls = ArrayList<String>()
                    val gallery = reviewModel.gallery
                    if (gallery != null) {
                        // Gallery items with no original url are left out, so urls holds only the
                        // full-size addresses that exist.
                        for (item in gallery) {
                            val url = item.original?.url
                            if (url != null) {
                                urls.add(url)
                            }
                        }
                    }
                    // The flag is set before the viewer starts, so a second tap while it is open
                    // starts no other viewer.
                    if (!fragment.isPictureOverviewShowed) {
                        fragment.isPictureOverviewShowed = true
                        val context = fragment.requireContext()
                        val service = DelegateService(23, fragment, onImageChanged)
                        val hotelId = fragment.hotelId
                        // A missing hotel name becomes an empty string, while the entry point type
                        // and flow id stay null when absent from the arguments.
                        val hotelName = fragment.hotelName ?: ""
                        val calreRio = fragment.calreRio
                        // Only the exact value "include" maps to "flight"; any other state gives
                        // "none".
                        val ticketType =
                            if (fragment.presenter.appFeature.state.ticketType == "include") "flight" else "none"
                        val entryPointType = fragment.arguments?.getString("EXTRA_HOTEL_ENTRY_POINT_TYPE")
                        val touristCount = fragment.presenter.currentTouristCount
                        val overviewModel = PictureOverviewModel(
                            hotelId,
                            hotelName,
                            calreRio,
                            ticketType,
                            entryPointType,
                            touristCount
                        )
                        // The viewer is kept on the fragment and opens at the tapped position
                        // within urls.
                        fragment.pictureViewer = startPicturesOverview(
                            context,
                            urls,
                            position,
                            service,
                            overviewModel,
                            reviewModel,
                            fragment.arguments?.getString("EXTRA_FLOW_ID")
                        )
                    }
                }
            }
            else -> {
                // Reached for any kind other than 0, 1 and 2: first is the pay settings holder,
                // second the RadioButton that shows the text, third the Context for colours.
                val line = value as SpannableStringCreator
                val paySettingsViewHolder = first as TouristsDataRvAdapter.PaySettingsViewHolder
                val cashbackModel = paySettingsViewHolder.cashbackModel
                val context = third as Context
                val title = cashbackModel?.title
                if (title != null) {
                    val drawable = ContextCompat.getDrawable(paySettingsViewHolder.itemView.context, R.drawable.ic_mir_card)
                    if (drawable != null) {
                        // ImageSpan draws within the drawable's bounds, so they are set to its
                        // intrinsic size first.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    }
                    val imageSpan = if (drawable != null) ImageSpan(drawable, 1) else null
                    // The icon span covers only the last of the two trailing spaces; for title
                    // "Bonus", str2 has length 7 and the span covers 6 to 7, leaving one space
                    // before the icon.
                    val str2 = "$title  "
                    val spannableString = SpannableString(str2)
                    spannableString.setSpan(imageSpan, str2.length - 1, str2.length, 33)
                    // The title is appended in black, and nothing is appended when it is null.
                    line.append(spannableString) {
                        listOf(ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.black)))
                    }
                }
                (second as RadioButton).movementMethod = LinkMovementMethod.getInstance()
                val text = paySettingsViewHolder.cashbackModel?.text
                // Text and subtext are joined by a newline into one string that is spanned as a
                // whole.
                val str3 = "$text\n${paySettingsViewHolder.cashbackModel?.subtext}"
                val length = str3.length
                val spannableStringBuilder = SpannableStringBuilder(str3)
                // Only spaces split the tokens, so link is the whole first space-delimited word in
                // which WEB_URL finds a match, punctuation included, or null when none matches.
                val link = str3.split(" ").firstOrNull { Patterns.WEB_URL.matcher(it).find() }
                spannableStringBuilder.setSpan(URLSpan(link), 0, length, 33)
                val spans = spannableStringBuilder.getSpans(0, length, URLSpan::class.java)
                // Each URLSpan is swapped for a CustomerTextClick that carries the same url and
                // covers only the link word, so the rest of the text still selects the option.
                val linkStart = link?.let { str3.indexOf(it) } ?: -1
                // spans holds just the one URLSpan set above, because the builder starts from a
                // plain string.
                for (uRLSpan in spans) {
                    spannableStringBuilder.removeSpan(uRLSpan)
                    val url = uRLSpan.url
                    val customerTextClick = MakeLinksClickable.CustomerTextClick(url)
                    spannableStringBuilder.getSpanStart(uRLSpan.url)
                    // With no link, linkStart is -1, so the URLSpan is removed and no click span
                    // replaces it; otherwise only the first occurrence of the link word becomes
                    // clickable.
                    if (linkStart != -1) spannableStringBuilder.setSpan(customerTextClick, linkStart, linkStart + link!!.length, 33)
                }
                // The cashback text follows the title in darker gray.
                line.appendLn(spannableStringBuilder) {
                    listOf(ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.darker_gray)))
                }
            }
        }
    }
}
