/*
 * Serves as one click listener for many screens, choosing its behaviour from the integer kind and
 * reading target, arg1 and arg2 through unchecked casts whose types depend on that kind. A
 * listener built with argument types that do not match its kind fails with ClassCastException only
 * when clicked. The secondary constructor produces kind 1, reordering its arguments to fit that
 * branch. Branches hand their results to caller-supplied lambdas or adapter listeners, and several
 * change selection state kept on the view holder itself.
 */
package app.hotels.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.actions.ContactActionCallback
import app.alerts2.AlertButton
import app.alerts2.OfferLink
import app.common.utils.BundleUtils
import app.di.component.AppComponentRegistry
import app.feed.DetailsItem
import app.hotellist.BooleanItemViewHolder
import app.hotelsearch.filter.CheckableItemViewHolder
import app.hotelsearch.filter.DrawableViewHolder
import app.hotelsearch.filter.FilterAdapter
import app.hotelsearch.filter.FilterViewHolder
import app.hotelsearch.filter.ImageItemViewHolder
import app.imageloading.GalleryAdapterHolder
import app.imageloading.GalleryPhotoViewHolder
import app.offers.OfferUtils
import app.orderdetail.ui.OrderItemViewHolder
import app.pictureviewer.PictureViewer
import app.pictureviewer.view.PictureViewerView
import app.replacements.ReplacementType
import app.tours.adapter.TourItemViewHolder
import app.tours.adapter.TourListAdapter2
import app.tracking.ViewUtils
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.di.services.api.models.response.BooleanItem
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryContract
import com.ub.onlinetours.ui.hotelgallery.presenters.CalreRioSubscription
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import kotlin.jvm.internal.Ref
import reviews.PhotoItem
import reviews.PhotoViewHolder

/**
 * target, arg1 and arg2 are untyped slots whose roles change per kind; any kind outside 0 to 13
 * falls to the tour-card hint branch at the end.
 */
