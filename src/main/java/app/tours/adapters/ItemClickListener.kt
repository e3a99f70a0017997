package app.tours.adapters

import android.view.View
import android.widget.TextView
// PENDING(P04): import app.gallery.CategoriesAdapter
import reviews.GalleryAdapter
import com.ub.onlinetours.ui.hotelgallery.CategorySmoothScroller
// PENDING(P04): import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelgallery.OffsetSmoothScroller
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.PeriodView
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

            // A day cell and a nights cell handle their own taps (MonthView reports the day to its
            // CalendarViewHolder, PeriodView reports the range); a click routed here is passed on.
            TYPE_CALENDAR -> (target as MonthView).getChildAt(position)?.performClick()

            TYPE_PERIOD -> (target as PeriodView).getChildAt(position)?.performClick()

            // PENDING(P04): TYPE_CATEGORIES -> (target as CategoriesAdapter).run {
                // PENDING(P04): selectPosition(position)
                // PENDING(P04): val key = items[position].key
                // PENDING(P04): // The handler's host must be a HotelGalleryFragment.
                // PENDING(P04): val fragment = handler.host as HotelGalleryFragment
                // PENDING(P04): val category = fragment.galleryAdapter.indexOfKey(key)
                // PENDING(P04): fragment.presenter.sendEventClickAlbum(key)
                // PENDING(P04): // A negative index means the gallery has no section for this key. The selection
                // PENDING(P04): // and event still happen, but nothing scrolls.
                // PENDING(P04): if (category >= 0) {
                    // PENDING(P04): val centerSnapScroller = OffsetSmoothScroller(
                        // PENDING(P04): fragment.binding.galleryList.context,
                        // PENDING(P04): ViewUtils.dpToPx(0)
                    // PENDING(P04): )
                    // PENDING(P04): centerSnapScroller.targetPosition = category
                    // PENDING(P04): fragment.galleryLayoutManager?.startSmoothScroll(centerSnapScroller)

                    // PENDING(P04): val categorySmoothScroller = CategorySmoothScroller(
                        // PENDING(P04): fragment.binding.categoryList.context,
                        // PENDING(P04): ViewUtils.dpToPx(8)
                    // PENDING(P04): )
                    // PENDING(P04): categorySmoothScroller.targetPosition = position
                    // PENDING(P04): fragment.categoryLayoutManager?.startSmoothScroll(categorySmoothScroller)
                // PENDING(P04): }
            // PENDING(P04): }

            // PENDING(P04): else -> (target as GalleryAdapter).onClick(position)
        }
    }

    private companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_CALENDAR = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CATEGORIES = 3
    }
}
