package app.content

import com.ub.onlinetours.di.services.api.models.response.AttachmentListBlock
import com.ub.onlinetours.di.services.api.models.response.BulletListBlock
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.LabelListBlock
import com.ub.onlinetours.di.services.api.models.response.ManagerDescriptionBlock
import com.ub.onlinetours.di.services.api.models.response.PhotoGalleryBlock
import com.ub.onlinetours.di.services.api.models.response.RichContentBlock
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.di.services.api.models.response.TextExpanderBlock
import com.ub.onlinetours.di.services.api.models.response.TitleBlock

/** The blocks inside a content item, shown by the rich content sheet and the map item, by their "type". */
private val blockTypes: Map<String, Class<out RichContentBlock>> = mapOf(
    "title" to TitleBlock::class.java,
    "text" to TextBlock::class.java,
    "divided_text" to DividedTextBlock::class.java,
    "services_and_amenities" to ServicesAndAmenitiesBlock::class.java,
    "label_list" to LabelListBlock::class.java,
    "bullet_list" to BulletListBlock::class.java,
    "photo_gallery" to PhotoGalleryBlock::class.java,
    "text_expander" to TextExpanderBlock::class.java,
    "manager_description" to ManagerDescriptionBlock::class.java,
    "attachment_list" to AttachmentListBlock::class.java,
)

/** Typed blocks of one content item, in the server's order; unknown types are left out. */
fun parseContentBlocks(blocks: List<Any>?): List<RichContentBlock> = parseByType(blocks, blockTypes)
