/*
 * Drives one RecyclerView list in one of six modes, chosen by the constructor's viewType: colored
 * value pairs, tag chips, mixed text blocks, bullet items, service groups with their features, and
 * room features marked available or not. The mode stays the same for the adapter's life.
 * onCreateViewHolder inflates and checks the layout for that mode, and onBindViewHolder casts both
 * the holder and the item to the types that mode expects, so an item of another type fails with a
 * ClassCastException. Only mode 2 reports more than one row type.
 */
package app.details.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.BulletListItem
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.RoomTypeFeaturesValue
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesGroup
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.ui.orderdetail.model.TransferTagsModel
import app.ui.overview.TitleTextViewHolder
import app.ui.overview.DividedTextBlockViewHolder
import app.ui.overview.TextBlockViewHolder
import app.ui.overview.ContentViewHolder
import app.ui.overview.EmptyViewHolder2
import app.ui.overview.TextPairViewHolder
import app.flightdetails.adapter.HeaderViewHolder
import app.ui.binding2.TwoLabelBinding
import app.ui.binding2.ImageTextItemBinding
import app.compat.ColorResolver
import app.compat.ColorStateListResolver
import app.compat.DrawableResources
import app.details.items.ColoredTextPair
import app.details.rooms.RoomFeatureViewHolder
import app.style.StyleColors
import app.util.DisplayUtils
import com.ub.onlinetours.utils.DpUtils

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Adapter mode, fixed at construction; all three view overrides switch on it, and any value
   * other than 0 to 4 is treated as the room-feature mode.
   */
  val viewType: Int

  /**
   * Backing rows, read by position in every bind and by getItemCount; the one-argument constructor
   * creates the list, while the other leaves it unset.
   */
  lateinit var items: ArrayList<Any>

  // The item list is assigned from outside for adapters created this way
  constructor(viewType: Int, itemsProvided: Boolean) : super() {
    // Until items is assigned, getItemCount and setItems throw
    // UninitializedPropertyAccessException.
    this.viewType = viewType
  }

  constructor(viewType: Int) : super() {
    this.viewType = viewType
    items = ArrayList()
  }

  /**
   * Only mode 2 mixes row types: TextBlock gives 1, DividedTextBlock gives 2, and any other item
   * gives 0, which onCreateViewHolder turns into an empty holder; every other mode returns
   * RecyclerView.Adapter's default type.
   */
  override fun getItemViewType(position: Int): Int {
    return when (viewType) {
      2 -> {
        when (items[position]) {
          is TextBlock -> 1
          is DividedTextBlock -> 2
          else -> 0
        }
      }

      else -> {
        super.getItemViewType(position)
      }
    }
  }

  /**
   * this.viewType is the adapter mode, while the viewType parameter is the row type from
   * getItemViewType; the parameter is consulted only in mode 2.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (this.viewType) {
      0 -> TwoLineViewHolder(parent)
      1 -> HeaderViewHolder(parent)
      2 -> {
        when (viewType) {
          1 -> TextBlockViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_block_simple, parent, false))
          2 -> DividedTextBlockViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_divided_text_block, parent, false))
          else -> EmptyViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_item, parent, false))
        }
      }
      3 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_list, parent, false)
        // Each hand-built binding checks its children in order and leaves missingId on the id that
        // failed, so the exception names it; for example, a found title and icon with no R.id.text
        // reports R.id.text.
        var missingId = R.id.text
        val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bullet_title) as TextView?
        if (titleView != null) {
          if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bullet_icon) as ImageView? != null) {
            val subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text) as TextView?
            if (subtitleView != null) {
              return TextPairViewHolder(this, TwoLabelBinding(view as ConstraintLayout, titleView, subtitleView, 0))
            }
          } else {
            missingId = R.id.bullet_icon
          }
        } else {
          missingId = R.id.bullet_title
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      4 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_services_group, parent, false)
        var missingId = R.id.text
        val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text) as TextView?
        if (titleView != null) {
          val contentView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) as TextView?
          if (contentView != null) {
            return TitleTextViewHolder(this, TwoLabelBinding(view as ConstraintLayout, titleView, contentView, 1))
          }
          // Reached only when R.id.text exists but R.id.title does not.
          missingId = R.id.title
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      else -> {
        // Every mode not matched above lands here and builds a room-feature row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room_feature, parent, false)
        val layout = view as ConstraintLayout
        var missingId = R.id.title
        val iconView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feature_icon) as ImageView?
        if (iconView != null) {
          val nameView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) as TextView?
          if (nameView != null) {
            return RoomFeatureViewHolder(this, ImageTextItemBinding(layout, iconView, nameView, 0))
          }
        } else {
          missingId = R.id.feature_icon
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (viewType) {
      0 -> {
        val binding = (holder as TwoLineViewHolder).binding
        val item = items[position] as ColoredTextPair
        binding.textViewPrimary.text = item.label
        binding.textViewSecondary.text = item.value
        // Both lines take the same color from the item's colorRes.
        val color = ColorResolver.getColor(binding.root.context, item.colorRes)
        binding.textViewPrimary.setTextColor(color)
        binding.textViewSecondary.setTextColor(ColorResolver.getColor(binding.root.context, item.colorRes))
      }
      1 -> {
        val binding = (holder as HeaderViewHolder).binding
        val model = items[position] as TransferTagsModel
        binding.textView.text = model.text
        // A new rounded background is made on each bind, filled with the style's background color
        // and given a 6 dp corner radius.
        val drawable = GradientDrawable()
        drawable.setColor(ColorResolver.getColor(binding.root.context, model.style.background))
        drawable.cornerRadius = DpUtils.dpToPx(binding.root, 6)
        val label = binding.textView
        label.background = drawable
        // Styles with ordinal 0 or 1 get 4 dp of horizontal padding and ordinal 2 gets none; any
        // higher ordinal throws.
        when (model.style.ordinal) {
          0, 1 -> label.setPadding(DisplayUtils.dpToPx(label.context, 4), 0, DisplayUtils.dpToPx(label.context, 4), 0)
          2 -> label.setPadding(0, 0, 0, 0)
          else -> throw NoWhenBranchMatchedException()
        }
        label.setTextColor(ColorResolver.getColor(binding.root.context, model.style.colorText))
      }
      // Mode 2 hands the raw item to the holder, so each holder created in mode 2 has to be a
      // ContentViewHolder for this cast to pass.
      2 -> (holder as ContentViewHolder).bind(items[position])
      3 -> {
        val textPairHolder = holder as TextPairViewHolder
        // Items are read through the holder's adapter, which onCreateViewHolder set to this
        // adapter.
        val adapter = textPairHolder.adapter
        textPairHolder.title.text = (adapter.items[position] as BulletListItem).text
        val bulletItems = adapter.items
        val subtext = (bulletItems[position] as BulletListItem).subtext
        val subtitle = textPairHolder.subtitle
        // Visibility is set on both paths because holders are recycled: a row without subtext must
        // hide a subtitle that an earlier row left visible.
        if (!subtext.isNullOrEmpty()) {
          subtitle.visibility = View.VISIBLE
          subtitle.text = (bulletItems[position] as BulletListItem).subtext
          val subtextStyle = (bulletItems[position] as BulletListItem).subtextStyle
          // A null style, or one for which StyleColors.colorRes returns null, falls back to
          // R.color.TextDefault.
          val colorRes = if (subtextStyle != null) {
            // "primary" is shown with the accent color
            val styleColor = if (subtextStyle == "primary") {
              StyleColors.colorRes("accent")
            } else {
              StyleColors.colorRes(subtextStyle)
            }
            styleColor ?: R.color.TextDefault
          } else {
            R.color.TextDefault
          }
          subtitle.setTextColor(ColorResolver.getColor(subtitle.context, colorRes))
        } else {
          subtitle.visibility = View.GONE
        }
      }
      4 -> {
        val contentHolder = holder as TitleTextViewHolder
        val adapter = contentHolder.adapter
        contentHolder.title.text = (adapter.items[position] as ServicesAndAmenitiesGroup).name
        val builder = StringBuilder()
        val groups = adapter.items
        val features = (groups[position] as ServicesAndAmenitiesGroup).features
        // Joins the feature names with newlines, with none after the last, so features A, B, C
        // give "A\nB\nC"; null features leave the text empty.
        features?.forEachIndexed { index, feature ->
          builder.append(feature.name)
          val currentFeatures = (groups[position] as ServicesAndAmenitiesGroup).features
          if (currentFeatures == null || index != currentFeatures.lastIndex) {
            builder.append("\n")
          }
        }
        contentHolder.content.text = builder.toString()
      }
      else -> {
        val featureHolder = holder as RoomFeatureViewHolder
        val value = featureHolder.adapter.items[position] as RoomTypeFeaturesValue
        val binding = featureHolder.binding
        binding.text.text = value.name
        val icon = binding.image
        // Only available == true counts as available; false and null both pick the second drawable
        // and the TextNegative tint.
        icon.setImageDrawable(DrawableResources.getDrawable(icon.context, if (value.available == true) 2131231429 else 2131231431))
        icon.imageTintList = ColorStateListResolver.getColorStateList(icon.context, if (value.available == true) R.color.TextPositive else R.color.TextNegative)
      }
    }
  }

  override fun getItemCount() = items.size

  /**
   * Replaces the list contents in place and makes every visible row rebind through
   * notifyDataSetChanged; items must already be set.
   */
  fun setItems(pictures: List<Any>) {
    items.clear()
    items.addAll(pictures)
    notifyDataSetChanged()
  }
}
