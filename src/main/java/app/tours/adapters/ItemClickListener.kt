package app.tours.adapters

import android.view.View
import android.widget.TextView
import app.gallery.CategoriesAdapter
import reviews.GalleryAdapter
import com.ub.onlinetours.ui.hotelgallery.CategorySmoothScroller
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelgallery.OffsetSmoothScroller
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.PeriodView
import app.search.arrival.CalendarViewHolder
import app.tracking.ViewUtils

/**
 * Handles clicks for several adapters and views. The type decides how target is cast, and any
 * unknown type is treated as a GalleryAdapter.
 */
class ItemClickListener(
    private val position: Int,
    private val type: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            TYPE_BANNER -> (target as BannerAdapter).apply {
                val bannerData = getItem(position) as BannerData
                // The home screen reports the click and opens the banner's target.
                bannerClickListener(bannerData)
            }

            TYPE_CALENDAR -> (target as MonthView).run  {
                // Cells with no month ignore clicks.
                if (month != null) {
                    onDateSelectedListener?.let { listener ->
                        val holder = listener as CalendarViewHolder
                        holder.adapter.listener?.onSelectDay(
                            holder.bindingAdapterPosition,
                            position
                        )
                    }
                }
            }

            TYPE_PERIOD -> (target as PeriodView).apply {
                try {
                    val first =
                        periods.indexOfFirst { it.inRange }
                    val last =
                        periods.indexOfLast { it.inRange }
                    // A click inside the current range collapses the range to that single period.
                    // A click outside it extends the range. With periods 2..4 selected, clicking 6
                    // gives 2..6 with endpoints 2 and 6, and clicking 3 leaves only 3.
                    if (first <= position && position <= last) {
                        periods.forEachIndexed { index, p ->
                            p.inRange = index == position
                            p.isEndpoint = index == position
                        }
                    } else {
                        periods.forEachIndexed { index, p ->
                            val min = minOf(position, first)
                            val max = maxOf(position, last)
                            p.inRange = index in min..max
                            p.isEndpoint = index == min || index == max
                        }
                    }
                } catch (e: Exception) {
                }
                // Child views are assumed to line up one-to-one with periods. Endpoints get the
                // range color and all others the normal color.
                periods.forEachIndexed { index, p ->
                    (getChildAt(index) as TextView).apply {
                        if (p.isEndpoint) {
                            setTextColor(rangeTextColor)
                        } else {
                            setTextColor(normalTextColor)
                        }
                    }
                }
                requestLayout()
                onPeriodSelectedListener?.onPeriodSelectedListener(selectedPeriod)
            }

            TYPE_CATEGORIES -> (target as CategoriesAdapter).run {
                selectPosition(position)
                val key = items[position].key
                // The handler's host must be a HotelGalleryFragment.
                val fragment = handler.host as HotelGalleryFragment
                val category = fragment.galleryAdapter.indexOfKey(key)
                fragment.presenter.sendEventClickAlbum(key)
                // A negative index means the gallery has no section for this key. The selection
                // and event still happen, but nothing scrolls.
                if (category >= 0) {
                    val centerSnapScroller = OffsetSmoothScroller(
                        fragment.binding.galleryList.context,
                        ViewUtils.dpToPx(0)
                    )
                    centerSnapScroller.targetPosition = category
                    fragment.galleryLayoutManager?.startSmoothScroll(centerSnapScroller)

                    val categorySmoothScroller = CategorySmoothScroller(
                        fragment.binding.categoryList.context,
                        ViewUtils.dpToPx(8)
                    )
                    categorySmoothScroller.targetPosition = position
                    fragment.categoryLayoutManager?.startSmoothScroll(categorySmoothScroller)
                }
            }

            else -> (target as GalleryAdapter).onClick(position)
        }
    }

    private companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_CALENDAR = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CATEGORIES = 3
    }
}
