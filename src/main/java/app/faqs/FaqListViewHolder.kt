/*
 * Hosts a carousel of FAQ questions as one row of an outer list. Construction inflates a layout
 * that holds a carousel RecyclerView and a see-all button. The init block then attaches a
 * FaqAdapter built from the passed click handler and sets the carousel's animation and spacing.
 */
package app.faqs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.tours.adapters.CollectionSpacingDecoration
import app.tracking.ViewUtils
import app.ui.banner.ClickHandlerAdapter
import app.ui.binding2.ItemCarouselVariant3Binding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.views.buttons.ButtonTertiary

class FaqListViewHolder private constructor(
    private val binding: ItemCarouselVariant3Binding,
    onItemClick: ClickHandlerAdapter
) : RecyclerView.ViewHolder(binding.rootLayout) {
    constructor(
        parent: ViewGroup,
        onItemClick: ClickHandlerAdapter
    ) : this(
        inflateBinding(parent),
        onItemClick
    )

    var clickHandler: Function1<*, *>? = null

    /**
     * Built once for each holder, so every question row in this carousel sends its clicks to the
     * handler given at construction.
     */
    private val adapter = FaqAdapter(onItemClick)

    init {
        binding.carousel.apply {
            this.adapter = this@FaqListViewHolder.adapter
            // With no item animator, list changes appear at once, without change animations.
            itemAnimator = null
            // Spacing is added only here in init, which runs once for each holder, so it does not
            // pile up across uses.
            addItemDecoration(CollectionSpacingDecoration(ViewUtils.dpToPx(16), 8))
        }
    }

    private companion object {
        // Inflates the carousel layout and fails on the first missing view.
        fun inflateBinding(parent: ViewGroup): ItemCarouselVariant3Binding {
            val view = LayoutInflater.from(parent.context).inflate(2131558615, parent, false)
            // The id tracks the view being looked up, so the exception names the first one that is
            // missing. If the carousel is absent, the message gives its ID; if only the button is
            // absent, it gives the button's ID.
            var id = 2131363133
            val carousel = ViewBindings.findChildViewById(view, 2131363133) as RecyclerView?
            if (carousel != null) {
                id = 2131363773
                val seeAll = ViewBindings.findChildViewById(view, 2131363773) as ButtonTertiary?
                if (seeAll != null) {
                    return ItemCarouselVariant3Binding(view as LinearLayout, carousel, seeAll)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