class MultiClickListener(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Puts params in target and viewerRef in arg1, matching what the kind 1 branch casts them to.
     */
    constructor(
        viewerRef: Ref.ObjectRef<*>,
        params: PictureViewerParams,
        tab: CalreRio
    ) : this(params, viewerRef, tab, 1)

    override fun onClick(v: View) {
        when (kind) {
            // Notifies the dismiss holder, releases the subscription when one is set, then closes
            // the viewer view; arg2's PictureViewer must be set or the dialog access throws.
            0 -> {
                (target as Cancellable).onDismiss()
                (arg1 as Ref.ObjectRef<CalreRioSubscription>).element?.release()
                ((arg2 as Ref.ObjectRef<PictureViewer>).element.dialog.viewerView as PictureViewerView).close()
            }
            // Switches from the gallery to the tour list for the offer in arg2; nothing happens
            // while no presenter has been stored in the reference yet.
            1 -> {
                val presenter = arg1 as Ref.ObjectRef<HotelGalleryContract>
                val presenterRef = presenter.element ?: return
                val params = target as PictureViewerParams
                val offer = arg2 as CalreRio
                // Copies hotel id, name, transport type, city and duration from the old params and
                // puts the clicked offer in the third position.
                val model = PictureViewerParams(
                    params.hotelId,
                    params.hotelName,
                    offer,
                    params.transportType,
                    params.city,
                    params.duration
                )
                // Any HotelGalleryContract implementation other than GalleryPhotoPresenter throws
                // ClassCastException here.
                val gallery = presenterRef as GalleryPhotoPresenter
                // Teardown runs as dismiss callback, dismiss listener, subscription release, then
                // viewer close; viewerRef and pictureViewerRef must both be set or !! throws.
                gallery.onDismissAction.invoke()
                gallery.dismissListener.onDismiss()
                gallery.viewerRef.element!!.release()
                (gallery.pictureViewerRef.element!!.dialog.viewerView as PictureViewerView).close()
                // Walk the context wrappers up to the hosting activity
                var ctx: Context = gallery.context
                var activity: Activity? = null
                // A context that is not a ContextWrapper ends the walk at once with activity still
                // null.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        activity = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                val mainActivity = activity as? MainActivity
                // Without a MainActivity host no fragment can be opened, so the viewer view is
                // closed and the click ends.
                if (mainActivity == null) {
                    (gallery.pictureViewerRef.element!!.dialog.viewerView as PictureViewerView).close()
                    return
                }
                // Pushes a ToursListFragment onto the back stack with the copied hotel fields and
                // the offer id taken from OfferUtils, using the given container id and tag.
                mainActivity.openFragmentWithBackStack(
                    2131362891,
                    ToursListFragment.newInstance(
                        model.transportType,
                        model.hotelId,
                        model.hotelName,
                        OfferUtils.getOfferId(offer),
                        model.city,
                        null
                    ),
                    "ToursListFragment"
                )
            }
            // A button with a non-empty url goes to arg1 as a LINK replacement; otherwise a
            // non-null action goes to arg2, so a button with neither does nothing.
            2 -> {
                val alert = target as AlertButton
                val buttonLink = alert.url
                if (!buttonLink.isNullOrEmpty()) {
                    val replacement = ReplacementsModel(ReplacementType.LINK, "", "", buttonLink)
                    (arg1 as (ReplacementsModel) -> Unit).invoke(replacement)
                } else {
                    val buttonAction = alert.action
                    if (buttonAction != null) {
                        (arg2 as (OfferLink) -> Unit).invoke(buttonAction)
                    }
                }
            }
            // Reports the order item's id and title to the callback in target, then plays click
            // feedback using the icon view's context.
            3 -> {
                val order = arg1 as DetailsItem
                val id = order.itemId
                val callback = target as (Int?, String?) -> Unit
                callback.invoke(id, order.title)
                ViewUtils.clickFeedback(((arg2 as OrderItemViewHolder).binding.ivIcon as ImageView).context)
            }
            // Toggles the option id in the holder's selectedIds: a present id is removed and
            // reported with false, an absent one is added and reported with true, e.g. [a, b] and
            // option b gives [a] with false. The callback receives the holder's own list.
            4 -> {
                val holder = target as CheckableItemViewHolder
                ViewUtils.clickFeedback(holder.itemView.context)
                val selected = holder.selectedIds
                val option = arg1 as BooleanItem
                val callback = arg2 as (MutableList<String>?, Boolean) -> Unit
                if (selected?.contains(option.id) == true) {
                    holder.selectedIds?.remove(option.id)
                    callback.invoke(holder.selectedIds, false)
                } else {
                    // Creates the list on first use so a holder that starts with null can still
                    // record a selection.
                    if (holder.selectedIds == null) {
                        holder.selectedIds = mutableListOf()
                    }
                    holder.selectedIds?.add(option.id)
                    callback.invoke(holder.selectedIds, true)
                }
            }
            // Same toggle as kind 4, applied to an ImageItemViewHolder's selectedIds.
            5 -> {
                val holder = target as ImageItemViewHolder
                ViewUtils.clickFeedback(holder.itemView.context)
                val selected = holder.selectedIds
                val option = arg1 as BooleanItem
                val callback = arg2 as (MutableList<String>?, Boolean) -> Unit
                if (selected?.contains(option.id) == true) {
                    holder.selectedIds?.remove(option.id)
                    callback.invoke(holder.selectedIds, false)
                } else {
                    if (holder.selectedIds == null) {
                        holder.selectedIds = mutableListOf()
                    }
                    holder.selectedIds?.add(option.id)
                    callback.invoke(holder.selectedIds, true)
                }
            }
            // Removes a selected-filter chip: plays feedback, tells the adapter's listener, when
            // there is one, which chip was removed, then calls the adapter's e with holder.c().
            6 -> {
                val holder = target as FilterViewHolder
                ViewUtils.clickFeedback(holder.iconView.context)
                val binding = arg1 as FilterAdapter
                binding.listener?.onRemoveChipClick(arg2 as SelectedFilterModel)
                binding.e(holder.c())
            }
            // Like kind 6, but takes the feedback context from titleView, which must be an
            // ImageView, and makes no e call.
            7 -> {
                val view = (target as FilterViewHolder).titleView as ImageView
                val binding = arg1 as FilterAdapter
                ViewUtils.clickFeedback(view.context)
                binding.listener?.onRemoveChipClick(arg2 as SelectedFilterModel)
            }
            // Same toggle as kind 4, applied to a DrawableViewHolder's items list.
            8 -> {
                val holder = target as DrawableViewHolder
                ViewUtils.clickFeedback(holder.itemView.context)
                val selected = holder.items
                val option = arg1 as BooleanItem
                val callback = arg2 as (MutableList<String>?, Boolean) -> Unit
                if (selected?.contains(option.id) == true) {
                    holder.items?.remove(option.id)
                    callback.invoke(holder.items, false)
                } else {
                    if (holder.items == null) {
                        holder.items = mutableListOf()
                    }
                    holder.items?.add(option.id)
                    callback.invoke(holder.items, true)
                }
            }
            // Forwards the alerts response in arg1 and the optional string in arg2 to the callback
            // in target.
            9 -> {
                val callback = target as (AlertsResponse, String?) -> Unit
                callback.invoke(arg1 as AlertsResponse, arg2 as String?)
            }
            // Opens the clicked photo through the holder's image loader; the value named position
            // is the ivPhoto view, passed together with the photo id.
            10 -> {
                val presenter = target as GalleryAdapterHolder
                val photoId = (arg1 as GalleryPhoto).id
                val position = (arg2 as GalleryPhotoViewHolder).binding.ivPhoto
                presenter.imageLoader.openPhoto(position, photoId)
            }
            // Single-choice toggle: clicking the selected id clears it to null and any other id
            // becomes selected, e.g. selected x and click x gives null, click y gives y. The
            // holder is updated before the callback runs.
            11 -> {
                val view = target as BooleanItemViewHolder
                val callback = arg2 as (Any?) -> Unit
                val group = arg1 as BooleanItem
                val selected = view.selectedId
                val newSelected = if (selected == null || selected != group.id) {
                    group.id
                } else null
                view.selectedId = newSelected
                callback.invoke(newSelected)
            }
            // Passes the photo item's index to the callback in arg1, dropping the click when
            // holder.c() equals RecyclerView.NO_POSITION.
            12 -> {
                val holder = target as PhotoViewHolder
                if (holder.c() != RecyclerView.NO_POSITION) {
                    val callback = arg1 as (Int?) -> Unit
                    callback.invoke((arg2 as PhotoItem).index)
                }
            }
            // A selected item's filter key goes to the callback in arg1 with "bool"; an unselected
            // one goes to the ContactActionCallback in arg2 with true and "bool".
            13 -> {
                val item = target as TourGroupFilterItem
                val filterKey = item.filterKey
                if (item.isSelected) {
                    val callback = arg1 as (String?, String) -> Unit
                    callback.invoke(filterKey, "bool")
                } else {
                    val callback = arg2 as ContactActionCallback
                    callback.invoke(filterKey, true, "bool")
                }
            }
            else -> {
                // Every other kind shows a hint balloon over a tour card, using the text of the
                // card's hint with the matching label key.
                val tag = (target as TourListCard).hints?.find { it.key == "aeroflot_label_hint" }
                val text = tag?.text
                // The check passes when text is null or non-empty, so a missing hint still reaches
                // the balloon with an empty string; only an empty text stops here.
                if (text?.isEmpty() != true) {
                    val adapter = arg1 as TourListAdapter2
                    // When listener.f is true, only listener.f() runs; otherwise f() runs and a
                    // new balloon is built and shown.
                    if (adapter.listener?.f == true) {
                        adapter.listener?.f()
                    } else {
                        adapter.listener?.f()
                        val h = arg2 as TourItemViewHolder
                        val tip = BundleUtils.createHintBuilder(h.binding.labelView.context, tag?.text ?: "", Integer.MIN_VALUE)
                        tip.b(AppComponentRegistry.f(h.binding.labelView.context, 8).toInt())
                        tip.c(AppComponentRegistry.f(h.binding.labelView.context, 8).toInt())
                        tip.J = true
                        tip.G = true
                        tip.I = true
                        val balloon = tip.a()
                        // Storing the balloon as the adapter's listener means the next card click
                        // on this adapter meets it in the check above.
                        adapter.listener = balloon
                        // Shows the balloon above imageView2 with a vertical offset of 8 passed
                        // through AppComponentRegistry.f using imageView2's context.
                        balloon.showAlign(
                            com.skydoves.balloon.BalloonAlign.TOP,
                            h.binding.imageView2,
                            yOff = AppComponentRegistry.f(h.binding.imageView2.context, 8).toInt()
                        )
                    }
                }
            }
        }
    }
}
