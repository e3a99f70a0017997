/*
 * Randomizer implements many unrelated callback interfaces, and each instance adapts one
 * collaborator held in random to whichever callback gets invoked. Every method casts random to the
 * type it needs and delegates to it, so an instance works only for the callbacks that match its
 * collaborator; any other call fails with ClassCastException. Where one method serves several
 * roles, classId picks the branch. Some methods draw numbers when random is a java.util.Random,
 * and the group-tour suspend functions wrap IO-dispatcher work in a Result.
 */
package com.valderen.snowfall

import android.graphics.Typeface
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.resources.CancelableFontCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.play.core.appupdate.internal.zzaf
import com.google.android.play.core.appupdate.zzg
import com.google.android.play.core.integrity.aa
import com.google.android.play.core.integrity.aj
import com.google.android.play.integrity.internal.an
import com.ub.onlinetours.R
import com.ub.onlinetours.data.repository.`GroupToursRepositoryImpl$createGroupTourOrder$2$1`
import com.ub.onlinetours.data.repository.`GroupToursRepositoryImpl$getGroupTourInfo$2$1`
import com.ub.onlinetours.data.repository.`GroupToursRepositoryImpl$rebuildOrderGroupTour$2$1`
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment
import com.ub.onlinetours.ui.booking.dialogs.date.DatePickerDialog
import com.ub.onlinetours.ui.main.tours.adapters.CollectionType
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.reviews.dialogs.DateReviewDialog
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewBottomSheet
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.picture.OnPictureViewerListener
import com.ub.onlinetours.views.imageviewer.viewer.photoviewer.PhotoViewAttacher
import com.ub.onlinetours.views.otp.OTPListener
import com.ub.onlinetours.views.wheelpicker.WheelPicker
import io.reactivex.Emitter
import io.reactivex.Notification
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.functions.Function9
import io.reactivex.functions.Predicate
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.operators.observable.ObserverResourceWrapper
import java.time.YearMonth
import java.util.Random
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One class serving many callbacks; classId selects which role an instance plays.
class Randomizer(@JvmField val classId: Int, @JvmField var random: Any?) :
    OnApplyWindowInsetsListener,
    MaterialButton.OnPressedChangeListener,
    CancelableFontCallback.ApplyFont,
    zzaf<Any>,
    an<Any>,
    OTPListener,
    WheelPicker.OnWheelChangeListener,
    OnPictureViewerListener,
    Function<Any, Any>,
    Predicate<Any>,
    Action,
    BiConsumer<Any, Any>,
    BiFunction<Any, Any, Any>,
    Consumer<Any>,
    DFS.Neighbors<ClassDescriptor> {

    /**
     * classId 10 marks the instance whose random is the ApiService; the group-tour coroutine
     * bodies receive this instance.
     */
    constructor(apiService: ApiService) : this(10, apiService)

    /**
     * classId 3 starts with no collaborator, and every other id gets a Random seeded from the
     * clock, so two instances built in the same millisecond draw identical sequences.
     */
    constructor(classId: Int) : this(classId, if (classId == 3) null else Random(System.currentTimeMillis()))

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (classId) {
            1 -> {
                val layout = random as CollapsingToolbarLayout
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored, so later comparisons run against null.
                val newInsets: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                // A relayout is requested only when the stored insets actually change, so repeated
                // identical dispatches cost nothing.
                if (layout.lastInsets != newInsets) {
                    layout.lastInsets = newInsets
                    layout.requestLayout()
                }
                // Returning consumed insets keeps child views from applying the system window
                // insets a second time.
                return insets.consumeSystemWindowInsets()
            }
        }

        // Any classId other than 1 treats random as a snackbar-style bar: the bottom, left and
        // right insets become extra margins, the top is ignored, and the insets go back unconsumed
        // for other listeners.
        val view = random as BaseTransientBottomBar<*>
        view.extraBottomMarginWindowInset = insets.systemWindowInsetBottom
        view.extraLeftMarginWindowInset = insets.systemWindowInsetLeft
        view.extraRightMarginWindowInset = insets.systemWindowInsetRight
        view.updateMargins()
        return insets
    }

    /**
     * The key comes from the wrapped Function applied to the value, and the value itself is
     * stored; because Map.put overwrites, two values with the same key leave only the later one.
     */
    override fun accept(o: Any, o2: Any) {
        (o as MutableMap<Any, Any>).put((random as Function<Any, Any>).apply(o2), o2)
    }

    /**
     * The wrapped generator receives the state and the emitter, and the same state object is
     * returned, so it never changes between steps.
     */
    override fun apply(o: Any, o2: Any): Any {
        (random as BiConsumer<Any, Emitter<Any>>).accept(o, o2 as Emitter<Any>)
        return o
    }

    override fun apply(tf: Typeface) {
        val expandedTextHelper = random as CollapsingTextHelper
        // The text is recalculated only when the helper reports that the expanded typeface really
        // changed.
        if (expandedTextHelper.setExpandedTypefaceInternal(tf)) {
            expandedTextHelper.recalculate(false)
        }
    }

    override fun accept(d: Any) {
        val observer = random as ObserverResourceWrapper<*>
        // DisposableHelper.set disposes any disposable the wrapper already held, and it disposes
        // the new one if the wrapper is already disposed.
        DisposableHelper.set(observer, d as Disposable)
    }

    /**
     * The argument array is spread into a fixed-arity function: classId 20 expects 3 elements, 21
     * expects 6, and any other id expects 9. With classId 21, a 5-element array throws "Array of
     * size 6 expected but got 5".
     */
    override fun apply(t: Any): Any {
        when (classId) {
            20 -> {
                val ts = t as Array<Any>
                if (ts.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + ts.size)
                }
                return (random as Function3<Any, Any, Any, Any>).apply(ts[0], ts[1], ts[2])
            }
            21 -> {
                val ts = t as Array<Any>
                if (ts.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + ts.size)
                }
                return (random as Function6<Any, Any, Any, Any, Any, Any, Any>).apply(ts[0], ts[1], ts[2], ts[3], ts[4], ts[5])
            }
            else -> {
                val tArr = t as Array<Any>
                if (tArr.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + tArr.size)
                }
                return (random as Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>).apply(tArr[0], tArr[1], tArr[2], tArr[3], tArr[4], tArr[5], tArr[6], tArr[7], tArr[8])
            }
        }
    }

    override fun a(): Any {
        // The wrapped an provides the value, which is cast to aj and passed to a new aa on every
        // call.
        val value = (random as an<*>).a()
        return aa(value as aj)
    }

    // Runs the request on the IO dispatcher and wraps the outcome in a Result.
    suspend fun createGroupTourOrder(
        tourId: String,
        startDate: String,
        endDate: String,
        tourists: String,
        contacts: String
    ): Result<CreateTouristResponseModel> = runCatching {
        // Exceptions thrown inside withContext come back as Result.failure. The body takes
        // tourists and contacts before the dates, unlike this method's parameter order, so the
        // arguments must follow the body's constructor.
        withContext(
            Dispatchers.IO,
            `GroupToursRepositoryImpl$createGroupTourOrder$2$1`(this@Randomizer, tourId, tourists, contacts, startDate, endDate, null)
                as suspend CoroutineScope.() -> CreateTouristResponseModel
        )
    }

    suspend fun getGroupTourInfo(tourId: String, date: String): Result<GroupTourInfoResponse> = runCatching {
        // Same pattern as the order call: the lookup runs on the IO dispatcher and failures turn
        // into Result.failure.
        withContext(
            Dispatchers.IO,
            `GroupToursRepositoryImpl$getGroupTourInfo$2$1`(tourId, this@Randomizer, date, null)
                as suspend CoroutineScope.() -> GroupTourInfoResponse
        )
    }

    /**
     * Neighbors for a depth-first walk are the Java analogues of the direct supertypes; a
     * supertype that is not a class descriptor, or that has no analogue, is skipped, so the list
     * can come back empty.
     */
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = random as JvmBuiltInsCustomizer
        val neighbors = ArrayList<ClassDescriptor>()
        for (supertype in current.typeConstructor.supertypes) {
            // original unwraps a substituted descriptor, so the customizer receives the declared
            // class.
            val original = supertype.constructor.declarationDescriptor?.original
            val classDescriptor = original as? ClassDescriptor
            val javaAnalogue = if (classDescriptor != null) customizer.getJavaAnalogue(classDescriptor) else null
            if (javaAnalogue != null) {
                neighbors.add(javaAnalogue)
            }
        }
        return neighbors
    }

    /**
     * A fresh search is built from the tapped collection, keeping the current departure and start
     * dates, and it then routes to either the hotel overview or the hotel search.
     */
    fun onClick(collection: CollectionData) {
        val fragment = random as TourDataFragment
        val presenter = fragment.presenter
        val previousDepartureId = presenter.appFeature.state.selectedDepartureId
        val previousDepartureName = presenter.appFeature.state.selectedDepartureName
        presenter.appFeature.updateCurrentTicketStrategy("include")

        val destinationParams = collection.destinationParams
        val ids = destinationParams.ids
        val type = destinationParams.type
        val searchParams = collection.searchParams

        // Without search params the search assumes 2 adults and no children, and the child count
        // follows the size of kidsAges.
        val totalAdults = searchParams?.adults ?: 2
        val totalChild = searchParams?.kidsAges?.size ?: 0

        val tourists = TouristList()

        repeat(totalAdults) {
            tourists.addAdult()
        }

        if (totalChild > 0) {
            repeat(totalChild) {
                // Each child is added with the age at its own index in kidsAges.
                tourists.addChild(searchParams?.kidsAges?.get(it))
            }
        }

        // Without ids the region id falls back to 0, and without a ticket strategy the search is
        // "include", as set above.
        val state = SearchParametersState(
            previousDepartureId,
            previousDepartureName,
            ids.toIntArray(),
            arrayOf(collection.name),
            ids.firstOrNull() ?: 0,
            type,
            presenter.appFeature.state.startFromTime,
            presenter.appFeature.state.startToTime,
            searchParams?.durationFrom,
            searchParams?.durationTo,
            tourists,
            searchParams?.ticketStrategy ?: "include",
            false
        )

        // The collection's type string is matched against the enum, and an unmatched string falls
        // back to NONE.
        val currentCollectionType = CollectionType.entries.firstOrNull { it.type == collection.type }

        presenter.setCurrentCollectionType(currentCollectionType ?: CollectionType.NONE)

        presenter.updateAllSearchState(state)

        // The filters are replaced first, because the filter params on the next line are derived
        // from currentFilters.
        presenter.filterService.updateCurrentFilters(collection.filters as MutableMap<String, Any>)
        presenter.filterService.updateFilterParams(getCurrentFilterParams(presenter.filterService.currentFilters))

        // Only a "Hotel" collection with exactly one id opens the overview directly and skips the
        // sort update. For collectionId 7 and id 42 the key is "7;42".
        val isSingleHotelCollection = type == "Hotel" && ids.size == 1
        val hotelId = collection.id
        val collectionId = collection.collectionId

        if (isSingleHotelCollection) {
            presenter.viewState.goToHotelOverviewScreen(collection.name, "from_collection", ids[0], "$collectionId;$hotelId")
            return
        }

        // Cover collections are keyed by collectionId alone, and all others use "collectionId;id".
        val collectionNumber = if (collection.type == "special_with_cover") collectionId.toString() else "$collectionId;$hotelId"

        // Missing sort settings default to popularity, descending.
        presenter.sortService.updateSortingParams(
            collection.sortParams?.field ?: "popularity",
            collection.sortParams?.direction ?: "desc"
        )

        presenter.viewState.goToHotelSearchScreen(collection.collectionTitle, collectionNumber, "from_collection")
    }

    override fun onDismiss() {
        (random as HotelOverviewBottomSheet).isPictureOverviewShowed = false
    }

    /**
     * The gallery jumps to the viewer's position without animation, and nothing happens when the
     * sheet has no view yet or the pager is absent.
     */
    override fun onImageChanged(position: Int) {
        val dialog = random as HotelOverviewBottomSheet
        val view: View? = dialog.view
        if (view != null) {
            val viewPager: ViewPager2? = view.findViewById(R.id.photo_gallery)
            if (viewPager != null) {
                viewPager.setCurrentItem(position, false)
            }
        }
    }

    override fun onInteractionListener() {
    }

    override fun onOTPComplete(otp: String) {
        val fragment = random as MergeEnterCodeFragment
        // The code is stored before sending, so the request carries the digits just entered.
        fragment.presenter.updateCode(otp)
        fragment.presenter.sendCode()
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        val attacher = random as PhotoViewAttacher
        // Zooming in is allowed only below mMaxScale, while a factor under 1 always zooms out;
        // after scaling, the pan by dx and dy is applied and the matrix is rechecked.
        if (attacher.getScale() < attacher.mMaxScale || scaleFactor < 1f) {
            attacher.mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.mSuppMatrix.postTranslate(dx, dy)
            attacher.checkAndDisplayMatrix()
        }
    }

    override fun onWheelScrollStateChanged(state: Int) {
        when (classId) {
            12 -> {
                val dialog = random as DatePickerDialog
                // Only classId 12 reacts: the date is snapped to the nearest valid one when the
                // wheel reports state 0 and the change did not come from code.
                if (!dialog.isProgrammaticChange && state == 0) {
                    dialog.adjustToNearestValidDate()
                }
            }
        }
    }

    override fun onWheelSelected(position: Int) {
        when (classId) {
            12 -> {
                val dialog = random as DatePickerDialog
                if (!dialog.isProgrammaticChange) {
                    // Wheel positions are zero-based, so position 1 means February. A day of 31 in
                    // February 2023 is clamped to 28 before the day list rebuilds.
                    dialog.selectedMonth = position + 1
                    val daysInMonth = YearMonth.of(dialog.selectedYear, dialog.selectedMonth).lengthOfMonth()
                    if (dialog.selectedDay > daysInMonth) {
                        dialog.selectedDay = daysInMonth
                    }
                    dialog.updateDaysData()
                }
                return
            }
        }

        (random as DateReviewDialog).selectedMonthPosition = position
    }

    // Gaussian value scaled into the open range (-1, 1); out-of-range draws are retried.
    fun randomGaussian(): Double {
        // Dividing a standard normal draw by 3 puts the range (-1, 1) at three sigma, so the
        // recursive redraw is rare.
        val d = (random as Random).nextGaussian() / 3
        return if (d > -1 && d < 1) d else randomGaussian()
    }

    fun randomInt(min: Int, gaussian: Boolean, max: Int): Int {
        // The uniform branch covers min to max inclusive: min 2 and max 5 give a span of 4 and
        // results 2 to 5. The Gaussian branch truncates abs(g)*span, so results cluster near min;
        // g=0.5 gives 2+2=4. When max is below min, nextInt throws IllegalArgumentException.
        return min + if (gaussian) (abs(randomGaussian()) * (max - min + 1)).toInt() else (random as Random).nextInt(max - min + 1)
    }

    suspend fun rebuildOrderGroupTour(orderId: String, tourId: String, tourists: String): Result<CreateTouristResponseModel> = runCatching {
        // Same pattern: the rebuild runs on the IO dispatcher and its outcome is wrapped in a
        // Result.
        withContext(
            Dispatchers.IO,
            `GroupToursRepositoryImpl$rebuildOrderGroupTour$2$1`(orderId, this@Randomizer, tourId, tourists, null)
                as suspend CoroutineScope.() -> CreateTouristResponseModel
        )
    }

    override fun run() {
        // classId 24 delivers completion as a Notification to a Consumer, and every other id
        // completes the Observer directly.
        when (classId) {
            24 -> {
                (random as Consumer<Notification<Any>>).accept(Notification.createOnComplete())
                return
            }
            else -> (random as Observer<*>).onComplete()
        }
    }

    override fun test(o: Any): Boolean {
        // The filter passes only objects that are instances of the Class held in random.
        return (random as Class<*>).isInstance(o)
    }

    override fun zza(): Any {
        // The provided value is cast to zzg, and a null result raises the exception below, so
        // callers never receive null.
        val provided = (random as zzaf<*>).zza() as zzg?
        if (provided == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return provided
    }
}
