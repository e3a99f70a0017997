/*
 * One RecyclerView adapter serves five unrelated lists: tour stages, onboarding banners,
 * multiple-choice filter blocks, departure-time ranges and single-choice boolean items. Each
 * constructor fixes viewType and loads the three untyped fields items, host and listener with that
 * list's data. Every method then branches on viewType and casts those fields back.
 * onCreateViewHolder reads the field rather than its argument, so all rows of one instance share
 * one holder type. For kinds 2 and 3 the row count and row data come from the ArrayList held in
 * listener, not from items.
 */
package app.adapters

import app.profile.ProfileActionClickListener
import app.ui.dispatch.DispatchingAction
import app.hotels.ui.MultiClickListener
import consent.ConsentIntentCallback
import app.hotelsearch.filter.BlockListViewHolder
import app.hotelsearch.filter.BooleanFilterAdapter
import app.hotelsearch.filter.DepartureTimeViewHolder
import app.hotelsearch.filter.MultipleBoolBlocksSelector
import app.hotelsearch.filter.TimeRangeListener
import app.filters.FilterInvoker
import app.ui.banner.ClickHandlerAdapter
import app.hotellist.BooleanItemViewHolder
import app.hotellist.BooleanCheckedListener
import coil.imageLoader
import coil.request.ImageRequest
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.BooleanItem
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.hotelsearch.models.ItemMultipleBoolBlocks
import com.ub.onlinetours.ui.hotelsearch.models.ItemTimeRange
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.ui.main.tours.models.BannerInfoInnerElement
import stages.AppStage
import banners.BannerViewHolder
import dimensions.dp
import extensions.applyMargins
import tooltips.createBalloon
import search.FilterListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * viewType belongs to the whole instance, not to each row; the constructors set the values 0 to 4,
 * and the else branches below handle 4.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which kind of list this adapter shows; fixed by the constructor that was used.
    @JvmField
    val viewType: Int
    /**
     * The meaning depends on the kind. items is the row list for 0, 1 and 4, the FilterListener
     * for 2 and the selected time ranges for 3. host is the selected stage for 0, a Context for 1,
     * the DispatchingAction for 2, the FilterListener for 3 and the selected id for 4. listener is
     * the click handler for 0, 1 and 4 and the row list for 2 and 3.
     */
    @JvmField
    val items: Any?
    @JvmField
    var host: Any?
    @JvmField
    val listener: Any?

    constructor(items: List<AppStage>, selectedItem: AppStage?, onItemSelected: ConsentIntentCallback) {
        // Kind 0 keeps the selected stage in host so that binding can compare each row against it
        // by identity.
        viewType = 0
        this.items = items
        host = selectedItem
        listener = onItemSelected
    }

    constructor(context: Context, list: List<BannerInfoInnerElement>?, onClickButton: ClickHandlerAdapter) {
        // Kind 1 may receive a null list, which getItemCount turns into zero rows; the stored
        // Context is used later for inflation.
        viewType = 1
        items = list
        host = context
        listener = onClickButton
    }

    constructor(filterListener: FilterListener?, selectedDepartureTimes: ArrayList<SelectedTimeRangeModel>) {
        // Kind 3 starts listener as an empty ArrayList, and getItemCount reads its size, so rows
        // appear only once that list holds items; items keeps the selected ranges that are handed
        // to each holder.
        viewType = 3
        host = filterListener
        this.items = selectedDepartureTimes
        listener = ArrayList<ItemTimeRange>()
    }

    constructor(filterListener: FilterListener?, notifyItemChanged: DispatchingAction) {
        // Kind 2 keeps the FilterListener in items for holder creation, and keeps the
        // DispatchingAction in host for each row's selector.
        viewType = 2
        this.items = filterListener
        host = notifyItemChanged
        listener = ArrayList<ItemMultipleBoolBlocks>()
    }

    constructor(selectedId: String?, items: List<BooleanItem>, onCheckedChange: FilterInvoker) {
        // Kind 4 keeps the selected id in host; every BooleanItemViewHolder receives it when
        // created.
        viewType = 4
        host = selectedId
        this.items = items
        listener = onCheckedChange
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> (items as List<*>).size
        // A null banner list counts as zero rows, so onBindViewHolder is never reached for it.
        1 -> (items as List<*>?)?.size ?: 0
        2 -> {
            (listener as ArrayList<*>).size
        }
        3 -> {
            (listener as ArrayList<*>).size
        }
        else -> (items as List<*>).size
    }

    /**
     * Each branch casts holder to the type that onCreateViewHolder builds for the same viewType,
     * so the two when blocks must stay in step or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val tourViewHolder = holder as TourViewHolder
                val item = (items as List<*>)[position] as AppStage
                tourViewHolder.titleText.text = item.title
                tourViewHolder.priceText.text = item.price
                // Marks the currently selected entry.
                val visibility = if (item === host) View.VISIBLE else View.GONE
                // The test uses ===, so a stage that is equal to the selected one but is a
                // different instance stays unmarked.
                tourViewHolder.photoImage.visibility = visibility
                // The click handler receives code 4, this adapter and the row's stage; the banner
                // button below reuses the same class with code 5.
                val clickListener = ProfileActionClickListener(4, this, item)
                tourViewHolder.itemView.setOnClickListener(clickListener)
                return
            }
            1 -> {
                val bannerViewHolder = holder as BannerViewHolder
                // The !! holds because rows exist only when getItemCount saw a non-null list.
                val bannerInfo = (items as List<*>?)!![position] as BannerInfoInnerElement
                val onClickButton = listener as ClickHandlerAdapter

                val titleText = bannerViewHolder.titleView
                // Title, description and image are each shown only when non-null and non-empty.
                // Each is otherwise set to GONE, so a recycled holder does not keep the previous
                // banner's content.
                bannerInfo.title.takeUnless { it.isNullOrEmpty() }?.let {
                    titleText.text = bannerInfo.title
                    titleText.visibility = View.VISIBLE
                } ?: run {
                    titleText.visibility = View.GONE
                }


                val descriptionText = bannerViewHolder.descriptionView
                bannerInfo.description.takeUnless { it.isNullOrEmpty() }?.let {
                    descriptionText.text = bannerInfo.description
                    descriptionText.visibility = View.VISIBLE
                } ?: run {
                    descriptionText.visibility = View.GONE
                }


                val imageView = bannerViewHolder.imageView
                bannerInfo.image.takeUnless { it.isNullOrEmpty() }?.let { imageUrl ->
                    val imageLoader = imageView.context.imageLoader
                    // Coil loads asynchronously: it shows the grey placeholder while loading and
                    // ic_image if the request fails.
                    val request = ImageRequest.Builder(imageView.context)
                        .data(imageUrl)
                        .target(imageView)
                        .placeholder(R.drawable.grey_placeholder)
                        .error(R.drawable.ic_image)
                        .build()

                    imageLoader.enqueue(request)

                    imageView.visibility = View.VISIBLE
                } ?: run {
                    imageView.visibility = View.GONE
                }

                val button = bannerViewHolder.button

                // The button is shown when it has a link or a text; with only a link, its text is
                // set to null.
                bannerInfo.button?.takeIf { it.link != null || it.text != null }?.let { bannerButton ->

                    button.visibility = View.VISIBLE
                    button.text = bannerButton.text

                    button.setOnClickListener(ProfileActionClickListener(5, onClickButton, bannerInfo))

                } ?: run { button.visibility = View.GONE }

                return
            }
            2 -> {
                val blockListViewHolder = holder as BlockListViewHolder
                val list = listener as ArrayList<*>
                // The row data comes from the list in listener, not from items.
                val itemCheckedBool = list[position] as ItemMultipleBoolBlocks
                val updateList = host as DispatchingAction
                with(blockListViewHolder.binding) {
                    this.titleText.text = itemCheckedBool.blocks.title

                    // A block with a null key gets only its title bound; its adapter and divider
                    // keep whatever a recycled holder last had.
                    itemCheckedBool.blocks.key?.let { castKey ->
                        val selectedList =
                            itemCheckedBool.itemRef.value
                                ?: arrayListOf<SelectedMultipleBoolBlocksModel>()

                        // The saved selections fall back to a fresh empty list. The entry whose
                        // blocksKey matches this row supplies the preselected keys, which are null
                        // when there is none.
                        val selectedItems =
                            selectedList.firstOrNull { it.blocksKey == castKey }
                        // The selector receives the same selectedList instance, the holder, the
                        // row, its key and the DispatchingAction, so a toggle can update the
                        // shared selections.
                        val booleanFilterAdapter =
                            BooleanFilterAdapter(
                                selectedBlocksKeys = selectedItems?.value,
                                list = itemCheckedBool.blocks.list ?: listOf(),
                                MultipleBoolBlocksSelector(
                                    selectedList,
                                    blockListViewHolder,
                                    itemCheckedBool,
                                    castKey,
                                    updateList
                                )
                            )
                        this.progressView.adapter = booleanFilterAdapter


                        // Only the last row hides its divider. With 3 rows, position 2 hides it.
                        // With a single row, position 0 matches itemCount - 1 first, so that
                        // divider is hidden as well.
                        when (position) {
                            itemCount - 1 -> {
                                divider.visibility = View.GONE
                            }
                            0 -> {
                                divider.visibility = View.VISIBLE
                            }
                            else -> {
                                divider.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                return
            }
            3 -> {
                val departureTimeViewHolder = holder as DepartureTimeViewHolder
                val departureList = listener as ArrayList<*>
                val departureItem = departureList[position] as ItemTimeRange
                with(departureTimeViewHolder.binding) {
                    this.rangeSeekbar.text = departureItem.params.title

                    // The selection is taken at this row's own index in departureItem.value. If
                    // nothing is there, the range falls back to 0 through the holder's maxTime.
                    val selectedTime = departureItem.value.getOrNull(position)

                    selectedTime?.let {
                        departureTimeViewHolder.minValue = it.timeFromInInt
                        departureTimeViewHolder.maxValue = it.timeToInInt
                    } ?: run {
                        departureTimeViewHolder.minValue = 0
                        departureTimeViewHolder.maxValue = departureTimeViewHolder.maxTime
                    }

                    // Sets the seekbar's start and selected values for both thumbs, then redraws it.
                    val minStart = departureTimeViewHolder.minValue.toFloat()
                    // The same start value goes into both i and e, and f copies j only after j is
                    // set, so each pair matches before b() runs.
                    this.startInput.i = minStart
                    this.startInput.e = minStart
                    this.startInput.j = departureTimeViewHolder.maxValue.toFloat()
                    this.startInput.f = this.startInput.j
                    this.startInput.b()

                    // The label repeats the bound range, with both ends passed through
                    // DepartureTimeViewHolder.formatTime into the template.
                    this.titleView.text = root.context.getString(
                        R.string.departure_time_template,
                        DepartureTimeViewHolder.formatTime(departureTimeViewHolder.minValue),
                        DepartureTimeViewHolder.formatTime(departureTimeViewHolder.maxValue)
                    )

                    // The listener receives the position, the holder and the item, so a seekbar
                    // change can be tied back to this row.
                    startInput.setOnRangeSeekbarChangeListener(
                        TimeRangeListener(
                            position,
                            departureTimeViewHolder,
                            departureItem
                        )
                    )

                    // Position 0 is tested first, so a single row keeps its separator visible with
                    // a 16 dp top margin. Otherwise the last row hides the separator and gets 24
                    // dp on top and 16 dp below, and middle rows get 24 dp on top.
                    when (position) {
                        0 -> {
                            this.view.visibility = View.VISIBLE
                            root.applyMargins(top = dp(16))
                        }
                        itemCount - 1 -> {
                            this.view.visibility = View.GONE
                            root.applyMargins(top = dp(24), bottom = dp(16))
                        }
                        else -> {
                            this.view.visibility = View.VISIBLE
                            root.applyMargins(top = dp(24))
                        }
                    }


                }
                return
            }
            else -> {
                val booleanItemViewHolder = holder as BooleanItemViewHolder
                val item = (items as List<*>)[position] as BooleanItem
                // The checked-change listener receives this adapter and the row position.
                val booleanItemListener = BooleanCheckedListener(
                    this,
                    position,
                )
                booleanItemViewHolder.titleView.text = item.name

                // The checked drawable is used only when the holder's itemId, taken from the
                // selected id at creation, equals this item's id. A null selection leaves every
                // row unchecked.
                val bool = if (booleanItemViewHolder.itemId != null) {
                    if (booleanItemViewHolder.itemId == item.id) {
                        booleanItemViewHolder.checkedDrawable
                    } else {
                        booleanItemViewHolder.uncheckedDrawable
                    }
                } else {
                    booleanItemViewHolder.uncheckedDrawable
                }

                booleanItemViewHolder.checkIcon.setImageDrawable(bool)


                // The row click handler combines the holder, the item and the checked listener
                // under code 11.
                val clickListener = MultiClickListener(
                    booleanItemViewHolder,
                    item,
                    booleanItemListener,
                    11
                )

                booleanItemViewHolder.itemView.setOnClickListener(clickListener)

                // The info icon is shown only for items with a hint. A balloon is built from that
                // hint on every bind and opened through the icon's click handler with code 15.
                if (item.hint == null) {
                    booleanItemViewHolder.iconInfo.visibility = View.GONE
                } else {
                    booleanItemViewHolder.iconInfo.visibility = View.VISIBLE
                    val balloon = booleanItemViewHolder.itemView.context.createBalloon(
                        item.hint, Int.MIN_VALUE
                    )

                    booleanItemViewHolder.iconInfo.setOnClickListener(
                        HotelSearchClickListener(
                            15, balloon, booleanItemViewHolder
                        )
                    )
                }

                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The dispatch uses the field set by the constructor, because getItemViewType is not
        // overridden here.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(0x7f0d01cc, parent, false)
                TourViewHolder(view)
            }
            1 -> {
                // Inflation uses the Context stored by the banner constructor, not the parent's
                // context.
                val layoutInflater = LayoutInflater.from(host as Context)
                val view = layoutInflater.inflate(R.layout.onboarding_banner_item, parent, false)
                BannerViewHolder(view)
            }
            2 -> {
                // The FilterListener that the kind 2 constructor parked in items is cast back for
                // the holder.
                val listener = items as FilterListener?
                BlockListViewHolder(parent, listener)
            }
            3 -> {
                val list = items as ArrayList<SelectedTimeRangeModel>
                val listener = host as FilterListener?
                DepartureTimeViewHolder(parent, listener, list)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bool_element, parent, false)
                // The selected id kept in host becomes the holder's itemId, which binding compares
                // with each item's id.
                val list = (host as String?)
                BooleanItemViewHolder(view, list)
            }
        }
    }
}
