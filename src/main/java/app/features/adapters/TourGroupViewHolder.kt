/*
 * Holds one tour group row in a RecyclerView, with a nested vertical list driven by its own
 * TourGroupAdapter. The click callbacks are public fields, so listeners such as
 * TourGroupClickListener can call them with the row's item. The bind methods fill a
 * FragmentDetailBinding that the caller passes in, not the row's own binding. They write flight
 * summary text, airline logos, tag chips and baggage labels into it and choose visibility and
 * colors from the model. Companion helpers do the same for a SummaryBinding and for the three logo
 * blocks.
 */
package app.features.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.delegates.ViewBindingDelegate
import app.serial.CallbackAdapter
import app.tours.adapters.CollectionSpacingDecoration
import app.tracking.AppUtils
import app.views.UIElementFactory
import coil.clear
import coil.load
import com.ub.onlinetours.R
import app.ui.binding2.FragmentDetailBinding
import com.ub.onlinetours.databinding.RvToursGroupItemBinding
import app.ui.binding2.SummaryBinding
import com.ub.onlinetours.di.services.api.models.response.HintItem
import ui.orderdetail.flights.FlightTagClickAction
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.ui.reviews.dialogs.ReceiverBinding
import com.ub.onlinetours.views.flowlayout.FlowLayout

