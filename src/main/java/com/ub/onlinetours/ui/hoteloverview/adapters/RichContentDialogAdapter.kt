/*
 * Renders a mixed list of rich-content blocks from the API as RecyclerView rows in a modal. The
 * owner fills the public items list with block objects. getItemViewType maps each block's class to
 * a view-type id, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the raw item to that holder's bind, which casts it back to its block type. Several block
 * types share one holder class and are told apart by a kind constant fixed when the holder is
 * created. Image taps and document taps go to the two constructor callbacks, and items of any
 * other class get an empty row.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.chip.ChipGroup
import com.google.common.base.Suppliers
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.AttachmentListBlock
import com.ub.onlinetours.di.services.api.models.response.BulletListBlock
import com.ub.onlinetours.di.services.api.models.response.LabelListBlock
import com.ub.onlinetours.di.services.api.models.response.ManagerDescriptionBlock
import com.ub.onlinetours.di.services.api.models.response.PhotoGalleryBlock
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.di.services.api.models.response.TextExpanderBlock
import com.ub.onlinetours.di.services.api.models.response.TitleBlock
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.orderdetail.adapter.documents.DocumentsAdapter
import com.ub.onlinetours.ui.orders.adapter.OrdersOffsetDecoration
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.TextSizeType
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getContactFromContactList
import com.ub.onlinetours.utils.truncateString
import com.ub.onlinetours.views.buttons.ButtonTertiary

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.serialization.json.Json

import org.jsoup.helper.Validate

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * onClickImageItem receives the gallery's image list, the tapped position and that image's URL.
 * onItemDocumentClick receives whatever item the nested documents list reports.
 */
