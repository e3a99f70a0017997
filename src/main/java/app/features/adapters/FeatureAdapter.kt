/*
 * Binds a list of TourSummaryFeaturesDialogModel rows into item_summary_feature views. setFeatures
 * replaces the whole list and redraws every row. Rows flagged isCancellation use
 * FeatureViewHolder.bindFeature, with an optional chevron, a tinted info icon and a tap forwarded
 * to onClickText. All other rows build a spannable: the main text, a hint-coloured subtext and an
 * optional tappable help icon that carries the hint text. Their icon is loaded from a URL with
 * Coil or set from a resource.
 */
package app.features.adapters

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import app.compat.DrawableResources
import com.ub.onlinetours.utils.dpToPx
import app.profile.ClickableLinkSpan
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel

/**
 * onClickText is called only when a clickable cancellation row's text is tapped.
 */
class FeatureAdapter(
    private val onClickText: Function0<Unit>
) : RecyclerView.Adapter<FeatureViewHolder>() {

    private val features = ArrayList<TourSummaryFeaturesDialogModel>()

    /**
     * Secondary constructor that uses a no-op callback, for screens with no clickable rows.
     */
    constructor() : this(
        onClickText = { }
    )

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        FeatureViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_summary_feature,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: FeatureViewHolder,
        position: Int
    ) {
        val item = features[position]

        with(holder) {
            when {
                item.isCancellation -> {
                    bindFeature(
                        text = item.text ?: "",
                        textColor = item.textColor,
                        iconColor = item.iconColor,
                        iconRes = if (item.isClickable) R.drawable.ic_chevron_right_24 else 0
                    )

                    binding.text.apply {
                        if (item.isClickable) {
                            setOnClickListener {
                                onClickText.invoke()
                            }
                        } else {
                            // Holders are recycled, so a listener left over from an earlier
                            // clickable row has to be cleared here.
                            setOnClickListener(null)
                        }
                    }

                    // Cancellation rows always show the info icon, tinted with the row's
                    // iconColor.
                    binding.ivFeatureIcon.setImageResource(R.drawable.ic_info_24)

                    binding.ivFeatureIcon.imageTintList = ColorStateList.valueOf(
                        ColorResolver.getColor(binding.rootLayout.context, item.iconColor)
                    )
                }

                else -> {
                    val context = binding.rootLayout.context
                    // Clears any click listener a recycled cancellation row left behind.
                    binding.text.setOnClickListener(null)
                    // This branch requires text to be non-null and throws if it is null.
                    val text = item.text!!
                    val subtext = item.subtext
                    val hintText = item.hint

                    // The trailing space separates text from subtext. For example, "Meals " plus
                    // "breakfast" puts the grey span at 6..15, and empty text adds no leading
                    // space.
                    val spannableStringBuilder = SpannableStringBuilder(
                        if (text.isNotEmpty()) "$text " else ""
                    )

                    if (!subtext.isNullOrEmpty()) {
                        val start = spannableStringBuilder.length
                        spannableStringBuilder.append(subtext)
                        val end = spannableStringBuilder.length

                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                context.getColor(
                                    R.color.textHintColor
                                )
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    if (!hintText.isNullOrEmpty()) {

                        // This space separates the text from the icon. The single space appended
                        // next is the character the image span draws over.
                        spannableStringBuilder.append(" ")

                        val hintDrawable = DrawableResources.getDrawable(
                            context, R.drawable.ic_help
                        )

                        // ImageSpan sizes itself from the drawable's bounds, so the icon is fixed
                        // at 16dp square.
                        hintDrawable?.setBounds(
                            0,
                            0,
                            binding.dpToPx(16),
                            binding.dpToPx(16)
                        )

                        // getDrawable returning null would throw here.
                        val hintImageSpan = ImageSpan(
                            hintDrawable!!, ImageSpan.ALIGN_BOTTOM
                        )

                        val start = spannableStringBuilder.length
                        spannableStringBuilder.append(" ")
                        val end = spannableStringBuilder.length
                        spannableStringBuilder.setSpan(
                            hintImageSpan,
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The clickable span covers the same one-character range as the image, so
                        // tapping the icon hands hintText to ClickableLinkSpan.
                        spannableStringBuilder.setSpan(
                            ClickableLinkSpan(
                                holder,
                                hintText
                            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Clickable spans only receive taps when LinkMovementMethod is set on the
                        // TextView.
                        binding.text.movementMethod =
                            LinkMovementMethod.getInstance()
                    }

                    binding.text.text = spannableStringBuilder

                    // A URL takes precedence over a resource icon. A transparent drawable is shown
                    // while loading and on failure.
                    if (item.iconUrl != null) {

                        binding.ivFeatureIcon.load(
                            uri = item.iconUrl
                        ) {
                            placeholder(
                                R.drawable.transparent_placeholder_background
                            )
                            error(
                                R.drawable.transparent_placeholder_background
                            )
                        }
                    }
                    else {

                        // The resource icon is used only when there is no URL.
                        item.icon?.let {
                            binding.ivFeatureIcon.setImageResource(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the given list into the internal one and redraws every row.
     */
    fun setFeatures(
        getList: List<TourSummaryFeaturesDialogModel>
    ) {
        features.clear()
        features.addAll(
            getList
        )

        notifyDataSetChanged()
    }
}
