/*
 * Drives the hotel review form by holding an AddReviewModel in `state` and a list of photo slots.
 * The setters replace `state` with an updated copy, and every assignment is forwarded to
 * `listener`. The photo list is rendered into gallery items and pushed to the view through
 * updateUi. Photo loading, uploading, group types and submission are delegated to helper classes,
 * each launched in presenterScope. getHotelReview builds the request body from the current state
 * and the attached photo ids, and toErrorResponse reads a server error body back into an
 * AddReviewResponse.
 */
package com.ub.onlinetours.ui.reviews.presenters

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import app.account.sync.ReviewRepository
import app.account.sync.ReviewsRepository
import app.mvp.commands3.ReviewFormView
import com.ub.onlinetours.di.manager.metrica.reviewscreen.MetricaEventReviewScreenImpl
import com.ub.onlinetours.di.services.api.models.request.AddReviewRatings
import com.ub.onlinetours.di.services.api.models.request.HotelReview
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.reviews.dialogs.DateReviewModel
import com.ub.onlinetours.ui.reviews.models.AddReviewModel
import com.ub.onlinetours.ui.reviews.models.AttachmentsItem
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import okhttp3.ResponseBody
import reviews.AddPhotoItem
import reviews.AttachmentData
import reviews.EmptyPhotoSlot
import reviews.PhotoItem
import reviews.PhotoSlot
import reviews.ReviewGalleryItem
import retrofit2.HttpException
import java.util.Calendar
import kotlin.properties.Delegates

