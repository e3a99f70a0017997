/*
 * Routes a click on one item to a handler chosen by kind. For kinds 0 and 1 it walks from the
 * tapped card's inner adapter payload back to the outer collection holder and its block, then
 * picks the element at position. It builds CollectionData with the block's filters flattened
 * through filtersToMap and hands it to the CollectionAdapter's collectionClickListener. Kinds 2
 * and 3 forward photo taps, and any other kind forwards a tour group tap. The fields are fixed at
 * construction, and the casts in onClick decide which owner and target each kind accepts; a
 * mismatch throws ClassCastException.
 */
package app.tours.adapters

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SpecialCollectionBlock
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import app.hotellist.PhotoViewHolder
import app.ui.overview.PhotoClickListener
import app.ui.overview.PhotoViewHolder as OverviewPhotoViewHolder
import com.ub.onlinetours.ui.toursgroup.adapters.ToursGroupViewHolder as TourGroupViewHolder
import app.hotellist.PhotoAdapter
import app.common.CollectionTourItemClickListener

class CollectionClickListener : View.OnClickListener {
  private val kind: Int

  private val owner: Any
  private val position: Int
  private val target: Any
  
  /**
   * Here owner is an adapter and target a view holder, which is the shape kinds 2 and 3 cast to.
   */
  constructor(owner: RecyclerView.Adapter<*>, position: Int, target: RecyclerView.ViewHolder, kind: Int) {
    this.kind = kind
    this.owner = owner
    this.position = position
    this.target = target
  }
  
  /**
   * Both arguments are stored crosswise, so the view holder becomes owner; kinds 0 and 1 and the
   * default branch cast owner to that shape.
   */
  constructor(target: RecyclerView.ViewHolder, owner: Any, position: Int, kind: Int) {
    this.kind = kind
    this.owner = target
    this.target = owner
    this.position = position
  }
  
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        // Kind 0 needs owner CollectionItemHolder, and target a ToursAdapter whose payload is
        // SimpleCollectionClickPayload.
        val ha = owner as CollectionItemHolder
        // Only kinds 0 and 1 give a long-press haptic tick, and they do it before any data is
        // built.
        ha.clickableArea.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        val e = target as ToursAdapter
        val payload = e.payload as SimpleCollectionClickPayload
        val myCard = payload.holder.let {
          it as CollectionViewHolder
        }
        // A null title, type, element name, destinationParams or block id throws
        // NullPointerException through !!, so the listener is never called.
        val item = myCard.block as SimpleCollectionBlock?
        val title = item?.title!!
        val collectionType = item?.type!!
        // position indexes the block's elements, so it must be the tapped element's index within
        // the inner list.
        val element = item?.elements?.get(position)?.name!!
        val criteria = item?.searchParams
        val parameters = item?.filters
        val w = payload.adapter.let {
          it as CollectionAdapter
        }
        @Suppress("UNCHECKED_CAST")
        val filtersMap = w.filtersToMap(parameters as List<Map<String, Any>>?)
        val sortingType = item?.sortParams
        val dpa = item?.elements?.get(position)?.destinationParams!!
        val id = item?.id!!
        // Unlike kind 1, the element id here may be null.
        val data = CollectionData(
          id = item?.elements?.get(position)?.id,
          type = collectionType,
          name = element,
          searchParams = criteria,
          filters = filtersMap,
          sortParams = sortingType,
          destinationParams = dpa,
          collectionId = id,
          collectionTitle = title
        )
        // The home screen opens the collection.
        w.collectionClickListener(data)
      }
      1 -> {
        val ha = owner.let {
          it as BlockViewHolder
        }
        ha.clickableArea.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        val e = target as ToursAdapter
        // Kind 1 reads the same chain as kind 0. It expects a BlockViewHolder owner, a
        // CollectionTourItemClickListener payload and a SpecialCollectionBlock.
        val payload = e.payload as CollectionTourItemClickListener
        val myCard = payload.holder.let {
          it as CollectionViewHolder
        }
        val item = myCard.block as SpecialCollectionBlock?
        val collectionId = item?.id!!
        val title = item?.title!!
        val collectionType = item?.type!!
        val element = item?.elements?.get(position)?.name!!
        val criteria = item?.searchParams
        val parameters = item?.filters
        val w = payload.adapter.let {
          it as CollectionAdapter
        }
        @Suppress("UNCHECKED_CAST")
        val filtersMap = w.filtersToMap(parameters as List<Map<String, Any>>?)
        val sortingType = item?.sortParams
        val dpa = item?.elements?.get(position)?.destinationParams!!
        // The element id is forced with !!, so an element without an id throws instead of passing
        // null.
        val data = CollectionData(
          id = item?.elements?.get(position)?.id!!,
          type = collectionType,
          name = element,
          searchParams = criteria,
          filters = filtersMap,
          sortParams = sortingType,
          destinationParams = dpa,
          collectionId = collectionId,
          collectionTitle = title
        )
        w.collectionClickListener(data)
      }
      2 -> {
        val e = owner as ToursAdapter
        val pay = e.payload.let {
          it as PhotoClickListener
        }
        val i = target as OverviewPhotoViewHolder
        // The receiver gets the tapped image view as well as its index.
        pay.onPhotoClick(
          position, i.photoView
        )
      }
      3 -> {
        val adapter = owner as PhotoAdapter
        val p = adapter.photoClickListener
        val item = target as PhotoViewHolder
        // Only the position reaches the listener here, unlike kind 2.
        p.onPhotoClick(position)
      }
      else -> {
        val e = owner.let {
          it as TourGroupViewHolder
        }
        // Every kind other than 0 to 3 lands here, so target must be the TourGroupItem itself
        // rather than a holder.
        e.onTourItemClick.invoke(target as TourGroupItem, position)
      }
    }
  }
}
