/*
 * Shows a primary-feature block: a title and icon, an optional appendix line, an optional list of
 * previews and a wrapped row of feature tags. Taps on the row or on the preview list go to the
 * listener passed in. bind rebuilds each part from the block and hides the parts the block lacks.
 * The adapter's location changes the look: in the bottom sheet the appendix uses the tertiary
 * colour and the arrow is hidden.
 */
package app.ui.overview

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import app.core.IconTextView
import app.tours.adapters.CollectionSpacingDecoration
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import coil.load
import com.ub.onlinetours.views.flowlayout.FlowLayout

class PrimaryFeatureViewHolder(
    private val adapter: ContentAdapter,
    view: View,
    richListener: HotelOverviewListener?
) : ContentViewHolder2(view) {
    /**
     * Created on first use and reused for every bind of this holder.
     */
    private val previewAdapter = lazy { PreviewAdapter() }
    private val titleView: TextView = view.findViewById(R.id.text)!!
    private val iconView: ImageView = view.findViewById(R.id.image)!!
    private val previewList: RecyclerView = view.findViewById(R.id.list)!!

    private val tagLayout: FlowLayout = view.findViewById(R.id.content)!!
    private val appendixView: TextView = view.findViewById(R.id.advant_description)!!
    private val arrowView: View = view.findViewById(R.id.icon)!!

    init {
        view.setOnClickListener(HotelSearchClickListener(12, richListener, this))
        // A tap on the preview list opens the item too; the list still gets the touch.
        previewList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) richListener?.onRichNumberClick(bindingAdapterPosition)
            false
        }
    }

    override fun bind(model: Any) {
        val item = model as PrimaryFeatureContentItem
        titleView.text = item.title
        iconView.load(item.icon)

        // The appendix shows only when it is non-null and non-empty; its colour is set in both
        // branches, so each bind decides it from location.
        if (item.appendix?.isNotEmpty() == true) {
            appendixView.text = item.appendix
            appendixView.visibility = View.VISIBLE
            if (adapter.location == RichContentSource.OVERVIEW_BOTTOM_SHEET) {
                appendixView.setTextColor(
                    ColorResolver.getColor(
                        appendixView.context,
                        R.color.tertiary
                    )
                )
            } else {
                appendixView.setTextColor(
                    ColorResolver.getColor(
                        appendixView.context,
                        R.color.grey
                    )
                )
            }
        } else {
            appendixView.visibility = View.GONE
        }

        // Previews show when the list is non-null and non-empty; the one lazily made
        // PreviewAdapter gets them on every bind.
        if (item.preview.isNullOrEmpty().not()) {
            previewList.apply {
                context.apply {
                    layoutManager = LinearLayoutManager(this)
                    // Added only when no decoration is present, so repeated binds don't stack
                    // spacing on the same list.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            CollectionSpacingDecoration(8, 3)
                        )
                    }
                }
            }
            previewList.adapter = previewAdapter.value as PreviewAdapter
            val currentPreviewAdapter = previewAdapter.value as PreviewAdapter
            // Copied into a new ArrayList, so the adapter's list is separate from the block's.
            currentPreviewAdapter.previews = ArrayList(item.preview!!)
            currentPreviewAdapter.notifyDataSetChanged()
            previewList.visibility = View.VISIBLE
        } else {
            previewList.visibility = View.GONE
        }

        if (item.features.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            // The layout is cleared before tags are added, so rebinding never adds duplicate
            // tags.
            tagLayout.removeAllViews()
            if (tagLayout.childCount == 0) {
                // One IconTextView per feature, with its name and icon. For example, a feature
                // whose providingType is "paid" gets the suffix "- платно" in R.color.schein,
                // while any other value gets no suffix.
                item.features.forEach { feature ->
                    tagLayout.addView(
                        IconTextView(
                            tagLayout.context
                        ).apply {
                            setText(feature.feature.name)

                            if (feature.feature.providingType == "paid") {
                                setSuffixText("- платно")
                                setSuffixTextColor(R.color.schein)
                            }
                            setIcon(feature.icon)
                        }
                    )
                }
            }
        }
        // Only hidden here; a holder's adapter and its location stay fixed, so a holder outside
        // the bottom sheet never has the arrow hidden.
        if (adapter.location == RichContentSource.OVERVIEW_BOTTOM_SHEET) {
            arrowView.visibility = View.GONE
        }
    }
}
