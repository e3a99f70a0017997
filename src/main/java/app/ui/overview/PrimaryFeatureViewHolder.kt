package app.ui.overview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import app.core.IconTextView
import app.tours.adapters.CollectionSpacingDecoration
import app.ui.listeners.MultiTouchListener
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem
import com.ub.onlinetours.ui.hoteloverview.RichContentClickListener
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.main.talnotro.history.DependencyFactory
import com.ub.onlinetours.views.flowlayout.FlowLayout
import imagerequest.ImageRequestBuilder
import lazyutil.LazyFactory
import lazyutil.LazyValue
import viewutil.ViewInflater

/**
 * Shows a primary feature item: an icon, a title, optional appendix text, a preview list and
 * feature tags.
 */
class PrimaryFeatureViewHolder(
    private val adapter: ContentAdapter,
    view: View,
    richListener: RichContentClickListener
) : ContentViewHolder2(view) {
    /**
     * Created through LazyFactory and reused for every bind of this holder.
     */
    private val previewAdapter: LazyValue = LazyFactory.create(DependencyFactory(16))
    private val titleView: TextView = view.findViewById(R.id.text)
    private val iconView: ImageView = view.findViewById(R.id.image)
    private val previewList: RecyclerView = view.findViewById(R.id.list)

    private val tagLayout: FlowLayout = view.findViewById(R.id.content)
    private val appendixView: TextView = view.findViewById(R.id.advant_description)
    private val arrowView: View = view.findViewById(R.id.icon)

    init {
        view.setOnClickListener(HotelSearchClickListener(12, richListener, this))
        previewList.setOnTouchListener(MultiTouchListener(2, richListener, this))
    }

    override fun bind(model: Any) {
        val item = model as PrimaryFeatureContentItem
        titleView.text = item.title
        val icon = item.icon
        val imageLoader = ViewInflater.imageLoader(
            iconView,
            "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
        )
        val request = ImageRequestBuilder(iconView.context)
        request.data = icon
        request.target(iconView)
        // The icon loads asynchronously into iconView.
        imageLoader.enqueue(request.build())

        // The appendix is shown only when non-empty. Its colour depends on where the adapter is
        // used.
        if (item.appendix?.isNotEmpty() == true) {
            appendixView.text = item.appendix
            appendixView.visibility = View.VISIBLE
            if (adapter.location == FragmentClickListener.OVERVIEW_BOTTOM_SHEET) {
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

        if (item.preview.isNullOrEmpty().not()) {
            previewList.apply {
                context.apply {
                    // A fresh layout manager is set on every bind that has previews. The
                    // decoration guard keeps the spacing from stacking across binds.
                    layoutManager = LinearLayoutManager(this)
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            CollectionSpacingDecoration(
                                spaceInDp = 8, titleType = 3
                            )
                        )
                    }
                }
            }
            previewList.adapter = previewAdapter.value as PreviewAdapter
            val currentPreviewAdapter = previewAdapter.value as PreviewAdapter
            // Items are replaced in place, then the whole preview list is redrawn.
            currentPreviewAdapter.items.clear()
            currentPreviewAdapter.items.addAll(item.preview!!)
            currentPreviewAdapter.notifyDataSetChanged()
            previewList.visibility = View.VISIBLE
        } else {
            previewList.visibility = View.GONE
        }

        if (item.features.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            // Tags are added only while the layout is empty, so rebinding never adds duplicate
            // tags.
            if (tagLayout.childCount == 0) {
                item.features.forEach { feature ->
                    tagLayout.addView(
                        IconTextView(
                            tagLayout.context
                        ).apply {
                            text = feature.feature.name

                            // Features whose providingType is "paid" get a coloured suffix after
                            // the name.
                            if (feature.feature.providingType == "paid") {
                                suffixText = "- платно"
                                setSuffixTextColor(R.color.schein)
                            }
                            icon = feature.icon
                        }
                    )
                }
            }
        }
        // The arrow is hidden when the list is shown in the bottom sheet.
        if (adapter.location == FragmentClickListener.OVERVIEW_BOTTOM_SHEET) {
            arrowView.visibility = View.GONE
        }
    }
}
