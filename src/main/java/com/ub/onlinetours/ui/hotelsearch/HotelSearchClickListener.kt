/*
 * Routes a view click to one of many behaviours chosen by clickType, casting primaryArg and
 * secondaryArg to whatever types that branch expects. Branches 0–9 forward both arguments and the
 * clicked view to a named screen's handler. Branches 10–12 report adapter positions to a
 * RichContentClickListener. Branches 13 and 18 toggle expand state, and 14, 15 and 21 show Balloon
 * tooltips. Most others invoke a lambda with data taken from the other argument. Because every
 * branch uses unchecked `as` casts, a clickType paired with arguments of the wrong types throws
 * ClassCastException only when the view is tapped.
 */
package com.ub.onlinetours.ui.hotelsearch

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import app.booking.adapter.IncludeServicesViewHolder
import app.booking.adapters.BookingHeaderHolder
import app.booking.adapters.SavedTouristViewHolder
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDocuments
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.TextExpanderBlock
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.hoteloverview.RichContentClickListener
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel
import com.ub.onlinetours.ui.reviews.ReviewsFragment
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewGalleryFragment as ReviewsGalleryHost
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.searchparams.fragments.TouristsBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.models.ChildTouristItem
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem
import com.ub.onlinetours.ui.toursgroup.TourGroupViewModel
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.toursgroup.TourSummaryItem
import com.ub.onlinetours.ui.tourslist.GraphViewItem
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import com.ub.onlinetours.views.inputs.InputSelectRounded
import databinding.RatingHintBinding
import app.adapter.base.FaqsItem
import app.hotellist.BooleanItemViewHolder
import app.ui.overview.ContentAdapter
import app.ui.overview.MapViewHolder
import app.ui.overview.OverviewItemViewHolder
import app.ui.overview.PrimaryFeatureViewHolder
import app.ui.overview.ServicesViewHolder
import app.ui.overview.TextExpanderViewHolder
import app.reviews.adapter.ReviewViewHolder
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceViewHolder
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceItem
import textformat.expandableText
import tooltips.createTooltip
import app.search.arrival.ChildTouristAdapter
import com.skydoves.balloon.Balloon

/**
 * Both arguments are typed Any?, and their meaning and order depend entirely on clickType, so
 * callers must build each instance with the pair its branch casts to. All three fields are
 * read-only, so one instance stands for one fixed behaviour.
 */