class TourGroupViewHolder(
    view: View,
    val onTourItemClick: CallbackAdapter,
    val onClickAlertButton: ReceiverBinding,
    val onClickAlertText: ReceiverBinding,
    val onClickFlightDetails: ReceiverBinding
) : BaseViewHolder(view) {

    /**
     * Delegate that binds RvToursGroupItemBinding to the row view; init and getColor both read
     * from it.
     */
    val binding by ViewBindingDelegate(RvToursGroupItemBinding::bind)

    /**
     * Created on first access, which is the adapter assignment in init.
     */
    private val adapter by lazy {
        TourGroupAdapter()
    }

    init {
        // A null item animator turns off change and move animations in the nested list.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(CollectionSpacingDecoration(spanCount = 4, spacing = 6))
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * A null resId falls back to vc_on_background, so getColor(null) returns that color instead of
     * failing.
     */
    fun getColor(@ColorRes resId: Int?) = ContextCompat.getColor(binding.root.context, resId ?: R.color.vc_on_background)

    /**
     * With a null model or summary, only the logos (all cleared and hidden) and the header (set to
     * null) are written, and earlier summary text stays in place.
     */
    fun bindFlightSummary(binding: FragmentDetailBinding, model: FlightsCommonModel?, hideTransfers: Boolean) {
        loadAirlineLogos(model?.airlineLogos, binding.frame1, binding.image1, binding.frame2, binding.image2, binding.frame3, binding.image3)
        binding.duration.text = model?.header
        val summary = model?.summary
        if (summary != null) {
            binding.label4.apply {
                // The text is still set when hidden, so an empty value leaves label4 both blank
                // and gone.
                if (summary.travelTime.isEmpty()) visibility = View.GONE
                else visibility = View.VISIBLE
                text = summary.travelTime
            }
            binding.rating.text = summary.departureDate
            binding.label6.text = summary.departureTime
            // Airport name falls back to the city name, then to the country name
            binding.label2.text = summary.departureAirport.ifEmpty {
                summary.departureCityName.ifEmpty { summary.departureCountryName }
            }

            binding.price.text = summary.arrivalDate
            binding.label5.text = summary.arrivalTime
            binding.label1.text = summary.arrivalAirport.ifEmpty {
                summary.arrivalCityName.ifEmpty { summary.arrivalCountryName }
            }
            binding.label3.text = summary.flightsTransfers
            binding.label7.text = summary.transfersDescription
        }
        // Visibility here follows only the hideTransfers flag, even when no summary is present.
        binding.label7.apply {
            if (hideTransfers) visibility = View.GONE
            else visibility = View.VISIBLE
        }
        // A null model or summary counts as false, so the arrival date shows in colorText32.
        binding.price.setTextColor(if (model?.summary?.arrivalDateIsAnotherDay == true) getColor(R.color.colorTextRed) else getColor(R.color.colorText32))
    }

    /**
     * Each exact time or date falls back to its range value when empty. As in bindFlightSummary,
     * label4 holds travel time and label5 holds arrival time.
     */
    fun bindFlightSummaryWithFallback(binding: FragmentDetailBinding, model: FlightsCommonModel?) {
        loadAirlineLogos(model?.airlineLogos, binding.frame1, binding.image1, binding.frame2, binding.image2, binding.frame3, binding.image3)
        binding.duration.text = model?.header
        val summary = model?.summary
        if (summary != null) {
            binding.label4.apply {
                // When travelTime is empty the range is used, for example "" with range "3-5 h"
                // shows "3-5 h". When both are empty the label is hidden.
                val travelTime = summary.travelTime.ifEmpty { summary.travelTimeRange }
                if (travelTime.isEmpty()) visibility = View.GONE
                else visibility = View.VISIBLE
                text = travelTime
            }
            binding.rating.text = summary.departureDate.ifEmpty { summary.departureDateRange }
            binding.label6.text = summary.departureTime.ifEmpty { summary.departureTimeRange }
            // Airport name falls back to the city name, then to the country name
            binding.label2.text = summary.departureAirport.ifEmpty {
                summary.departureCityName.ifEmpty { summary.departureCountryName }
            }

            binding.price.text = summary.arrivalDate.ifEmpty { summary.arrivalDateRange }
            binding.label5.text = summary.arrivalTime.ifEmpty { summary.arrivalTimeRange }
            binding.label1.text = summary.arrivalAirport.ifEmpty {
                summary.arrivalCityName.ifEmpty { summary.arrivalCountryName }
            }
            binding.label3.text = summary.flightsTransfers
            binding.label7.text = summary.transfersDescription
            // Unlike bindFlightSummary, this follows the description text. Because it runs only
            // when summary is non-null, a null summary leaves label7's visibility unchanged.
            binding.label7.apply {
                if (summary.transfersDescription.isEmpty()) visibility = View.GONE
                else visibility = View.VISIBLE
            }
        }
        binding.price.setTextColor(if (model?.summary?.arrivalDateIsAnotherDay == true) getColor(R.color.colorTextRed) else getColor(R.color.colorText32))
    }
    fun bindTags(layout: FlowLayout, models: List<FlightTagsModel>?, hintModels: List<HintItem>?){
        // A null or empty list clears the layout and hides it.
        if (models.isNullOrEmpty()) {
            layout.removeAllViews()
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            // Old chips are removed before new ones are added, so binding again does not stack
            // duplicate tags.
            layout.removeAllViews()
            // Gets the tag icon only when the model key is non-empty. Each chip's click action
            // receives the model, all hints, the layout and this holder.
            models.forEach { model ->
                val tagView = UIElementFactory.createTagView(layout.context,
                    text = model.text,
                    textColor = AppUtils.hexColor(layout.context, model.style.textColor),
                    backgroundColor = AppUtils.hexColor(layout.context, model.style.backgroundColor),
                    tagIcon = if (model.key.isNotEmpty()) R.drawable.ic_flight_tag else null,
                    clickAction = FlightTagClickAction(model, hintModels, layout, this, 1)
                )
                layout.addView(tagView)
            }
        }
    }
    /**
     * The baggage line is hidden only when isBaggageWeightEmpty() is true and both baggage kinds
     * report the same availability. If either condition fails it stays visible, even with empty
     * weight text.
     */
    fun bindBaggage(binding: FragmentDetailBinding, model: FlightsBaggageModel){
        binding.subtitle.apply {
            visibility = if (model.isBaggageWeightEmpty() && model.baggage.availability == model.handBaggage.availability) View.GONE else View.VISIBLE
            text = model.baggage.weight
            setTextColor(getColor(model.baggage.colorText))
        }
        binding.title.apply {
            val hand = model.handBaggage.weight
            text = hand
            setTextColor(getColor(model.handBaggage.colorText))
        }
    }
    /**
     * Performs the same steps as bindBaggage on the same views.
     */
    fun bindBaggageDetails(binding: FragmentDetailBinding, model: FlightsBaggageModel){
        binding.subtitle.apply {
            visibility = if (model.isBaggageWeightEmpty() && model.baggage.availability == model.handBaggage.availability) View.GONE else View.VISIBLE
            text = model.baggage.weight
            setTextColor(getColor(model.baggage.colorText))
        }
        binding.title.apply {
            val hand = model.handBaggage.weight
            text = hand
            setTextColor(getColor(model.handBaggage.colorText))
        }
    }

    companion object {

        @JvmStatic
        fun SummaryBinding.bindCommonInfo(model: FlightsCommonModel?) {
            fourthText.text = model?.header
            secondText.text = model?.departure
            firstText.text = model?.arrival
            thirdText.text = model?.date
        }

        // Shows up to three airline logos, one per block
        @JvmStatic
        fun loadAirlineLogos(urls: List<String>?, frame: FrameLayout, image: ImageView, frame2: FrameLayout, image2: ImageView, frame3: FrameLayout, image3: ImageView) {
            // All three blocks are hidden and their images cleared first, so a reused view never
            // keeps logos from an earlier bind. Only the first three URLs are shown. For example,
            // two URLs show the first two blocks and leave the third hidden, a fourth URL is
            // ignored, and a null list shows none.
            frame.visibility = View.GONE
            frame2.visibility = View.GONE
            frame3.visibility = View.GONE
            image.clear()
            image2.clear()
            image3.clear()
            urls?.forEachIndexed { index, url ->
                if (index == 0) {
                    frame.visibility = View.VISIBLE
                    image.load(url) { transformations(g1.b_2()) }
                }
                if (index == 1){
                    frame2.visibility = View.VISIBLE
                    image2.load(url) { transformations(g1.b_2()) }
                }
                if (index == 2) {
                    frame3.visibility = View.VISIBLE
                    image3.load(url) { transformations(g1.b_2()) }
                }
            }
        }
    }
}
