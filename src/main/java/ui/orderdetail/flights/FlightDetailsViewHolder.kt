/*
 * Fills one order-detail flight item by inflating item_flights_details, collecting its child views
 * into a FlightDetailsBinding2, and copying model fields into those views through its binder
 * methods. Tag chips come from showTags, and each chip is wired to a FlightTagClickAction that
 * receives this holder. Route blocks are filled by bindFlightDetails or
 * bindFlightDetailsWithRanges; both load logos through the shared loadAirlineLogos and colour the
 * arrival date via resolveColor. The binders keep no state of their own, so each bind overwrites
 * only the views it touches and leaves the rest as an earlier bind left them.
 */
package ui.orderdetail.flights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.colors.hexColor
import app.compat.ColorResolver
import app.imageloading.ImageTransformation2
import app.tags.createTag
import app.ui.binding2.FlightDetailsBinding2
import app.ui.binding2.FragmentDetailBinding
import app.ui.binding2.SummaryBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.views.flowlayout.FlowLayout

class FlightDetailsViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_flights_details, parent, false)
    ) {

    /**
     * Built once per holder: requireView throws a NullPointerException naming the resource if any
     * of these IDs is absent from the inflated layout, so a layout edit that drops one fails at
     * creation rather than at bind time. b3 and b7 go through bindCompact instead of bind.
     */
    val binding = FlightDetailsBinding2(
        itemView as LinearLayout,
        requireView(R.id.rvFlightDetails),
        requireView(R.id.flowLayout),
        requireView(R.id.button2),
        FragmentDetailBinding.bind(requireView(R.id.b1)),
        SummaryBinding.bind(requireView(R.id.b2)),
        FragmentDetailBinding.bindCompact(requireView(R.id.b3)),
        FragmentDetailBinding.bind(requireView(R.id.b5)),
        SummaryBinding.bind(requireView(R.id.b6)),
        FragmentDetailBinding.bindCompact(requireView(R.id.b7)),
        requireView(R.id.tvContent),
    )

    // Every child of the layout is mandatory
    private fun <T : View> requireView(id: Int): T =
        itemView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

    /**
     * A null or empty items list empties and hides the layout; otherwise each item becomes one
     * chip. hintItems is not read here, only handed on to every chip's click action.
     */
    fun showTags(flowLayout: FlowLayout, items: List<FlightTagsModel>?, hintItems: List<HintItem>?) {
        if (items.isNullOrEmpty()) {
            flowLayout.removeAllViews()
            flowLayout.visibility = View.GONE
        } else {
            //если есть теги
            flowLayout.visibility = View.VISIBLE
            // Clearing before adding matters because a recycled holder's layout still holds the
            // chips of its previous item; without it chips would pile up on rebind.
            flowLayout.removeAllViews()

            items.forEach {
                // A tag with a non-empty key gets the hint icon, and its click action may show a
                // balloon; a tag with an empty key gets no icon, and its action does nothing.
                // Every action here is given kind 0.
                val tag = flowLayout.context.createTag(
                        it.text,
                        flowLayout.context.hexColor(it.style.textColor),
                        flowLayout.context.hexColor(it.style.backgroundColor),
                    //Проверка на наличие подсказки
                        if (it.key.isNotEmpty())
                            R.drawable.ic_tag_hint
                        else null,

                    //Создание подсказки
                    FlightTagClickAction(
                        it,
                        hintItems,
                        flowLayout,
                        this,
                        0,
                    )
                )
                flowLayout.addView(tag)
            }

        }

    }

    /**
     * A null ID falls back to R.color.colorPrimary; the colour is resolved against the context of
     * binding.contentLayout.
     */
    fun resolveColor(colorResId: Int?): Int {
        val context = binding.contentLayout.context
        val colorRes = colorResId ?: R.color.colorPrimary
        return ColorResolver.getColor(context, colorRes)
    }

    /**
     * The subtitle (checked baggage) is hidden only when the baggage weight is reported empty and
     * both availabilities are equal. For example, an empty weight with equal availability gives
     * GONE, while the same empty weight with differing availability stays VISIBLE. Text and colour
     * are set even when hidden.
     */
    fun bindBaggage(binding: FragmentDetailBinding, model: FlightsBaggageModel) {
        val countEqual = model.baggage.availability == model.handBaggage.availability
        val visible = model.isBaggageWeightEmpty && countEqual
        binding.subtitle.visibility = if (visible) View.GONE else View.VISIBLE
        binding.subtitle.text = model.baggage.weight

        binding.subtitle.setTextColor(
            resolveColor(
                model.baggage.colorText
            )
        )

        binding.title.text = model.handBaggage.weight

        binding.title.setTextColor(
            resolveColor(
                model.handBaggage.colorText
            )
        )
    }

    /**
     * Same rules as bindBaggage: subtitle carries checked baggage and title hand baggage, each
     * coloured by its own colorText, or colorPrimary when that is null.
     */
    fun bindBaggageRow(binding: FragmentDetailBinding, model: FlightsBaggageModel) {
        val countEqual = model.baggage.availability == model.handBaggage.availability
        val visible = model.isBaggageWeightEmpty && countEqual
        binding.subtitle.visibility = if (visible) View.GONE else View.VISIBLE
        binding.subtitle.text = model.baggage.weight

        binding.subtitle.setTextColor(
            resolveColor(
                model.baggage.colorText
            )
        )

        binding.title.text = model.handBaggage.weight

        binding.title.setTextColor(
            resolveColor(
                model.handBaggage.colorText
            )
        )
    }

    /**
     * transfersDescription visibility follows the noTransfers flag, not whether its text is empty.
     * With a null model or summary, the logos step does nothing, the header becomes null and the
     * colour is green; the label and date views keep their earlier text.
     */
    fun bindFlightDetails(binding: FragmentDetailBinding, model: FlightsCommonModel?, noTransfers: Boolean) {
        loadAirlineLogos(
            model?.airlineLogos,
            binding.iconBlock,
            binding.icon,
            binding.iconTwoBlock,
            binding.iconTwo,
            binding.iconThreeBlock,
            binding.iconThree
        )

        binding.duration.text = model?.header

        model?.summary?.let {
            binding.label4.text = it.travelTime
            binding.label4.visibility = if (it.travelTime.isEmpty()) View.GONE else View.VISIBLE

            binding.rating.text = it.departureDate
            binding.label6.text = it.departureTime

            // Place falls back from airport to city name to country name, taking the first
            // non-empty one; if all three are empty, the label gets the empty country name.
            val departure = when {
                it.departureAirport.isNotEmpty() -> it.departureAirport
                it.departureCityName.isNotEmpty() -> it.departureCityName
                else -> it.departureCountryName
            }
            binding.label2.text = departure
            binding.price.text = it.arrivalDate
            binding.label5.text = it.arrivalTime
            val arrival = when {
                it.arrivalAirport.isNotEmpty() -> it.arrivalAirport
                it.arrivalCityName.isNotEmpty() -> it.arrivalCityName
                else -> it.arrivalCountryName
            }

            binding.label1.text = arrival
            binding.label3.text = it.flightsTransfers
            binding.transfersDescription.text = it.transfersDescription
        }

        binding.transfersDescription.visibility = if (noTransfers) View.GONE else View.VISIBLE

        // Arrival date is orange only when arrivalDateIsAnotherDay is true; false, or a null model
        // or summary, gives green.
        val color = model?.summary?.arrivalDateIsAnotherDay?.let { if (it) resolveColor(R.color.orangeFlight) else resolveColor(R.color.green) } ?: resolveColor(
            R.color.green
        )
        binding.price.setTextColor(color)


    }

    /**
     * Each exact value falls back to its range when empty. For example, travelTime "" with a
     * non-empty travelTimeRange shows the range. As in bindFlightDetails, travel time goes to
     * label4 and arrival time to label5.
     */
    fun bindFlightDetailsWithRanges(binding: FragmentDetailBinding, model: FlightsCommonModel?) {
        loadAirlineLogos(
            model?.airlineLogos,
            binding.iconBlock,
            binding.icon,
            binding.iconTwoBlock,
            binding.iconTwo,
            binding.iconThreeBlock,
            binding.iconThree
        )

        binding.duration.text = model?.header

        model?.summary?.let {
            // Unlike bindFlightDetails, label4 visibility is judged on the value after fallback,
            // so it hides only when both travelTime and travelTimeRange are empty.
            val travelTime = it.travelTime.ifEmpty { it.travelTimeRange }
            binding.label4.text = travelTime
            binding.label4.visibility = if (travelTime.isEmpty()) View.GONE else View.VISIBLE

            val departureDate = it.departureDate.ifEmpty { it.departureDateRange }
            binding.rating.text = departureDate

            val departureTime = it.departureTime.ifEmpty { it.departureTimeRange }
            binding.label6.text = departureTime

            val departure = when {
                it.departureAirport.isNotEmpty() -> it.departureAirport
                it.departureCityName.isNotEmpty() -> it.departureCityName
                else -> it.departureCountryName
            }
            binding.label2.text = departure
            val arrivalDate = it.arrivalDate.ifEmpty { it.arrivalDateRange }
            binding.price.text = arrivalDate

            val arrivalTime = it.arrivalTime.ifEmpty { it.arrivalTimeRange }
            binding.label5.text = arrivalTime

            val arrival = when {
                it.arrivalAirport.isNotEmpty() -> it.arrivalAirport
                it.arrivalCityName.isNotEmpty() -> it.arrivalCityName
                else -> it.arrivalCountryName
            }

            binding.label1.text = arrival
            binding.label3.text = it.flightsTransfers
            binding.transfersDescription.text = it.transfersDescription
            // Here visibility depends on the description's own text, since this method takes no
            // noTransfers flag; with a null summary it keeps its previous visibility.
            binding.transfersDescription.visibility =
                if (it.transfersDescription.isEmpty()) View.GONE else View.VISIBLE
        }

        val color = model?.summary?.arrivalDateIsAnotherDay?.let { if (it) resolveColor(R.color.orangeFlight) else resolveColor(R.color.green) } ?: resolveColor(
            R.color.green
        )
        binding.price.setTextColor(color)
    }

    companion object {
        /**
         * Shows up to three logos, one per slot: index 0 to image1, 1 to image2 and 2 to image3;
         * further entries are ignored. Frames are only ever made visible, never hidden, so with
         * two logos frame3 keeps its existing visibility, and a null list changes nothing. Each
         * load is enqueued on Coil's image loader and completes asynchronously into its ImageView.
         */
        fun loadAirlineLogos(
            logos: List<String>?,
            frame1: FrameLayout,
            image1: ImageView,
            frame2: FrameLayout,
            image2: ImageView,
            frame3: FrameLayout,
            image3: ImageView
        ) {
            logos?.forEachIndexed { index, s ->
                if (index == 0) {
                    frame1.visibility = View.VISIBLE
                    image1.context.imageLoader.enqueue(ImageRequest.Builder(image1.context).apply {
                        data(s)
                        target(image1)
                        transformations(ImageTransformation2())
                    }.build())
                }
                if (index == 1) {
                    frame2.visibility = View.VISIBLE
                    image2.context.imageLoader.enqueue(ImageRequest.Builder(image2.context).apply {
                        data(s)
                        target(image2)
                        transformations(ImageTransformation2())
                    }.build())
                }
                if (index == 2) {
                    frame3.visibility = View.VISIBLE
                    image3.context.imageLoader.enqueue(ImageRequest.Builder(image3.context).apply {
                        data(s)
                        target(image3)
                        transformations(ImageTransformation2())
                    }.build())
                }
            }
        }

        /**
         * Writes header, departure, arrival and date into fourthText, secondText, firstText and
         * thirdText; a null model sets all four to null text.
         */
        fun bindRouteHeader(binding: SummaryBinding, model: FlightsCommonModel?) {
            binding.fourthText.text = model?.header

            binding.secondText.text = model?.departure
            binding.firstText.text = model?.arrival
            binding.thirdText.text = model?.date
        }
    }
}
