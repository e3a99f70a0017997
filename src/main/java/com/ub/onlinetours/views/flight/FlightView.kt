/*
 * Draws a flight block with arrival and departure icons and a title, and rearranges it for each
 * FlightType. The constructor inflates flight_view and binds its six child views into a
 * MultiStateBinding. The flightType setter then rewrites margins, icons and tints on those bound
 * views, while title reads and writes the bound text view directly. The initial DEFAULT value is
 * stored without running the setter, so the layout's own margins and images show until flightType
 * is first assigned.
 */
package com.ub.onlinetours.views.flight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding2.MultiStateBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.R
import flights.FlightType
import com.ub.onlinetours.utils.updateMargins as updateSpace

class FlightView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Each assignment reruns the setter, even when the new value equals the current one. Each
     * branch touches a different set of views and properties, so anything a branch leaves alone
     * keeps what the previous type set.
     */
    var flightType: FlightType = FlightType.DEFAULT
        set(value) {
            field = value
            // invalidate only schedules a redraw; the margin and image changes below are made
            // after it.
            invalidate()

            when (flightType) {
                FlightType.DEFAULT -> {
                    // DEFAULT is the only branch that sets both side margins of firstFrame and
                    // updates the icons of both radiusView and imageView. Dp values become pixels
                    // through DpUtils.dpToPx and are truncated by toInt.
                    if (flightType == FlightType.DEFAULT) {
                        (binding.firstFrame as CardView).updateSpace(
                            left = DpUtils.dpToPx(this@FlightView, 40).toInt(),
                            right = DpUtils.dpToPx(this@FlightView, 40).toInt()
                        )
                        (binding.vectorTextView as ImageView).updateSpace(
                            left = DpUtils.dpToPx(this@FlightView, flightType.offset).toInt(),
                            right = DpUtils.dpToPx(this@FlightView, 4).toInt()
                        )
                        (binding.secondFrame as ImageView).updateSpace(
                            left = DpUtils.dpToPx(this@FlightView, 4).toInt(),
                            right = DpUtils.dpToPx(this@FlightView, flightType.offset).toInt()
                        )

                        (binding.radiusView as ImageView).setImageResource(flightType.radiusIcon)
                        (binding.imageView as ImageView).setImageResource(flightType.imageIcon)
                    }
                }

                // DEPARTURE sets only firstFrame's right margin and changes radiusView's icon but
                // not imageView's, so imageView keeps its last image.
                FlightType.DEPARTURE -> {
                    if (flightType == FlightType.DEPARTURE) {
                        (binding.firstFrame as CardView).updateSpace(
                            right = DpUtils.dpToPx(this@FlightView, 40).toInt()
                        )
                        (binding.vectorTextView as ImageView).updateSpace(
                            left = DpUtils.dpToPx(this@FlightView, flightType.offset).toInt(),
                            right = DpUtils.dpToPx(this@FlightView, 4).toInt()
                        )
                        (binding.secondFrame as ImageView).updateSpace(
                            right = DpUtils.dpToPx(this@FlightView, 8).toInt(),
                            left = DpUtils.dpToPx(this@FlightView, 4).toInt()
                        )
                        (binding.radiusView as ImageView).setImageResource(flightType.radiusIcon)
                    }
                }

                // ARRIVAL is the only branch that tints secondFrame and vectorTextView with the
                // type's tintColor. No other branch sets a tint, so the tint stays after switching
                // to another type.
                FlightType.ARRIVAL -> {
                    if (flightType == FlightType.ARRIVAL) {
                        (binding.firstFrame as CardView).updateSpace(
                            left = DpUtils.dpToPx(this@FlightView, 40).toInt()
                        )
                        (binding.secondFrame as ImageView).updateSpace(
                            right = DpUtils.dpToPx(this@FlightView, flightType.offset).toInt(),
                            left = DpUtils.dpToPx(this@FlightView, 4).toInt()
                        )

                        (binding.secondFrame as ImageView).setImageTintList(
                            context.getColorStateList(
                                flightType.tintColor
                            )
                        )

                        (binding.vectorTextView as ImageView).updateSpace(
                            right = DpUtils.dpToPx(this@FlightView, 4).toInt(),
                            left = DpUtils.dpToPx(this@FlightView, 8).toInt()
                        )

                        (binding.vectorTextView as ImageView).setImageTintList(
                            context.getColorStateList(
                                flightType.tintColor
                            )
                        )
                        (binding.imageView as ImageView).setImageResource(flightType.imageIcon)
                    }
                }
            }
        }
    /**
     * The getter converts the text with toString, so it never returns null. Assigning null gives
     * the TextView empty text, which reads back as an empty string.
     */
    var title: String?
        get() {
            return (binding.thirdFrame as TextView).text.toString()
        }
        set(value) {
            (binding.thirdFrame as TextView).text = value
        }

    /**
     * This is assigned once in init. The flightType setter and title cast its fields to concrete
     * view classes, so a field of another class throws ClassCastException.
     */
    private val binding: MultiStateBinding

    init {
        // attachToRoot false followed by addView makes the inflated layout this view's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.flight_view, this, false)
        addView(view)

        // Looks up the child views and reports the first one that is missing
        binding = run {
            // Lookups run in the order arrival_icon, block_flight, departure_icon,
            // inside_arrival_icon, inside_departure_icon, title, and the first absent one stops
            // the chain.
            var missingId = R.id.arrival_icon
            val firstIcon = ViewBindings.findChildViewById(view, R.id.arrival_icon) as ImageView?
            if (firstIcon != null) {
                missingId = R.id.block_flight
                val blockFlight = ViewBindings.findChildViewById(view, R.id.block_flight) as CardView?
                if (blockFlight != null) {
                    missingId = R.id.departure_icon
                    val secondIcon = ViewBindings.findChildViewById(view, R.id.departure_icon) as ImageView?
                    if (secondIcon != null) {
                        missingId = R.id.inside_arrival_icon
                        val thirdIcon = ViewBindings.findChildViewById(view, R.id.inside_arrival_icon) as ImageView?
                        if (thirdIcon != null) {
                            missingId = R.id.inside_departure_icon
                            val fourthIcon = ViewBindings.findChildViewById(view, R.id.inside_departure_icon) as ImageView?
                            if (fourthIcon != null) {
                                missingId = R.id.title
                                val titleText = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                if (titleText != null) {
                                    // Views are passed by position, so MultiStateBinding's
                                    // parameter order decides which view the setter edits as
                                    // firstFrame, vectorTextView, secondFrame and so on.
                                    // Reordering the arguments retargets every margin, icon and
                                    // tint change.
                                    return@run MultiStateBinding(
                                        view as FrameLayout,
                                        firstIcon,
                                        blockFlight,
                                        secondIcon,
                                        thirdIcon,
                                        fourthIcon,
                                        titleText
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