class RichContentDialogAdapter(
    private val onClickImageItem: (List<String>, Int, String) -> Unit,
    private val onItemDocumentClick: (Any) -> Unit,
) : RecyclerView.Adapter<RichContentDialogAdapter.ModalContentVH>() {

    /**
     * Holds blocks of any type. Nothing in the adapter edits it or calls notify methods, so
     * whoever changes it must notify the adapter afterwards.
     */
    val items = ArrayList<Any>()

    /**
     * These view-type ids only need to be distinct, so their numeric order has no meaning; for
     * example, label list is 4 and bullet list is 5.
     */
    companion object {
        private const val MODAL_CONTENT_NONE = 0
        private const val MODAL_CONTENT_TITLE = 1
        private const val MODAL_CONTENT_TEXT = 2
        private const val MODAL_CONTENT_SERVICES_AND_AMENITIES = 3
        private const val MODAL_CONTENT_BULLET_LIST = 5
        private const val MODAL_CONTENT_LABEL_LIST = 4
        private const val MODAL_CONTENT_PHOTO_GALLERY = 6
        private const val MODAL_CONTENT_TEXT_EXPANDED = 7
        private const val MODAL_CONTENT_MANAGER_DESCRIPTION = 8
        private const val MODAL_CONTENT_ATTACHMENT_LIST = 9

        // kinds handled by ModalContentTextVH
        private const val TEXT_KIND_TEXT = 0
        private const val TEXT_KIND_BULLET_LIST = 1
        private const val TEXT_KIND_LABEL_LIST = 2

        // kinds handled by ModalContentTitleVH
        private const val TITLE_KIND_TITLE = 0
        // TITLE_KIND values reuse the numbers of the TEXT_KIND values. This works because each set
        // is read only by its own holder class.
        private const val TITLE_KIND_SERVICES_AND_AMENITIES = 1
    }

    override fun getItemCount(): Int = items.size

    /**
     * Classifies by runtime type with is-checks, so a subclass maps like its parent block. For
     * example, a LabelListBlock yields 4, while a plain String yields MODAL_CONTENT_NONE (0).
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is TitleBlock -> MODAL_CONTENT_TITLE
            is TextBlock -> MODAL_CONTENT_TEXT
            is ServicesAndAmenitiesBlock -> MODAL_CONTENT_SERVICES_AND_AMENITIES
            is LabelListBlock -> MODAL_CONTENT_LABEL_LIST
            is BulletListBlock -> MODAL_CONTENT_BULLET_LIST
            is PhotoGalleryBlock -> MODAL_CONTENT_PHOTO_GALLERY
            is TextExpanderBlock -> MODAL_CONTENT_TEXT_EXPANDED
            is ManagerDescriptionBlock -> MODAL_CONTENT_MANAGER_DESCRIPTION
            is AttachmentListBlock -> MODAL_CONTENT_ATTACHMENT_LIST
            else -> MODAL_CONTENT_NONE
        }
    }

    override fun onBindViewHolder(holder: ModalContentVH, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Text, bullet-list and label-list blocks share ModalContentTextVH, and title and services
     * blocks share ModalContentTitleVH. The kind argument decides which view ids the holder looks
     * up, so each view type must pair a layout with the kind that expects its ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModalContentVH {
        return when (viewType) {
            MODAL_CONTENT_TEXT -> ModalContentTextVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_text, parent, false),
                TEXT_KIND_TEXT
            )
            MODAL_CONTENT_SERVICES_AND_AMENITIES -> ModalContentTitleVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_services_and_amenities, parent, false),
                TITLE_KIND_SERVICES_AND_AMENITIES
            )
            MODAL_CONTENT_BULLET_LIST -> ModalContentTextVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_bullet_list, parent, false),
                TEXT_KIND_BULLET_LIST
            )
            MODAL_CONTENT_LABEL_LIST -> ModalContentTextVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_label_list, parent, false),
                TEXT_KIND_LABEL_LIST
            )
            MODAL_CONTENT_TITLE -> ModalContentTitleVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_title, parent, false),
                TITLE_KIND_TITLE
            )
            MODAL_CONTENT_PHOTO_GALLERY -> ModalContentPhotoGalleryVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_modal_content_photo_gallery, parent, false
                ), onClickImageItem
            )
            MODAL_CONTENT_TEXT_EXPANDED -> ModalContentTextExpandedVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_text_expanded, parent, false)
            )
            MODAL_CONTENT_MANAGER_DESCRIPTION -> ModalContentManagerDescriptionVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_modal_content_manager_description, parent, false)
            )
            MODAL_CONTENT_ATTACHMENT_LIST -> ModalContentAttachmentListVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_modal_content_documents_list, parent, false
                )
            ) { onItemDocumentClick(it) }
            else -> RichContentNoneBlockVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_rich_content_block_none, parent, false)
            )

        }
    }

    /**
     * Common base so onBindViewHolder can bind without knowing the concrete holder. Each subclass
     * casts model to its own block type and throws ClassCastException if given another.
     */
    abstract class ModalContentVH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Any)
    }

    class ModalContentTextVH(view: View, private val kind: Int) : ModalContentVH(view) {

        /**
         * Holds a different object per kind: the TransferAdapter installed on the bullet
         * RecyclerView, the ChipGroup for labels, or the TextView for plain text. bind casts it
         * back using the same kind.
         */
        private val text: Any = when (kind) {
            TEXT_KIND_BULLET_LIST -> view.findViewById<RecyclerView>(
                R.id.rv_bullet_list
            ).run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(
                    PaddingItemDecoration(8, 2)
                )
                TransferAdapter(2, false).apply {
                    transfer = ArrayList()
                }.also {
                    adapter = it
                }
            }
            TEXT_KIND_LABEL_LIST -> view.findViewById<ChipGroup>(R.id.cg_labels)
            else -> view.findViewById<TextView>(R.id.text)
        }

        override fun bind(model: Any) {
            when (kind) {
                TEXT_KIND_BULLET_LIST -> {
                    val detail: BulletListBlock = model as BulletListBlock
                    with(this.text as TransferAdapter?) {
                        if (this != null) {
                            // Bullet blocks must carry a non-null items list; a null list throws
                            // NullPointerException at this !!.
                            val items = detail.items!!
                            // The adapter's existing list is cleared and refilled in place, then
                            // fully redrawn. This way a recycled holder shows only the new block's
                            // bullets.
                            val list = transfer
                            list.clear()
                            list.addAll(items)
                            notifyDataSetChanged()
                        }
                    }
                }
                TEXT_KIND_LABEL_LIST -> {
                    val detail: LabelListBlock = model as LabelListBlock
                    (this.text as ChipGroup).apply {
                        // The previous block's chips are removed, so a recycled holder shows only
                        // this block's labels.
                        removeAllViews()
                        // A null items list leaves the group empty after the clear above.
                        // Otherwise one chip is added per label through Suppliers.setLabel with
                        // fixed colours.
                        detail.items?.forEach { label ->
                            addView(Suppliers.setLabel(context, label, "#6433C4", "#ffffff", null))
                        }
                    }
                }
                else -> {
                    // With a null style, the colour falls back to R.color.TextPrimary. Otherwise
                    // TextColorType maps the style to a colour resource id.
                    val detail: TextBlock = model as TextBlock

                    (this.text as TextView).apply {
                        text = detail.text
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                detail.style?.let { TextColorType.getColorByType(it) }
                                    ?: R.color.TextPrimary
                            )
                        )
                        // textSize is in scaled pixels, so a block without size renders at 14sp.
                        // When size is present, TextSizeType supplies the value.
                        textSize = detail.size?.let { TextSizeType.getSizeByType(it) } ?: 14f
                    }
                }
            }
        }
    }

    /**
     * Binds either a TitleBlock (text plus an optional hint icon) or a ServicesAndAmenitiesBlock
     * (subtitle plus a nested group list). Both fields are assigned once in init according to
     * kind.
     */
    class ModalContentTitleVH(view: View, private val kind: Int) : ModalContentVH(view) {
        private val title: TextView
        private val iconInfo: Any

        init {
            // Each branch must assign both vals. For services, iconInfo ends up holding the nested
            // TransferAdapter rather than a view; for titles, it holds the info ImageView.
            if (kind == TITLE_KIND_SERVICES_AND_AMENITIES) {
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_services)
                title = view.findViewById(R.id.title)
                iconInfo = recyclerView.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    addItemDecoration(OrdersOffsetDecoration(4))
                }.run {
                    TransferAdapter(3, false).apply {
                        transfer = ArrayList()
                    }.apply {
                        this@run.adapter = this
                    }
                }
            } else {
                // Title layouts keep their heading in R.id.text, while the services layout uses
                // R.id.title.
                title = view.findViewById(R.id.text)
                iconInfo = view.findViewById<ImageView>(R.id.icon_info2)
            }
        }

        override fun bind(model: Any) {
            when (kind) {
                TITLE_KIND_SERVICES_AND_AMENITIES -> {
                    val detail: ServicesAndAmenitiesBlock = model as ServicesAndAmenitiesBlock
                    title.text = detail.subtitle
                    with(this.iconInfo as TransferAdapter?) {
                        if (this != null) {
                            // Groups replace the adapter's list contents in place, followed by a
                            // full redraw.
                            val items = detail.groups
                            val list = transfer
                            list.clear()
                            list.addAll(items)
                            notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                    val detail: TitleBlock = model as TitleBlock
                    title.text = detail.text
                    val hint = detail.hint
                    (this.iconInfo as ImageView).apply {
                        // Visibility is set on both paths because holders are recycled. Without
                        // the GONE branch, an icon from an earlier block that had a hint would
                        // stay visible.
                        if (hint == null) visibility = View.GONE else {
                            visibility = View.VISIBLE
                            // The tooltip builder is created once per bind with the hint. build()
                            // runs on each tap and shows the tooltip aligned to the top of the
                            // icon.
                            val tooltip = Validate.setToolTip(itemView.context, hint)
                            setOnClickListener {
                                tooltip.build().showAlignTop(this)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows a paged image gallery with a page indicator, or a placeholder image when the block has
     * no images.
     */
    class ModalContentPhotoGalleryVH(
        view: View,
        onClickImageItem: (List<String>, Int, String) -> Unit,
    ) : ModalContentVH(view) {
        private val photoGallery: ViewPager2 = view.findViewById(R.id.view_pager)
        private val imagePageIndicator: ScrollingPagerIndicator =
            view.findViewById(R.id.image_page_indicator)
        private val emptyImage = view.findViewById<ImageView>(R.id.empty_image)
        private val indicatorContainer =
            view.findViewById<LinearLayout>(R.id.image_page_indicator_container)
        /**
         * Holds the last bound block, which the click lambda reads. Taps therefore report the
         * images of the block currently shown, not those present when the holder was created.
         */
        private var currentData: PhotoGalleryBlock? = null

        /**
         * Example: with three images and a tap on position 1, the callback gets the three URLs, 1
         * and the second URL. An out-of-range position gives an empty URL through getOrNull and
         * orEmpty instead of throwing.
         */
        private val adapter = ExcludeServicesAdapter { position ->
            val images = currentData?.items.orEmpty()
            val imageUrl = images.getOrNull(position).orEmpty()

            onClickImageItem(images, position, imageUrl)
        }

        init {
            photoGallery.adapter = adapter
            imagePageIndicator.attachToPager(photoGallery)
        }

        override fun bind(model: Any) {
            val detail = model as PhotoGalleryBlock
            currentData = detail
            when {
                // Null or empty items hide both the pager and the indicator and show the
                // placeholder.
                detail.items.isNullOrEmpty() -> {
                    emptyImage.visibility = View.VISIBLE
                    photoGallery.visibility = View.GONE
                    indicatorContainer.visibility = View.GONE
                }
                else -> {
                    emptyImage.visibility = View.GONE
                    photoGallery.visibility = View.VISIBLE
                    // One image hides the indicator row; two or more show it.
                    if (detail.items.size == 1) indicatorContainer.visibility =
                        View.GONE else indicatorContainer.visibility = View.VISIBLE
                    adapter.update(detail.items)
                    // Attaching again after update makes the indicator follow the pager's adapter
                    // with the new image list.
                    imagePageIndicator.attachToPager(photoGallery)
                }
            }
        }
    }

    /**
     * Shows text that the user can switch between truncated and full form with the collapse
     * button.
     */
    class ModalContentTextExpandedVH(
        view: View,
    ) : ModalContentVH(view) {
        private val text: TextView = view.findViewById(R.id.text)
        private val collapseButton: ButtonTertiary = view.findViewById(R.id.collapse)
        /**
         * Kept per holder rather than per block, so it carries over when a recycled holder is
         * bound to another block.
         */
        private var isCollapse = true

        override fun bind(model: Any) {
            val detail = model as TextExpanderBlock
            val bodyText = detail.text.orEmpty()
            text.text = bodyText.truncateString(isCollapse)
            // Example: a 300-character body shows the button, while a 200-character body hides it,
            // since the limit is more than 256.
            collapseButton.visibility = if (bodyText.length > 256) View.VISIBLE else View.GONE

            collapseButton.text =
                collapseButton.context.getString(R.string.common_collapse_on)
            // Each tap flips isCollapse, swaps the label between the on and off strings, and
            // truncates the bodyText captured in this bind again.
            collapseButton.setOnClickListener {
                isCollapse = !isCollapse
                collapseButton.text =
                    collapseButton.context.getString(if (isCollapse) R.string.common_collapse_on else R.string.common_collapse_off)
                text.text = bodyText.truncateString(isCollapse)
            }
        }
    }

    /**
     * Shows a manager's name, position, photo and text, plus call and WhatsApp buttons driven by
     * contacts from stored app settings.
     */
    class ModalContentManagerDescriptionVH(
        view: View,
    ) : ModalContentVH(view) {
        val tvName = view.findViewById<TextView>(R.id.reviewer_name)
        val tvPosition = view.findViewById<TextView>(R.id.reviewer_position)
        val tvPhoto = view.findViewById<CircleImageView>(R.id.profile_image)
        val reviewText = view.findViewById<TextView>(R.id.review_text)
        private val contactContainer = view.findViewById<View>(R.id.contacts_container)
        private val whatsappButton =
            view.findViewById<CardView>(R.id.whatsapp_contact)
        private val callButton =
            view.findViewById<CardView>(R.id.call_contact)
        /**
         * Read once when the holder is created: the APP_SETTINGS JSON string from the settings
         * SharedPreferences is decoded into SettingsData. Later settings changes therefore reach
         * only holders created afterwards.
         */
        private val contacts: List<SettingsElementData> = view
            .context.getSharedPreferences(
                view.context.getString(R.string.key_settings),
                Context.MODE_PRIVATE
            )
            ?.getString("APP_SETTINGS", null)
            .let {
                // With no stored settings, or a null contacts field, the list holds one default
                // SettingsElementData. The container is then still shown, and each button depends
                // on what getContactFromContactList returns.
                if (it.isNullOrEmpty()) listOf(SettingsElementData()) else {
                    // ignoreUnknownKeys lets the stored JSON carry fields that SettingsData does
                    // not declare. Malformed JSON throws from decodeFromString during holder
                    // creation.
                    val data = Json { ignoreUnknownKeys = true }
                        .decodeFromString(SettingsData.serializer(), it)
                    data.contacts ?: listOf(SettingsElementData())
                }
            }

        override fun bind(model: Any) {
            val detail = model as ManagerDescriptionBlock
            tvName.text = detail.name

            tvPosition.text =
                detail.job?.position + " " + detail.job?.company

            val imageUrl = detail.image
            // Coil loads the image URL asynchronously into the circular view.
            Coil.imageLoader(tvPhoto.context).enqueue(ImageRequest.Builder(tvPhoto.context)
                .data(imageUrl)
                .target(tvPhoto)
                .build())

            reviewText.text = detail.text
            // get contacts (whatsapp and call button)
            if (contacts.isNotEmpty()) {
                contactContainer.visibility = View.VISIBLE
                val phone = getContactFromContactList("phone", contacts)
                if (phone.isNotEmpty()) {
                    callButton.visibility = View.VISIBLE
                    callButton.setOnClickListener {
                        Utils.makeCall(callButton.context, phone)
                    }
                } else
                    callButton.visibility = View.GONE

                val whatsapp = getContactFromContactList("whatsapp", contacts)
                if (whatsapp.isNotEmpty()) {
                    whatsappButton.visibility = View.VISIBLE
                    whatsappButton.setOnClickListener {
                        // The WhatsApp value is parsed as a URI and opened with ACTION_VIEW,
                        // passing an empty options Bundle.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsapp))
                        whatsappButton.context.startActivity(intent, Bundle())
                    }
                } else
                    whatsappButton.visibility = View.GONE
            } else
                contactContainer.visibility = View.GONE
        }
    }

    /**
     * Shows an optional headline above a nested documents list whose taps go to
     * onItemDocumentClick.
     */
    class ModalContentAttachmentListVH(
        view: View,
        private val onItemDocumentClick: (Any) -> Unit,
    ) : ModalContentVH(view) {
        private val tvTitle = view.findViewById<TextView>(R.id.headline)
        /**
         * Set up once per holder with the vertical layout, the decoration and the
         * DocumentsAdapter. run returns the adapter so bind can feed it.
         */
        private val adapter = view.findViewById<RecyclerView>(R.id.rv_documents_list).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(PaddingItemDecoration(12, 2))
            val documentsAdapter = DocumentsAdapter {
                onItemDocumentClick(it)
            }
            this.adapter = documentsAdapter
            // A null item animator turns off RecyclerView's item change animations for this list.
            itemAnimator = null
            documentsAdapter
        }

        override fun bind(model: Any) {
            val list = model as AttachmentListBlock
            // A null title hides the headline; a non-null one is shown, even if blank.
            list.title?.let {
                tvTitle.text = list.title
                tvTitle.visibility = View.VISIBLE
            } ?: run {
                tvTitle.visibility = View.GONE
            }
            // Every bind hands the block's items to the adapter through submitList.
            adapter.submitList(list.items)
        }
    }

    /**
     * Used for blocks of unmapped classes: it inflates an empty-block layout and binds nothing.
     */
    class RichContentNoneBlockVH(
        view: View,
    ) : ModalContentVH(view) {

        override fun bind(model: Any) {
        }
    }

}
