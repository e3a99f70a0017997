/*
 * Binds one of two row layouts, depending on which constructor built the holder: a common-content
 * card owned by a ContentAdapter, or an expert-opinion card with no owner. The owner field doubles
 * as the layout switch. bind sends a null owner to bindExpertOpinion and any other owner to
 * bindCommonContent, which also reads owner.location to decide which extras show. Both public
 * constructors route row clicks to the listener with the holder's current adapter position. The
 * binding is stored as the base ViewBinding and cast back on each path, so owner and binding type
 * must stay paired.
 */
package app.ui.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.content.parseContentBlocks
import app.databinding.ListItemOverviewBinding
import app.ui.binding2.ExpertOpinionBinding
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.ExpertOpinionContentItem
import com.ub.onlinetours.di.services.api.models.response.ManagerDescriptionBlock

/**
 * Private, so callers can only create the two owner/binding pairings that the public constructors
 * set up.
 */
class OverviewItemViewHolder private constructor(
    private val owner: ContentAdapter?,
    private val binding: ViewBinding
) : ContentViewHolder2(binding.root) {

    constructor(owner: ContentAdapter, binding: ListItemOverviewBinding, listener: HotelOverviewListener?) : this(owner, binding) {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so it reflects moves made
            // since binding. It is NO_POSITION if the row is being removed.
            listener?.onRichNumberClick(bindingAdapterPosition)
        }
    }

    /**
     * The expert-opinion row inflates its own ExpertOpinionBinding and has no owner.
     */
    constructor(parent: ViewGroup, listener: HotelOverviewListener?): this(null,
        ExpertOpinionBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        binding.root.setOnClickListener {
            listener?.onRichNumberClick(bindingAdapterPosition)
        }
    }

    override fun bind(model: Any) {
        when (owner){
            null -> {
                bindExpertOpinion(model)
            }
            else -> {
                bindCommonContent(model, owner)
            }
        }
    }




    private fun bindExpertOpinion(model: Any) {
        // Given any other model type, the holder returns early and keeps whatever it showed
        // before.
        if (model !is ExpertOpinionContentItem) return
        val blocks = parseContentBlocks(model.blocks)
        val managerDescriptionBlocks =
            blocks.filterIsInstance<ManagerDescriptionBlock>()
        // Only the first ManagerDescriptionBlock is shown; any later ones are ignored.
        val managerDescription = managerDescriptionBlocks.firstOrNull()
        (binding as ExpertOpinionBinding).apply {
            vectorTextView.text = model.title
            // With no manager block, the photo, reviewer section and review text are all hidden,
            // and only the title remains.
            if (managerDescription == null) {
                profileImage.visibility = View.GONE
                reviewerContainer.visibility = View.GONE
                reviewText.visibility = View.GONE
            } else {
                // Each optional field below sets its visibility in both branches, so a recycled
                // row never keeps a view visible from an earlier item.
                reviewerContainer.visibility = View.VISIBLE
                val image = managerDescription.image

                if (!image.isNullOrBlank()) {
                    profileImage.visibility = View.VISIBLE
                    profileImage.load(image) {
                        placeholder(R.drawable.no_photo_placeholder)
                        error(R.drawable.no_photo_placeholder)
                    }
                } else {
                    profileImage.visibility = View.GONE
                }
                val name = managerDescription.name
                if (!name.isNullOrBlank()) {
                    reviewerName.visibility = View.VISIBLE
                    reviewerName.text = name.trim()
                } else {
                    reviewerName.visibility = View.GONE
                }
                val client = managerDescription.touristsCount
                val expirience = managerDescription.experienceYears
                val context = root.context
                // Joins only positive counts. For example, 5 years and 120 clients give two
                // pluralised phrases separated by " · ". Zero or null values are dropped, and if
                // none remain the blank result hides the position line.
                val subtitle = buildList {
                    if (expirience != null && expirience > 0) {
                        expirience.let {
                            val word = context.resources
                                .getQuantityString(R.plurals.years_experience, it, it)
                            add(word)
                        }
                    }
                    if (client != null  && client > 0) {
                        client.let {
                            val word = context.resources
                                .getQuantityString(R.plurals.clients, it, it)
                            add(word)
                        }
                    }
                }.joinToString(" · ")
                if (subtitle.isBlank()){
                    reviewerPosition.visibility = View.GONE
                } else {
                    reviewerPosition.apply {
                        visibility = View.VISIBLE
                        text = subtitle
                    }
                }
                val textBlock = managerDescription.text
                if (!textBlock.isNullOrBlank()){
                    reviewText.visibility = View.VISIBLE
                    reviewText.text = textBlock
                } else {
                    reviewText.visibility = View.GONE
                }
            }
        }
    }
    private fun bindCommonContent(model: Any, owner: ContentAdapter) {
        // Unlike the expert path, a model that is not a CommonContentItem throws
        // ClassCastException here.
        val data = model as CommonContentItem
        val title = data.title

        // preview must be non-empty, since index 0 is read.
        val subtitle = data.preview[0].text

        // Only the first attachment preview is used: its icon is loaded as the image, and its text
        // becomes the expert name.
        val iconUrl = data.attachmentPreview?.firstOrNull()
        (binding as ListItemOverviewBinding).apply {
            text.text = title
            description.text = subtitle
            // The expert strip appears only on OVERVIEW_SCREEN when an attachment exists; every
            // other case hides it.
            if (owner.location == RichContentSource.OVERVIEW_SCREEN) {
                if (iconUrl != null) {
                    expertContainer.visibility = View.VISIBLE
                    expertIcon.load(iconUrl.icon) {
                        placeholder(R.drawable.document_placeholder)
                        error(R.drawable.document_placeholder)
                    }
                    expertName.text = iconUrl.text
                } else {
                    expertContainer.visibility = View.GONE
                }
            } else {
                expertContainer.visibility = View.GONE
            }
            if (owner.location == RichContentSource.OVERVIEW_BOTTOM_SHEET) {
                // Other locations leave the icon's visibility untouched.
                icon.visibility = View.GONE
            }
        }
    }
}
