/*
 * Lists tour summary features, each as a text line with an icon. Cancellation rows get a fixed
 * tinted icon and, when clickable, an arrow and a tap that runs onClickText. Other rows build a
 * spannable from the text, a greyed subtext and an optional question-mark image whose span shows
 * the hint as a tooltip. They load their icon from a URL or a resource. The list changes only
 * through setLists.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils

import coil.load

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel

/**
 * onClickText defaults to a no-op, so clickable cancellation rows do nothing unless a callback is
 * passed.
 */
class SummaryFeaturesRvAdapter(private val onClickText: () -> Unit = { }) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val featuresListModel = arrayListOf<TourSummaryFeaturesDialogModel>()

    override fun getItemCount() = featuresListModel.size


    override fun onCreateViewHolder(parent: ViewGroup, position: Int) =
        SummaryFeatureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_summary_feature, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SummaryFeatureViewHolder) {
            featuresListModel[position].also {
                val onClickText = onClickText
                if (it.isCancellation) {
                    val iconColor = it.iconColor
                        setImageRightInText(
                            text = it.text ?: "", iconColor = iconColor,
                            textColor = it.textColor, image = if (it.isClickable) R.drawable.ic_arrow_right else 0)
                     // The listener is cleared for non-clickable rows, because a recycled view
                     // would otherwise keep the tap from an earlier clickable row.
                     if (it.isClickable)
                         binding.text.setOnClickListener { onClickText() }
                        else
                             binding.text.setOnClickListener(null)
                    binding.ivFeatureIcon.setImageResource(R.drawable.ic_cancellation)
                    binding.ivFeatureIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, iconColor))

                } else {
                    binding.text.setOnClickListener(null)
                    binding.text.text = SpannableStringBuilder().apply {
                        // text must not be null in non-cancellation rows, since !! throws. An
                        // empty text adds nothing, and a non-empty one gets a trailing space
                        // before the subtext.
                        if (it.text!!.isEmpty()) return@apply
                        val value = it.text + ' '
                        append(value)

                    }.run {
                            // The grey span covers only the appended subtext. For text Meals and
                            // subtext extra, the builder holds Meals plus a space (6 chars), and
                            // the span runs from 6 to 11.
                            if (!it.subtext.isNullOrEmpty()) {
                                this.apply {
                                    val start = length
                                    append(it.subtext!!)
                                    setSpan(
                                        ForegroundColorSpan(binding.root.context.getColor(R.color.TextDisable)), start, length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else this
                        }.run {
                            if (!it.hint.isNullOrEmpty()) {
                                this.apply {
                                    append(" ")
                                    val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_question_mark)
                                    drawable?.setBounds(
                                        0, 0,
                                        DpUtils.dpToPx(binding, 16),
                                        DpUtils.dpToPx(binding, 16)
                                    )
                                    // The image and the click span share one appended space, so
                                    // the icon is the tap target. Continuing the example, the hint
                                    // adds a space at 11 and the icon space from 12 to 13.
                                    val imageSpan = ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BOTTOM)
                                    val imageStart = length
                                    append(" ")
                                    val imageEnd = length
                                    setSpan(imageSpan, imageStart, imageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    // With classId 0, ConfigureTextSpan casts holder to
                                    // SummaryFeatureViewHolder and hint to String, so both must
                                    // match or the tap throws.
                                    setSpan(
                                        ConfigureTextSpan(0, holder, it.hint ?: ""),
                                        imageStart,
                                        imageEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // A ClickableSpan receives taps only while the TextView uses
                                    // LinkMovementMethod.
                                    binding.text.movementMethod = LinkMovementMethod.getInstance()
                                }
                            } else this
                        }

                    // A URL takes priority, and the resource icon is used only when iconUrl is
                    // null. With both null, the image view keeps its current drawable.
                    it.iconUrl?.also { url ->
                        binding.ivFeatureIcon.load(url) {
                            placeholder(R.drawable.bg_border_price_graph_transparent)
                            error(R.drawable.bg_border_price_graph_transparent)
                        }
                    } ?: it.icon?.also { icon ->
                        binding.ivFeatureIcon.setImageResource(icon)
                    }

                    binding.ivFeatureIcon.imageTintMode = PorterDuff.Mode.SRC_IN
                    val color = ContextCompat.getColor(binding.root.context, it.iconColor)
                    binding.ivFeatureIcon.imageTintList = ColorStateList.valueOf(color)
                }
            }
        }
    }

    // Copies the given elements into the adapter's own list, so later changes to the caller's list
    // do not show. notifyDataSetChanged then rebinds every row.
    fun setLists(getList: List<TourSummaryFeaturesDialogModel>) {
        featuresListModel.clear()
        featuresListModel.addAll(getList)
        notifyDataSetChanged()
    }
}
