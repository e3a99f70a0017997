/*
 * Packs many small callbacks into one Function1 class. kind picks the branch, and each branch
 * casts the captured object and the argument to the types it expects, so pairing a kind with the
 * wrong objects throws ClassCastException. The branches move pagers and lists to a position,
 * record a selection, update a tourist count filter, format a collection element, compare search
 * parameters or collect strings.
 */
package app.ui.overview

import androidx.recyclerview.widget.RecyclerView
import app.reviews.adapter.PhotoTouristsViewHolder
import app.reviews.adapter.ReviewViewHolder
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import filters.FilterContainer
import reviews.GroupTypeAdapter
import rxutil.RxHolder
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.m_2

class CallbackFunction(private val kind: Int, private val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 to 8 falls to the last branch, which appends the argument to the
        // captured string list.
        return when(kind) {
            0 -> (captured as PhotoGalleryViewHolder)
                .photoGallery.b(p1 as Int, false)
            1 -> (captured as GroupTypeAdapter).let {
                val id = (p1 as GroupTypesResponse.GroupTypesPayload.GroupTypes).id
                // The tapped group's id becomes the selection before onCheckedChange is called
                // with the whole item.
                it.selectedId = id
                it.onCheckedChange(p1)
                it.d()
            }
            2 -> (captured as RxHolder).let {
                (it.content as FilterContainer).let { fc ->
                    val currentIndex = p1 as Int
                    // Without a filter binding nothing changes, and the branch still returns Unit.
                    fc.filterBinding?.let { binding ->
                        binding.range.element = currentIndex
                        // The label is one-based: index 2 in a list of 5 items formats as 3 and 5.
                        binding.label.text = AppComponentRegistry.appComponent.context.getString(R.string.text_tourists_count, (currentIndex + 1), binding.items.size)
                        binding.holder.select(currentIndex)
                    }
                }
                Unit
            }
            3 -> (captured as PhotoTouristsViewHolder).let {
                (it.binding.recycler as RecyclerView).d0(p1 as Int)
            }
            4 -> (captured as ReviewViewHolder).imagesRecycler.d0(p1 as Int)
            // Returns a marker when the element is the collection itself, so a collection that
            // contains itself does not recurse into its own text.
            5 -> if (p1 === captured) "(this Collection)" else p1.toString()
            6 -> TypeReference.a(captured as TypeReference, p1 as KTypeProjection)
            7 -> (captured as m_2).g(p1 as Int)
            8 -> (captured as SearchParametersState).let {
                // True only when all of these fields match; arrival ids are compared by array
                // content, not by reference.
                it.selectedDepartureId == (p1 as SearchParametersState).selectedDepartureId &&
                        it.selectedArrivalId.contentEquals(p1.selectedArrivalId) &&
                        it.startFromTime == p1.startFromTime &&
                        it.durationFrom == p1.durationFrom && it.durationTo == p1.durationTo &&
                        it.tourists.adultCount == p1.tourists.adultCount &&
                        it.tourists.childrenCount == p1.tourists.childrenCount
            }
            else -> {
                (captured as ArrayList<String>).add(p1 as String)
                Unit
            }
        }
    }
}
