/*
 * Binds one tour-group row. The features adapter is created and attached to the row's inner list
 * once, at construction. The public setup methods then fill flight blocks, baggage labels and tag
 * rows from the models passed in. Each nested block binding comes in as a parameter, and colours
 * always resolve against this row's root context. Holders are reused for different items, so icons
 * and tags are hidden, cleared or removed before they are filled again. The constructor callbacks
 * are exposed as properties: ToursGroupItemClickListener calls onClickFlightDetails through the
 * holder.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.clear
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.ub.onlinetours.utils.DpUtils
import app.views.UIElementFactory
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightBinding
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.RvToursGroupItemBinding
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.views.flowlayout.FlowLayout
import balloon.setToolTip
import com.ub.onlinetours.utils.replacements.ReplacementsModel

/**
 * The callbacks are public vals so that listeners built from this holder can invoke them. None of
 * them is called inside this class.
 */
class ToursGroupViewHolder(
    view: View,
    val onTourItemClick: (TourGroupItem, Int) -> Unit,
    val onClickAlertText: (ReplacementsModel) -> Unit,
    val onClickFlightDetails: (TourGroupItem) -> Unit
) : TourGroupScreenViewHolder(view) {

    /**
     * Bound once to the row view. The setup methods that take their own binding parameter work on
     * nested blocks instead.
     */
    val binding: RvToursGroupItemBinding = RvToursGroupItemBinding.bind(view)

    /**
     * The init block reads this property, so it is created while the holder is constructed, and
     * the same adapter then serves every bind.
     */
    val toursGroupFeaturesRvAdapter by lazy {
        ToursGroupFeaturesRvAdapter(
        )
    }

    init {
        with(binding.recyclerView) {
            // A null item animator turns off RecyclerView's add, remove and change animations for
            // this list.
            itemAnimator = null
            // The decoration is added only in init, so repeated binds do not stack extra padding.
            addItemDecoration(
                PaddingItemDecoration(4, 8)
            )
            layoutManager = LinearLayoutManager(context)
            adapter = toursGroupFeaturesRvAdapter
        }
    }

    /**
     * When the model is null, all four texts are set to null and show blank.
     */
    fun setupFlightEmpty(binding: BlockFlightCityBinding, model: FlightsCommonModel?) {
        binding.apply {
            departureCityName.text = model?.header
            arrivalCityName.text = model?.departure
            arrivalAirportName.text = model?.arrival
            departureAirportName.text = model?.date
        }
    }

    /**
     * Shows at most three airline logos, one per block, and ignores any entry past index 2. For
     * example, two icons make blocks 1 and 2 visible while block 3 stays gone.
     */
    private fun setupIcon(
        icons: List<String>?,
        block1: FrameLayout,
        img1: ImageView,
        block2: FrameLayout,
        img2: ImageView,
        block3: FrameLayout,
        img3: ImageView
    ) {
        // Everything is reset first, because a reused row may still show logos or pending loads
        // from its previous item.
        block1.visibility = View.GONE
        block2.visibility = View.GONE
        block3.visibility = View.GONE
        img1.clear()
        img2.clear()
        img3.clear()
        // A null list leaves all three blocks hidden.
        icons?.forEachIndexed { index, icon ->
            if (index == 0) {
                block1.visibility = View.VISIBLE
                // Each logo gets its own request through Coil's shared loader, cropped to a circle
                // and delivered straight into its ImageView.
                val loader = Coil.imageLoader(img1.context)
                val request = ImageRequest.Builder(img1.context)
                    .data(icon)
                    .target(img1)
                    .transformations(
                        CircleCropTransformation()
                    )
                    .build()
                loader.enqueue(request)
            }
            if (index == 1) {
                block2.visibility = View.VISIBLE
                val loader = Coil.imageLoader(img2.context)
                val request = ImageRequest.Builder(img2.context)
                    .data(icon)
                    .target(img2)
                    .transformations(
                        CircleCropTransformation()
                    )
                    .build()
                loader.enqueue(request)
            }
            if (index == 2) {
                block3.visibility = View.VISIBLE
                val loader = Coil.imageLoader(img3.context)
                val request = ImageRequest.Builder(img3.context)
                    .data(icon)
                    .target(img3)
                    .transformations(
                        CircleCropTransformation()
                    )
                    .build()
                loader.enqueue(request)
            }
        }
    }

    /**
     * Takes a colour resource id, not a colour value. A null id falls back to R.color.TextPrimary.
     */
    private fun getColor(color: Int?): Int {
        return ContextCompat.getColor(
            this.binding.root.context,
            color ?: R.color.TextPrimary
        )
    }

    fun setupBaggage(
        binding: BlockFlightBinding,
        baggage: FlightsBaggageModel
    ) {
        // The label is hidden only when both conditions hold: the weight flag is empty and both
        // availabilities are equal. An empty weight with differing availabilities keeps it
        // visible.
        binding.baggage.visibility =
            if (baggage.isBaggageWeightEmpty && (baggage.baggage.availability == baggage.handBaggage.availability)) View.GONE else View.VISIBLE

        binding.baggage.text = baggage.baggage.weight
        binding.baggage.setTextColor(getColor(baggage.baggage.colorText))
        binding.additionalBaggage.text = baggage.handBaggage.weight
        binding.additionalBaggage.setTextColor(getColor(baggage.handBaggage.colorText))
    }

    /**
     * Same body as setupBaggage, so a change to one has to be copied to the other.
     */
    fun setupBaggageNotSpecified(binding: BlockFlightBinding, baggage: FlightsBaggageModel) {

        binding.baggage.visibility =
            if (baggage.isBaggageWeightEmpty && (baggage.baggage.availability == baggage.handBaggage.availability)) View.GONE else View.VISIBLE

        binding.baggage.text = baggage.baggage.weight
        binding.baggage.setTextColor(getColor(baggage.baggage.colorText))
        binding.additionalBaggage.text = baggage.handBaggage.weight
        binding.additionalBaggage.setTextColor(getColor(baggage.handBaggage.colorText))

    }

    /**
     * When data is null, the icons end up hidden, the header is cleared and the arrival date gets
     * the tertiary colour.
     */
    fun setupFlight(binding: BlockFlightBinding, data: FlightsCommonModel?, isRecommended: Boolean) {
        val icons = data?.airlineLogos
        setupIcon(
            icons,
            binding.iconBlock,
            binding.icon,
            binding.iconTwoBlock,
            binding.iconTwo,
            binding.iconThreeBlock,
            binding.iconThree
        )

        binding.flight.text = data?.header

        with(binding) {
            data?.summary?.let {

                with(binding) {
                    val time = it.travelTime
                    // An empty travel time hides the label rather than showing blank space.
                    this.time.visibility = if (time.isEmpty()) View.GONE else View.VISIBLE
                    this.time.text = time
                    dateTo.text = it.departureDate
                    timeTo.text = it.departureTime
                    // An empty airport name falls back to the departure city, then to the
                    // departure country.
                    noneTo.text =
                        if (it.departureAirport.isEmpty()) if (it.departureCityName.isEmpty()) it.departureCountryName else it.departureCityName else it.departureAirport
                    dateFrom.text = it.arrivalDate
                    timeFrom.text = it.arrivalTime
                    noneFrom.text =
                        if (it.arrivalAirport.isEmpty()) if (it.arrivalCityName.isEmpty()) it.arrivalCountryName else it.arrivalCityName else it.arrivalAirport
                    // The transfers summary and description come straight from the summary, with
                    // no fallback.
                    straight.text = it.flightsTransfers
                    transfersDescription.text = it.transfersDescription
                }
            }
        }

        // For recommended flights the description is hidden whatever its text. Otherwise it is
        // shown even when empty.
        if (isRecommended) {
            binding.transfersDescription.visibility = View.GONE
        } else {
            binding.transfersDescription.visibility = View.VISIBLE
        }
        // An arrival on a later day turns the arrival date red (TextError). With no summary the
        // colour falls back to tertiary.
        binding.dateFrom.setTextColor(
            data?.summary?.let {
                if (it.arrivalDateIsAnotherDay) getColor(R.color.TextError) else getColor(R.color.TextTertiary)
            } ?: getColor(R.color.TextTertiary)
        )
    }

    /**
     * Variant for flights whose exact values may be missing. Each empty exact value falls back to
     * its range field.
     */
    fun setupFlightNotSpecified(binding: BlockFlightBinding, data: FlightsCommonModel?) {
        val icons = data?.airlineLogos
        setupIcon(
            icons,
            binding.iconBlock,
            binding.icon,
            binding.iconTwoBlock,
            binding.iconTwo,
            binding.iconThreeBlock,
            binding.iconThree
        )

        binding.flight.text = data?.header

        with(binding) {
            data?.summary?.let {

                with(binding) {
                    // For example, an empty travelTime with a filled travelTimeRange shows the
                    // range. When both are empty, the time label is hidden.
                    val time = it.travelTime.ifEmpty { it.travelTimeRange }
                    this.time.visibility = if (time.isEmpty()) View.GONE else View.VISIBLE
                    this.time.text = time
                    dateTo.text =
                        it.departureDate.ifEmpty { it.departureDateRange }
                    timeTo.text =
                        it.departureTime.ifEmpty { it.departureTimeRange }
                    noneTo.text =
                        if (it.departureAirport.isEmpty()) if (it.departureCityName.isEmpty()) it.departureCountryName else it.departureCityName else it.departureAirport
                    dateFrom.text =
                        it.arrivalDate.ifEmpty { it.arrivalDateRange }
                    timeFrom.text =
                        it.arrivalTime.ifEmpty { it.arrivalTimeRange }
                    noneFrom.text =
                        if (it.arrivalAirport.isEmpty()) if (it.arrivalCityName.isEmpty()) it.arrivalCountryName else it.arrivalCityName else it.arrivalAirport
                    straight.text = it.flightsTransfers
                    transfersDescription.text = it.transfersDescription
                    // Here visibility follows the description text itself, not the recommendation
                    // flag.
                    if (it.transfersDescription.isEmpty()) transfersDescription.visibility = View.GONE else transfersDescription.visibility = View.VISIBLE
                }
            }
        }

        // Same colour rule as in setupFlight.
        binding.dateFrom.setTextColor(data?.summary?.let {
            if (it.arrivalDateIsAnotherDay) getColor(R.color.TextError) else getColor(R.color.TextTertiary)
        } ?: getColor(R.color.TextTertiary))
    }

    /**
     * Rebuilds the tag row from scratch on every call, removing the old views in both branches. A
     * null or empty list hides the row.
     */
    fun setupTags(tagsLayout: FlowLayout, tags: List<FlightTagsModel>?, hints: List<HintItem>?) {
        if (tags.isNullOrEmpty()) {
            tagsLayout.removeAllViews()
            tagsLayout.visibility = View.GONE
        } else {
            tagsLayout.visibility = View.VISIBLE
            tagsLayout.removeAllViews()
            // A tag with a non-empty key gets a question-mark icon and a click handler. A tag with
            // an empty key gets neither, so clicking it does nothing.
            tags.forEach { item ->
                tagsLayout.addView(
                    UIElementFactory.createTagView(
                        tagsLayout.context,
                        text = item.text,
                        textColor = Utils.getHexColor(tagsLayout.context, item.style.textColorRes),
                        backgroundColor = Utils.getHexColor(tagsLayout.context, item.style.backgroundColorRes),
                        tagIcon = if (item.key.isNotEmpty()) R.drawable.ic_question_mark else null,
                    ) { widget: View ->
                        if (item.key.isNotEmpty()) {
                            // The first hint whose key matches the tag's key is used. With no
                            // match or null hints, no tooltip appears.
                            val text = hints?.find { it.key == item.key }

                            text?.let {
                                val balloon =
                                    setToolTip(tagsLayout.context, it.text)
                                        .build()
                                // Anchored on the clicked tag, with a -8 dp offset converted
                                // against the row's item view.
                                balloon.showAlignTop(
                                    widget,
                                    DpUtils.dpToPx(itemView, -8).toInt()
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