class HotelSearchClickListener(
    val clickType: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            // Argument order varies between these forwarding branches: 3 takes CalreRio first,
            // while 4 takes the gallery host first and CalreRio second.
            0 -> HotelSearchFragment.onEmptyStateButtonClick(
                primaryArg as HotelSearchViewModel,
                secondaryArg as HotelSearchFragment,
                view
            )
            1 -> TalnoTroFragment.onDocumentsClick(
                primaryArg as TalnoTroDocuments,
                secondaryArg as TalnoTroFragment,
                view
            )
            2 -> ReviewsFragment.onRatingHintClicked(
                primaryArg as Balloon,
                secondaryArg as RatingHintBinding,
                view
            )
            3 -> ReviewOverviewBottomDialog.onBottomButtonClick(
                primaryArg as CalreRio,
                secondaryArg as ReviewOverviewBottomDialog,
                view
            )
            4 -> ReviewsGalleryHost.onBottomPanelClicked(
                primaryArg as ReviewsGalleryHost,
                secondaryArg as CalreRio,
                view
            )
            5 -> TouristsBottomSheetFragment.onSearchClick(
                primaryArg as TouristsBottomSheetFragment,
                secondaryArg as Boolean,
                view
            )
            6 -> ToursGroupFragment.onFilterClick(
                primaryArg as ToursGroupFragment,
                secondaryArg as TourGroupViewModel,
                view
            )
            7 -> ToursGroupFragment.onTourSummaryClick(
                primaryArg as TourSummaryItem,
                secondaryArg as ToursGroupFragment,
                view
            )
            8 -> ToursGroupFragment.onRoomDetailsClick(
                primaryArg as ToursGroupFragment,
                secondaryArg as RoomDetails,
                view
            )
            // primaryArg here is a callback the sheet receives alongside itself, not a view or
            // model.
            9 -> CancellationBookingBottomSheet.forwardDismissClick(
                primaryArg as () -> Unit,
                secondaryArg as CancellationBookingBottomSheet,
                view
            )
            // Nothing happens when primaryArg is null; the position is read at click time, so it
            // reflects where the holder sits now rather than where it was bound.
            10 -> primaryArg?.let {
                (it as RichContentClickListener).onRichNumberClick(
                    (secondaryArg as OverviewItemViewHolder).bindingAdapterPosition
                )
            }

            11 -> (primaryArg as MapViewHolder).bindingAdapterPosition.let {
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound. The
                // listener is cast as nullable, so an adapter without one ignores the tap.
                if (it != -1) {
                    ((secondaryArg as ContentAdapter).listener as RichContentClickListener?)?.onRichNumberClick(it)
                }
            }

            12 -> primaryArg?.let {
                (it as RichContentClickListener).onRichNumberClick(
                    (secondaryArg as PrimaryFeatureViewHolder).bindingAdapterPosition
                )
            }

            13 -> (primaryArg as TextExpanderViewHolder).let {
                // The flag is flipped first, and both the button label and the text below are
                // derived from the new value.
                it.expanded = !it.expanded
                val expanded = it.expanded
                val button = it.expandButton
                button.text = if (expanded) {
                    button.context.getString(R.string.action_expand)
                } else {
                    button.context.getString(R.string.action_collapse)
                }
                // A block with null text renders as an empty string instead of failing.
                val str = (secondaryArg as TextExpanderBlock).text ?: ""
                val spanned = expandableText(str, it.expanded)
                it.textView.text = spanned
            }

            14 -> primaryArg.let {
                // A fresh Balloon is built from the builder on every tap, so each click shows a
                // new tooltip instance.
                val balloon = (it as Balloon.Builder).build()
                val view = secondaryArg as ServicesViewHolder
                val content = view.content as ImageView
                val itemView = view.itemView
                // The tooltip anchors below the icon, with offsets 0 and -8dp converted to pixels
                // by DpUtils.
                balloon.showAlignBottom(content, 0, DpUtils.dpToPx(itemView, -8).toInt())
            }

            15 -> primaryArg.let {
                val balloon = (it as Balloon.Builder).build()

                val space = (secondaryArg as BooleanItemViewHolder).space
                balloon.showAlignTop(space)
            }

            16 -> primaryArg.let {
                (it as (GroupTypesResponse.GroupTypesPayload.GroupTypes) -> Unit).invoke(secondaryArg as GroupTypesResponse.GroupTypesPayload.GroupTypes)
            }

            17 -> primaryArg.let {
                (it as (Int?) -> Unit).invoke((secondaryArg as ReviewModel).id)
            }

            18 -> primaryArg.let {
                (it as ReviewViewHolder).let { holder ->
                    val wasExpanded = holder.expanded
                    holder.expanded = !wasExpanded
                    if (wasExpanded) {
                        holder.showMoreClickListener()
                    }
                    val expandText = if (holder.expanded) {
                        it.binding.root.context.getString(R.string.buttons_txt_all_reviews)
                    } else {
                        it.binding.root.context.getString(R.string.buttons_txt_all_reviews_collapse)
                    }
                    val expandDrawableId =
                        if (holder.expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                    val button = holder.viewAllButton
                    button.text = expandText
                    val drawable =
                        AppCompatResources.getDrawable(button.context, expandDrawableId)
                    // If the arrow drawable cannot be loaded, the icon view is hidden instead of
                    // keeping the previous arrow.
                    if (drawable == null) {
                        button.binding.secondImageView.visibility = View.GONE
                    } else {
                        button.binding.secondImageView.setImageDrawable(drawable)
                        button.binding.secondImageView.visibility = View.VISIBLE
                    }
                    val reviewText = (secondaryArg as ReviewModel).review ?: ""
                    // The review HTML is parsed and then flattened with toString, so spans are
                    // dropped and only plain text reaches expandableText.
                    val spanned = Html.fromHtml(reviewText, Html.FROM_HTML_MODE_LEGACY)
                    it.binding.reviewText.text =
                        expandableText(spanned.toString(), holder.expanded)
                }
            }

            19 -> primaryArg?.let {
                it as View.OnClickListener
                // The forwarded listener receives the InputSelectRounded from secondaryArg as its
                // view, not the view that was actually tapped.
                it.onClick(secondaryArg as InputSelectRounded)
            }

            20 -> primaryArg.let {
                (it as ChildTouristAdapter).ageListener?.removeAgeSelected((secondaryArg as ChildTouristItem).id)
            }

            21 -> primaryArg.let {
                (it as SubscribeToPriceItem.Subscribe).hints?.let { priceHints ->
                    if (priceHints.key == "price_diff_hint") {
                        with(secondaryArg as SubscribeToPriceViewHolder) {
                            val context = binding.root.context
                            val balloon =
                                context.createTooltip(
                                    priceHints.text,
                                    Int.MIN_VALUE
                                ).build()
                            balloon.dismiss()
                            // The tooltip anchors to the tapped view itself, offset by -8dp
                            // converted through DpUtils using the holder's itemView.
                            balloon.showAlignTop(
                                view!!,
                                DpUtils.dpToPx(itemView, -8).toInt()
                            )
                        }
                    }
                }
            }

            22 -> primaryArg.let {
                (it as TourGroupFilterItem).let { item ->
                    if (item.params != null || item.blocks.isNullOrEmpty().not()) {
                        (secondaryArg as (TourGroupFilterItem) -> Unit).invoke(item)
                    }
                }
            }

            23 -> primaryArg.let {
                (it as (GraphViewItem) -> Unit).invoke(secondaryArg as GraphViewItem)
            }

            24 -> primaryArg.let {
                (it as (List<*>) -> Unit).invoke((secondaryArg as CancelOptionModel).cancellationConditionsItem)
            }

            25 -> primaryArg.let {
                (it as (FaqsModel) -> Unit).invoke(secondaryArg as FaqsModel)
            }

            26 -> primaryArg.let {
                (it as (String, String) -> Unit).invoke(
                    (secondaryArg as FaqsItem).url,
                    (secondaryArg as FaqsItem).title
                )
            }

            27 -> primaryArg.let {
                (it as (BookingViewModel.IncludeServicesData) -> Unit).invoke(
                    (secondaryArg as IncludeServicesViewHolder).includeServicesData!!
                )
            }

            // secondaryArg is the promo code string handed to the header's touristsListener for
            // deletion.
            28 -> (primaryArg as BookingHeaderHolder).touristsListener.onClickDeletePromoCode(
                secondaryArg as String
            )

            // The saved-tourist row's tap: the sheet's listener sends the tourist as picked.
            else -> (primaryArg as SavedTouristViewHolder).tourist?.let { tourist ->
                (secondaryArg as ((SavedTouristResponseModel, Boolean) -> Unit)?)?.let {
                    // This runs only when the holder has a tourist and a non-null callback was
                    // supplied; otherwise the tap is silently dropped.
                    it(tourist, true)
                }
            }
        }
    }
}
