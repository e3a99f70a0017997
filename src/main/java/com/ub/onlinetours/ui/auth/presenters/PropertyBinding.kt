/*
 * Routes change notifications from one delegate class to many presenters: `kind` picks the branch
 * that casts the owner and the values and makes the matching view or listener calls. In `a`, each
 * new state value is pushed to its presenter's listener or viewState, sometimes reshaped first
 * (gallery grouping, dates, tourists, the user's email). `b` only adds a read-only check for kind
 * 13; for other kinds it defers to the superclass, as `a` does for kinds it does not handle. Each
 * kind assumes one owner type and one value type, so pairing a kind with the wrong owner or value
 * fails with ClassCastException at the first cast.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.ui.hotelgallery.models.GalleryCategory
import com.ub.onlinetours.ui.hotelgallery.models.GalleryHeader
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.ui.hotelgallery.models.GalleryState
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryItem
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryPresenter
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter
import com.ub.onlinetours.ui.hoteloverview.TourOverviewState
import com.ub.onlinetours.ui.reviews.models.AddReviewModel
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.searchparams.presenters.ArrivalLoadingState
import com.ub.onlinetours.ui.searchparams.presenters.ArrivalPresenter
import com.ub.onlinetours.ui.searchparams.presenters.DepartureLoadingState
import com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter
import com.ub.onlinetours.ui.searchparams.presenters.ResortLoadingState
import com.ub.onlinetours.ui.searchparams.presenters.ResortPresenter
import com.ub.onlinetours.ui.searchparams.presenters.TourPeriodPresenter
import com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter
import com.ub.onlinetours.ui.toursgroup.model.HotelOverviewDialogViewModel
import com.ub.onlinetours.ui.toursgroup.presenters.HotelOverviewBottomSheetPresenter
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.ui.tourslist.ToursListResultState
import kotlinx.coroutines.launch
import moxy.presenterScope
import tourperiod.DatesModel
import tourperiod.PeriodItem
import java.util.UUID

// Observable delegate shared by several state holders; [kind] selects how the change is handled.
class PropertyBinding(
    val kind: Int,
    initialValue: Any?,
    val owner: Any?,
) : sa.a_2<Any?>(initialValue) {
    /**
     * Only kind 13 does its own work here: the owner is cast and, if its `a` flag is true, `error`
     * throws IllegalStateException; every other kind goes to super.b.
     */
    override fun b(
        property: wa.z_2<*>
    ) {
        when (kind) {
            13 -> {
                owner as gb.z_2
                if (owner.a) {
                    error("Cannot modify readonly DescriptorRendererOptions")
                }
            }

            else -> {
                super.b(property)
            }
        }
    }

    /**
     * The handled branches act only on newValue, but the casts on oldValue still require it to be
     * the same type.
     */
    override fun a(property: wa.z_2<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                newValue as AddChangeState
                oldValue as AddChangeState

                // This runs on every change, so the show or hide call repeats even when isLoading
                // did not change.
                if (newValue.isLoading) {
                    owner as AddChangePresenter
                    owner.listener?.onShowProgressDialog()
                } else {
                    owner as AddChangePresenter
                    owner.listener?.onHideProgressDialog()
                }

                owner as AddChangePresenter
                // The whole state is pushed after the progress call. With a null listener neither
                // call happens, but the code check below still runs.
                owner.listener?.updateData(newValue)


                // The code is cleared only when an error message and a code are both present. For
                // example, codeError "Wrong code" with code "1234" calls clearCode, while the same
                // error with an empty code does not.
                if (newValue.codeError?.isNotEmpty() == true && newValue.code?.isNotEmpty() == true) {
                    owner as AddChangePresenter
                    owner.clearCode()
                }
            }


            1 -> {
                newValue as AuthState
                oldValue as AuthState
                // This follows the same sequence as kind 0, for AuthPresenter: progress, then the
                // full state, then clearing the code on a code error.
                if (newValue.isLoading) {
                    owner as AuthPresenter
                    owner.listener?.onShowProgressDialog()
                } else {
                    owner as AuthPresenter
                    owner.listener?.onHideProgressDialog()
                }

                owner as AuthPresenter
                owner.listener?.updateData(newValue)


                if (newValue.codeError?.isNotEmpty() == true && newValue.code?.isNotEmpty() == true) {
                    owner as AuthPresenter
                    owner.clearCode()
                }


            }

            2 -> {

                newValue as MergeState
                oldValue as MergeState

                if (newValue.isLoading) {
                    owner as MergePresenter
                    owner.listener?.onShowProgressDialog()
                } else {
                    owner as MergePresenter
                    owner.listener?.onHideProgressDialog()
                }

                owner as MergePresenter
                owner.listener?.updateData(newValue)

                // Unlike kinds 0 and 1, this check reads MergeState.error, and code is read
                // without a safe call.
                if (newValue.error?.isNotEmpty() == true && newValue.code.isNotEmpty()) {
                    owner as MergePresenter
                    owner.clearCode()
                }

            }

            3 -> {
                newValue as GalleryState
                oldValue as GalleryState

                // There are three outputs: categories with one entry per shown group, galleryItems
                // with each group's header followed by its photos, and galleryPhotos with the
                // photos only.
                val categories = mutableListOf<GalleryCategory>()
                val galleryItems = mutableListOf<HotelGalleryItem>()
                val galleryPhotos = mutableListOf<GalleryPhoto>()

                // A null galleryData leaves all three lists empty, and the view still receives the
                // empty model.
                newValue.galleryData?.let { details ->
                    var categoryIndex = 0
                    details.groups?.forEachIndexed { _, item ->
                        if (item.name.isNullOrEmpty() || item.key.isNullOrEmpty()){
                            return@forEachIndexed
                        }
                        // A photo tagged with several groups appears once under each of them. A
                        // null photos list gives null here, so the group is skipped.
                        val pictures = details.photos?.filter {
                            it.groups?.contains(item.key) == true
                        }
                        if (pictures != null && pictures.size > 0) {
                            galleryItems.add(
                                GalleryHeader(
                                    item.name,
                                    item.key,
                                    categoryIndex
                                )
                            )

                            // With four photos the spans for i = 0..3 are 2, 1, 1, 2; with two
                            // photos both get 1; with one photo it gets 2.
                            pictures.forEachIndexed { i, picture ->
                                // a lone photo and every third photo of larger groups take two columns
                                val span = if (pictures.size == 1) {
                                    2
                                } else if (pictures.size == 2) {
                                    1
                                } else {
                                    if (i % 3 == 0) {
                                        2
                                    } else {
                                        1
                                    }
                                }
                                // uid is a fresh random UUID each time the model is rebuilt, so
                                // the same photo gets a different uid on every state change.
                                val galleryItem = GalleryPhoto(
                                    uid = UUID.randomUUID().toString(),
                                    previewUrl = picture.preview,
                                    url = picture.large,
                                    span = span,
                                    categoryId = categoryIndex
                                )
                                galleryItems.add(galleryItem)
                                galleryPhotos.add(galleryItem)
                            }

                            // The third argument is the photo count as text, for example "5" for a
                            // group with five pictures.
                            categories.add(
                                GalleryCategory(
                                    item.name,
                                    item.key,
                                    pictures.size.toString()
                                )
                            )
                            // This is incremented only after a group that has photos, so a
                            // header's categoryIndex and its photos' categoryId equal that
                            // category's position in categories.
                            categoryIndex++
                        }
                    }
                }

                val viewModel = HotelGalleryViewModel(categories, galleryItems, galleryPhotos)

                owner as HotelGalleryPresenter
                owner.viewState.onGalleryLoad(viewModel)
            }

            4 -> {
                newValue as TourOverviewState
                oldValue as TourOverviewState

                // Nothing happens while overviewItem is null.
                newValue.overviewItem?.let { item ->
                    owner as HotelOverviewPresenter

                    // currentHotel is assigned before any view call for this state.
                    owner.currentHotel = item
                    owner.viewState.onInfoLoaded(item)
                    // Each change with a non-null item while calreRioSearchEnded is false calls
                    // startSearchCalreRio again with the owner's calreRioJson.
                    if (newValue.calreRioSearchEnded) {
                        owner.viewState.onCalreRioLoaded(item)
                    } else {
                        owner.startSearchCalreRio(owner.calreRioJson)
                    }
                }
            }

            5 -> {
                newValue as AddReviewModel
                oldValue as AddReviewModel

                owner as AddReviewPresenter
                // Every new model is forwarded unchanged; nothing is sent while listener is null.
                owner.listener?.updateAddReviewForm(newValue)
            }


            6 -> {
                newValue as ArrivalLoadingState
                oldValue as ArrivalLoadingState
                if (newValue.isLoading) {
                    owner as ArrivalPresenter
                    owner.viewState.onShowProgressDialog()
                } else {
                    owner as ArrivalPresenter
                    owner.viewState.onHideProgressDialog()
                }
                // An empty arrivalList makes no onLoadArrivals call. When the call is made, it
                // also passes isEmpty and the owner's state.ticketType.
                if (newValue.arrivalList.isNotEmpty()) {
                    owner as ArrivalPresenter
                    owner.viewState.onLoadArrivals(newValue.arrivalList, newValue.isEmpty, owner.state.ticketType)
                }
            }


            7 -> {
                newValue as DepartureLoadingState
                oldValue as DepartureLoadingState

                if (newValue.isLoading) {
                    owner as DeparturePresenter
                    owner.viewState.onShowProgressDialog()
                } else {
                    owner as DeparturePresenter
                    owner.viewState.onHideProgressDialog()
                }
                // Once departures are loaded the sorted list is always sent, so an empty filter
                // result clears the shown departures.
                if (newValue.initialDepartureList.isNotEmpty()) {
                    owner as DeparturePresenter
                    owner.viewState.onUpdateDepartureList(newValue.sortedDepartureList)
                }
            }


            8 -> {
                newValue as ResortLoadingState
                oldValue as ResortLoadingState
                owner as ResortPresenter
                // The view calls run in a coroutine launched on the presenter's scope rather than
                // directly in this callback.
                owner.presenterScope.launch {
                    // The loading indicator shows only while loading is visible, both result lists
                    // are empty and the query is non-empty. With query "ro", loading, and no
                    // results, loadingHotels is called; once resortsVisible has entries,
                    // loadedHotels is called even while loading. An empty query always resets.
                    if (newValue.isLoadingVisible && newValue.resortsVisible.isEmpty()
                        && newValue.hotelsVisible.isEmpty() && newValue.inputQuery.isNotEmpty()) {
                        owner.viewState.loadingHotels()
                    } else {
                        if (newValue.inputQuery.isNotEmpty()) {
                            owner.viewState.loadedHotels(
                                newValue.inputQuery,
                                newValue.resortsVisible,
                                newValue.hotelsVisible,
                                newValue.countries,
                            )
                        } else {
                            owner.viewState.resetHotels()
                        }
                    }
                }
            }


            9 -> {
                newValue as SearchParametersState
                oldValue as SearchParametersState
                owner as TourPeriodPresenter
                // When both durations are present, each becomes a PeriodItem marked selected and
                // isFromDate; if either is null, the view receives null.
                owner.viewState.onUpdateDates(
                    if (newValue.durationFrom != null && newValue.durationTo != null) {
                        DatesModel(
                        PeriodItem(newValue.durationFrom!!.toInt(), isSelected = true, isFromDate = true),
                        PeriodItem(newValue.durationTo!!.toInt(), isSelected = true, isFromDate = true))
                    } else null
                )
            }


            10 -> {
                newValue as SearchParametersState
                oldValue as SearchParametersState
                owner as TouristsPresenter
                // The presenter's transformer maps the whole search state to the value that accept
                // takes.
                owner.viewState.accept(owner.transformer.invoke(newValue))
            }


            11 -> {
                newValue as HotelOverviewDialogViewModel
                oldValue as HotelOverviewDialogViewModel

                // Only a non-null overviewItem reaches the bottom sheet's view.
                newValue.overviewItem?.let { tourOverviewResponse ->
                    owner as HotelOverviewBottomSheetPresenter
                    owner.viewState.onInfoLoaded(tourOverviewResponse)
                }
            }


            12 -> {
                newValue as ToursListResultState
                oldValue as ToursListResultState
                owner as ToursListPresenter
                // copy leaves the stored state unchanged; only the value passed to the transformer
                // carries owner.email as emailUsers, together with owner.searchState.
                owner.viewState.onShowTours(
                    owner.transformer.transform(
                        newValue.copy(
                            emailUsers = owner.email
                        ), owner.searchState
                    )
                )
            }

            else -> {
                // Kind 13 and any unlisted kind fall back to the superclass handling.
                super.a(property, oldValue, newValue)
            }
        }
    }
}
