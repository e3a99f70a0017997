/*
 * Routes a click to a target chosen by a type code fixed at construction, together with a position
 * and an untyped target. Banners, calendar month and period views, and gallery categories each
 * have a branch; any other code calls GalleryAdapter.onClick. The target is cast on every click,
 * so a mismatched type and target throws a ClassCastException.
 */
package app.tours.adapters

import android.view.View
import android.widget.TextView
import com.ub.onlinetours.ui.hotelgallery.adapter.GalleryCategoriesAdapter as CategoriesAdapter
import reviews.GalleryAdapter
import com.ub.onlinetours.ui.hotelgallery.CategorySmoothScroller
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelgallery.OffsetSmoothScroller
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.PeriodView
import app.tracking.ViewUtils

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

            // ViewGroup.getChildAt returns null for an index out of range, so the safe call skips
            // such clicks.
            TYPE_PERIOD -> (target as PeriodView).getChildAt(position)?.performClick()

            TYPE_CATEGORIES -> (target as CategoriesAdapter).run {
                // The category is marked selected and the event is sent before the lookup, so both
                // happen even when the gallery has no section for the key.
                setSelectedIndex(position)
                // Throws if the category list has shrunk below the position captured when the
                // listener was made.
                val key = items[position].key
                val fragment = host as HotelGalleryFragment
                val category = fragment.galleryAdapter.positionByKey(key)
                fragment.presenter.sendEventClickAlbum(key)
                // A negative position skips both scrolls.
                if (category >= 0) {
                    val centerSnapScroller = OffsetSmoothScroller(
                        fragment.binding.rvGallery.context,
                        ViewUtils.dpToPx(0)
                    )
                    // Scrolls the gallery to the category's section with a zero offset.
                    centerSnapScroller.targetPosition = category
                    // With no layout manager attached yet, the scroll is silently skipped.
                    fragment.galleryLayoutManager?.startSmoothScroll(centerSnapScroller)

                    val categorySmoothScroller = CategorySmoothScroller(
                        fragment.binding.rvCategory.context,
                        ViewUtils.dpToPx(8)
                    )
                    // Scrolls the category strip to the tapped chip with an 8 dp offset.
                    categorySmoothScroller.targetPosition = position
                    fragment.categoryLayoutManager?.startSmoothScroll(categorySmoothScroller)
                }
            }

            else -> (target as GalleryAdapter).onClick(position)
        }
    }

    private companion object {
        /**
         * Only these four codes have their own branches; any other code, such as 4, falls through
         * to GalleryAdapter.
         */
        private const val TYPE_BANNER = 0
        private const val TYPE_CALENDAR = 1
        private const val TYPE_PERIOD = 2
        private const val TYPE_CATEGORIES = 3
    }
}