@Keep
class AddReviewPresenter(
    private val metricaEventReviewScreen: MetricaEventReviewScreenImpl,
    val addReviewPhotoRepository: ReviewRepository,
    val reviewsRepository: ReviewsRepository,
) : BasePresenter<ReviewFormView>() {
    val maxCount = 10

    /**
     * Ordered slots, where a slot's position is the index carried by its gallery item and expected
     * back by clearPhoto.
     */
    val photoSlots: MutableList<PhotoSlot> = mutableListOf()

    /**
     * Receives every new state; while null, state changes are not pushed anywhere.
     */
    var listener: ReviewFormView? = null

    /**
     * The callback fires on every assignment, so callers must reassign `state` with a copy rather
     * than mutate it for the form to refresh.
     */
    var state: AddReviewModel by Delegates.observable(AddReviewModel()) { _, _, newValue ->
        listener?.updateAddReviewForm(newValue)
    }

    init {
        // `listener` is still null here, so this starting state reaches no one. All three ratings
        // start at 10.
        state =
            AddReviewModel(
                name = "",
                text = "",
                date = "",
                ratings = AddReviewRatings(
                    service = 10,
                    food = 10,
                    location = 10,
                ),
                type = 0,
                dateString = "",
            )
    }

    /**
     * Only records the screen visit event; no form state is touched.
     */
    fun init(hotelId: Int?, from: String?, fromValue: String?) {
        metricaEventReviewScreen.trackVisit(
            hotelId,
            "VISIT_REVIEW_WRITING_SCREEN",
            from,
            fromValue
        )
    }

    override fun onFirstViewAttach() {
        // At first attach `photoSlots` is empty unless a loader filled it already, so the view
        // gets an empty gallery.
        updateUi()
    }

    fun setText(text: String) {
        state = state.copy(text = text)
    }

    fun setName(name: String) {
        state = state.copy(name = name)
    }

    fun setTourist(id: Int, groupName: String) {
        state = state.copy(type = id, typeString = groupName)
    }

    fun setDate(model: DateReviewModel) {
        // The day is fixed to 01, so only the month and year matter. The picker indices are kept
        // so getSelectedDateIndex can restore the selection.
        state = state.copy(
            date = "01-${model.month}-${model.year}",
            dateString = "${model.monthName} ${model.year}",
            selectedDateIndex = Pair(model.selectedMonthIndex, model.selectedYearIndex),
        )
    }

    fun setServiceRating(value: Int) {
        // If `ratings` is null, the safe call leaves it null, and getHotelReview later falls back
        // to all 10s.
        state = state.copy(
            ratings = state.ratings?.copy(
                service = value,
            )
        )
    }

    fun setFoodRating(value: Int) {
        state = state.copy(
            ratings = state.ratings?.copy(
                food = value,
            )
        )
    }

    fun setLocationRating(value: Int) {
        state = state.copy(
            ratings = state.ratings?.copy(
                location = value,
            )
        )
    }

    fun loadPhotos(context: Context, listUri: List<Uri>) {
        // Each call starts its own coroutine, which is cancelled along with presenterScope.
        presenterScope.launch {
            PhotoUploadLoader(this@AddReviewPresenter, listUri, context).load()
        }
    }

    fun sendReview(hotelId: Int) {
        viewState.setLoader(false)

        presenterScope.launch {
            ReviewSubmitter(this@AddReviewPresenter, hotelId).submit()
        }
    }

    fun getGroupTypes() {
        presenterScope.launch {
            GroupTypesLoader(this@AddReviewPresenter).load()
        }
    }

    fun onCaptchaTokenReceived(token: String, hotelId: Int) {
        // The token is stored before resubmitting, so the retried submission runs with it in
        // `state`.
        state = state.copy(smartCaptchaToken = token)
        sendReview(hotelId)
    }

    fun clearSmartCaptchaToken() {
        state = state.copy(smartCaptchaToken = null)
    }

    /** Удаляет фото по индексу (только AttachmentData) */
    fun clearPhoto(index: Int) {
        // Out-of-range indices are ignored, and EmptyPhotoSlot entries are never removed. After a
        // removal the later slots shift down by one, so the UI is rebuilt at once to keep item
        // indices in line with `photoSlots`.
        if (index !in photoSlots.indices) return
        val slot = photoSlots[index]
        if (slot is AttachmentData) {
            photoSlots.removeAt(index)
            updateUi()
        }
    }

    /**
     * Ids come out in slot order, and only from filled slots.
     */
    private fun collectedPhotoIds(): List<String> =
        photoSlots.asSequence()
            .filterIsInstance<AttachmentData>()
            .map { it.attachmentId }
            .toList()

    private fun currentUi(): List<ReviewGalleryItem> =
        photoSlots.mapIndexed { idx, slot ->
            when (slot) {
                is AttachmentData -> PhotoItem(idx, slot.uri)
                is EmptyPhotoSlot -> AddPhotoItem(idx)
            }
        }

    fun updateUi() {
        viewState.update(currentUi())
    }

    fun uploadPhotos(uris: List<Uri>, ba: List<ByteArray>, limit: Int) {
        presenterScope.launch { PhotoUploadCoordinator(uris, ba, this@AddReviewPresenter, limit).upload() }
    }

    // Uploads run on the IO dispatcher, at most three at a time
    suspend fun startPutPresignedBatch(
        photos: List<PreparedPhoto>,
        attachments: Map<String, AttachmentsItem>,
        uris: List<Uri>,
        startIndex: Int,
    ) {
        // Suspends the caller until the whole batch finishes.
        withContext(Dispatchers.IO.limitedParallelism(3)) {
            PresignedBatchUploader(this@AddReviewPresenter, photos, attachments, uris, startIndex).upload()
        }
    }

    /**
     * Any missing field gets a default: text fields become "", ratings become 10/10/10 and type
     * becomes 0.
     */
    fun getHotelReview(): HotelReview {
        val ids = collectedPhotoIds()
        return HotelReview(
            name = state.name.orEmpty(),
            text = state.text.orEmpty(),
            date = state.date.orEmpty(),
            ratings = state.ratings ?: AddReviewRatings(
                service = 10,
                food = 10,
                location = 10
            ),
            type = state.type ?: 0,
            photoIds = ids
        )
    }

    /**
     * Only an HttpException with an error body yields a result. Every other exception, and a
     * missing body, gives null.
     */
    fun toErrorResponse(e: Exception): AddReviewResponse? = when (e) {
        is HttpException -> e.response()?.errorBody()?.let { toErrorResponse(it) }
        else -> null
    }

    private fun toErrorResponse(body: ResponseBody?) =
        body?.string()?.let {
            // A new adapter is built on every call. Malformed JSON makes fromJson throw instead of
            // returning null.
            getMoshi().adapter<AddReviewResponse>(AddReviewResponse::class.java, emptySet(), null)
                .fromJson(it)
        }

    /**
     * The list is zero-based, with January at index 0.
     */
    fun getMonthList(): List<String> = listOf(
        "Январь",
        "Февраль",
        "Март",
        "Апрель",
        "Май",
        "Июнь",
        "Июль",
        "Август",
        "Сентябрь",
        "Октябрь",
        "Ноябрь",
        "Декабрь"
    )

    fun getSelectedDateIndex(): Pair<Int, Int>? = state.selectedDateIndex

    fun getYearList(): List<String> {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // For a current year Y this gives four ascending entries, from Y-3 through Y.
        return (currentYear - 3..currentYear).map { it.toString() }
    }

    /**
     * Returns the id last passed to setTourist, or 0 from the initial state.
     */
    fun getSelectedTouristIndex(): Int? = state.type
}
