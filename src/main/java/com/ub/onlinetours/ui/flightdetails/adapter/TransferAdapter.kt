/*
 * Shows one kind of list item per adapter instance, chosen by classId: tag chips, rich text
 * blocks, bullet items with optional colored subtext, service groups, price rows, or room features
 * marked available or not. onCreateViewHolder and onBindViewHolder both branch on classId, so the
 * holder built for a classId must match the cast made when binding it. Items sit in the untyped
 * transfer list and are cast to the expected model only at bind time. update replaces the whole
 * list and rebinds every row; only classId 1 uses more than one view type.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPreviewInfoBinding
import com.ub.onlinetours.databinding.ViewBannerMilesBinding
import com.ub.onlinetours.di.services.api.models.response.BulletListItem
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.RoomTypeFeaturesValue
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesGroup
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.ui.hoteloverview.adapters.BlockContentAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.BulletListAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.ServicesListAdapter
import com.ub.onlinetours.ui.orderdetail.adapter.prices.PricesViewHolder
import com.ub.onlinetours.ui.orderdetail.model.TransferTagsModel
import com.ub.onlinetours.ui.tourslist.sheets.adapters.RoomTypeFeaturesItemVH
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.prices.PricesServicesModel
import androidx.viewbinding.ViewBindings

@SuppressLint("NotifyDataSetChanged")
class TransferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction and read on every create and bind call: 0 tags, 1 text blocks, 2
     * bullet items, 3 service groups, 4 prices, and any other value room features.
     */
    val classId: Int

    /**
     * Each element must be the model type that the classId's bind branch casts to, or binding
     * throws ClassCastException; after the two-argument constructor, reading it before assignment
     * (getItemCount, update) throws UninitializedPropertyAccessException.
     */
    lateinit var transfer: ArrayList<Any>

    // Leaves [transfer] unassigned; the caller sets it.
    @Suppress("UNUSED_PARAMETER")
    constructor(classId: Int, unused: Boolean) : super() {
        this.classId = classId
    }

    constructor(classId: Int) : super() {
        this.classId = classId
        // Starts empty so the adapter can be attached before data arrives and update can fill it
        // later.
        transfer = arrayListOf()
    }

    override fun getItemCount(): Int = transfer.size

    override fun getItemViewType(position: Int): Int {
        // For classId 1 the type follows the item's class: a TextBlock gives 1, a DividedTextBlock
        // 2, anything else 0. Every other classId gets the default type 0, so onCreateViewHolder
        // ignores viewType there.
        return when (classId) {
            1 -> {
                when (transfer[position]) {
                    is TextBlock -> {
                        1
                    }

                    is DividedTextBlock -> {
                        2
                    }

                    else -> {
                        0
                    }
                }

            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                with(holder as TransferViewHolder) {
                    val tag = transfer[position] as TransferTagsModel
                    binding.apply {
                        tags.text = tag.text
                        val drawable = GradientDrawable()
                        val style = tag.style
                        // style.background and style.colorText are color resource ids resolved
                        // against the row's context.
                        drawable.setColor(ContextCompat.getColor(root.context, style.background))
                        // A fresh GradientDrawable with 6 dp corners is built on every bind, so
                        // tags never share one drawable's color.
                        drawable.cornerRadius = DpUtils.dpToPx(root, 6).toFloat()
                        tags.background = drawable
                        // Style ordinals 0 and 1 get 4 dp of horizontal padding inside the rounded
                        // background; every later style is reset to zero, which also clears
                        // padding left by a recycled holder.
                        when (style.ordinal) {
                            0, 1 -> {
                                tags.setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
                            }

                            else -> {
                                tags.setPadding(0, 0, 0, 0)
                            }
                        }
                        tags.setTextColor(ContextCompat.getColor(root.context, style.colorText))
                    }
                }
            }

            1 -> {
                // The holder is one of the three BlockContentAdapter holders made for classId 1,
                // cast to BlockContentVH; bind receives the raw item and handles its type itself.
                with(holder as BlockContentAdapter.BlockContentVH) {
                    bind(transfer[position])
                }
            }

            2 -> {
                with(holder as BulletListAdapter.BulletList) {
                    val item = transfer[position] as BulletListItem
                    tvText.text = item.text
                    val subtext = item.subtext
                    // Null or empty subtext hides the second line with GONE so it takes no space;
                    // both branches set visibility because a recycled holder may still show an
                    // earlier item's subtext.
                    if (!subtext.isNullOrEmpty()) {
                        tvAdditionalText.visibility = View.VISIBLE
                        tvAdditionalText.text = item.subtext
                        val subtextStyle = item.subtextStyle
                        val color = if (subtextStyle != null) {
                            // "primary" subtext is shown in the accent color
                            val colorByType = if (subtextStyle == "primary") {
                                TextColorType.getColorByType("accent")
                            } else {
                                TextColorType.getColorByType(subtextStyle)
                            }
                            // A style that getColorByType maps to null falls back to TextPrimary,
                            // as does a missing style.
                            colorByType ?: R.color.TextPrimary
                        } else {
                            R.color.TextPrimary
                        }
                        tvAdditionalText.setTextColor(ContextCompat.getColor(tvAdditionalText.context, color))
                    } else {
                        tvAdditionalText.visibility = View.GONE
                    }
                }
            }

            3 -> {
                with(holder as ServicesListAdapter.BulletList) {
                    val group = transfer[position] as ServicesAndAmenitiesGroup
                    tvText.text = group.name
                    val builder = StringBuilder()
                    // Joins feature names with line breaks and no trailing one, so features A, B
                    // and C give three lines; null features leave the text empty, which also
                    // clears text from a recycled holder.
                    group.features?.forEachIndexed { index, feature ->
                        builder.append(feature.name)
                        if (index != group.features?.lastIndex) {
                            builder.append("\n")
                        }
                    }
                    tvAdditionalText.text = builder.toString()
                }
            }

            4 -> {
                with(holder as PricesViewHolder) {
                    val model = transfer[position] as PricesServicesModel
                    binding.price.text = model.name
                    binding.summa.text = model.cost
                    // Name and cost are both tinted with model.textColor, a color resource id.
                    val color = ContextCompat.getColor(binding.root.context, model.textColor)
                    binding.price.setTextColor(color)
                    binding.summa.setTextColor(ContextCompat.getColor(binding.root.context, model.textColor))
                }
            }

            else -> {
                // Reached for every classId outside 0 to 4.
                with(holder as RoomTypeFeaturesItemVH) {
                    val value = transfer[position] as RoomTypeFeaturesValue
                    binding.title.text = value.name
                    val backgroundMiles = binding.backgroundMiles
                    // Availability counts only when exactly true: false and null both show the
                    // close icon tinted TextError, true shows the check tinted TextSuccess.
                    backgroundMiles.setImageDrawable(
                        ContextCompat.getDrawable(
                            backgroundMiles.context,
                            if (value.available == true) R.drawable.vector_check else R.drawable.vector_close_white
                        )
                    )
                    backgroundMiles.imageTintList = ContextCompat.getColorStateList(
                        backgroundMiles.context,
                        if (value.available == true) R.color.TextSuccess else R.color.TextError
                    )
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (classId) {
            0 -> {
                TransferViewHolder(parent)
            }

            1 -> {
                when (viewType) {

                    1 -> {
                        BlockContentAdapter.BlockContentTextVH(
                            LayoutInflater.from(
                                parent.context
                            ).inflate(R.layout.rv_block_content_text, parent, false)
                        )
                    }

                    2 -> {
                        BlockContentAdapter.BlockContentDividedTextVH(
                            LayoutInflater.from(
                                parent.context
                            ).inflate(R.layout.rv_block_content_divided_text, parent, false)
                        )
                    }

                    else -> {
                        BlockContentAdapter.RichContentNoneBlockVH(
                            LayoutInflater.from(
                                parent.context
                            ).inflate(R.layout.rv_rich_content_block_none, parent, false)
                        )
                    }
                }
            }

            2 -> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.rv_modal_content_bullet_list_item, parent, false)
                // Child views are looked up by hand before building the binding; a missing id
                // throws NullPointerException naming the resource.
                val additionalText = ViewBindings.findChildViewById<TextView>(view, R.id.additional_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.additional_text)
                    )
                // The bullet image is only checked to exist; creation throws if the layout lacks
                // it.
                ViewBindings.findChildViewById<ImageView>(view, R.id.bullet)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.bullet)
                    )
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
                    )
                BulletListAdapter.BulletList(
                    this,
                    ItemPreviewInfoBinding(view as ConstraintLayout, additionalText, text, 1)
                )
            }

            3 -> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.rv_modal_content_services_and_amenities_item, parent, false)
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
                    )
                // For this layout text is passed before title when building the binding.
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                ServicesListAdapter.BulletList(
                    this,
                    ItemPreviewInfoBinding(view as ConstraintLayout, text, title, 2)
                )
            }

            4 -> {
                // PricesViewHolder inflates its own layout from the parent.
                PricesViewHolder(parent)
            }

            else -> {
                val view = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.rv_room_type_features_item_value, parent, false)
                val layout = view as ConstraintLayout
                // The same by-hand lookup as above: a layout missing imageView11 or title fails
                // here, at creation, instead of at bind time.
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView11)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView11)
                    )
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                RoomTypeFeaturesItemVH(
                    this,
                    ViewBannerMilesBinding(layout, image, title, 1)
                )
            }
        }


    /**
     * Copies the new items into the existing list instead of replacing it, so an empty argument
     * just clears the adapter; notifyDataSetChanged then rebinds every row, which is why the lint
     * warning is suppressed on the class.
     */
    fun update(pictures: List<Any>) {
        transfer.clear()
        transfer.addAll(pictures)
        notifyDataSetChanged()
    }

}
