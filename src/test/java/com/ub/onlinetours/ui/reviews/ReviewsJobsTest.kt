package com.ub.onlinetours.ui.reviews

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import app.reviews.adapter.ReviewDataItem
import app.reviews.adapter.ReviewsAdapter
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.auth.fragments.CaptchaJsBridge
import com.ub.onlinetours.ui.auth.fragments.SmartCaptchaDialog
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.databinding.DialogReviewAddBinding
import com.ub.onlinetours.ui.orders.openOrders
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.DateReviewDialog
import com.ub.onlinetours.ui.reviews.dialogs.photosList
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.TouristsReviewDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewGalleryFragment
import com.ub.onlinetours.waitForFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TourServer

/** Opens hotel [id]'s page through a hotel link, then its reviews through the page's reviews button. */
private fun AppLaunch.openReviews(id: Int): ReviewsFragment {
    start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=$id") }
    val page = current<HotelOverviewFragment>()
    waitFor("the hotel's data") { page.model?.hotelId == id }
    page.requireView().findViewById<View>(R.id.btn_reviews)!!.performClick()
    idle()
    return current<ReviewsFragment>()
}

/** The review form once it shows, with the author's name and text typed in. */
private fun AppLaunch.reviewForm(fm: FragmentManager): Pair<AddReviewBottomDialog, DialogReviewAddBinding> {
    val form = waitForFragment<AddReviewBottomDialog>(fm, AddReviewBottomDialog.TAG)
    val fields = DialogReviewAddBinding.bind(form.requireView())
    fields.nameTitleInput.input!!.setText("Игорь")
    fields.reviewText.input!!.setText("Тихий отель, чистое море и вкусные завтраки.")
    return form to fields
}

/** Opens the review form from hotel [id]'s reviews screen. */
private fun AppLaunch.openForm(id: Int): Pair<AddReviewBottomDialog, DialogReviewAddBinding> {
    val screen = openReviews(id)
    screen.binding.ratingHeader.addReviewButton.performClick()
    idle()
    return reviewForm(screen.parentFragmentManager)
}

/** Picks this month as the trip date and [group] as who the trip was with (the server's group types). */
private fun AppLaunch.pickDateAndGroup(form: AddReviewBottomDialog, fields: DialogReviewAddBinding, group: String) {
    fields.dateInput.performClick()
    idle()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.done_button)!!.performClick()
    idle()
    fields.touristInput.performClick()
    val groups = waitForFragment<TouristsReviewDialog>(form.parentFragmentManager, "TouristReviewDialog").dialog!!.window!!.decorView
    waitFor("the groups listed") { texts(groups).contains(group) }
    clickIn(groups, group)
    groups.findViewById<View>(R.id.done_button)!!.performClick()
    idle()
}

/** The review that [author] sent, once the server has it. */
private fun AppLaunch.storedReview(author: String) = waitFor("the review on the server") {
    synchronized(server.store) { server.store.reviews.lastOrNull { it["author_name"] == author } }
}

/** The hotel reviews' jobs from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReviewsJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** The review authors in the order of the screen's list (none while its loading placeholders stand in for it). */
    private fun ReviewsFragment.authors() = (binding.rvReviewContent.adapter as? ReviewsAdapter)?.currentList.orEmpty()
        .filterIsInstance<ReviewDataItem>().map { it.reviewModel.author }

    /** The reviews screen lists the hotel's reviews by trip date, newest first; a sort by rating reloads them. */
    @Test
    fun reviewsListIsPagedAndSorted() {
        val screen = app.openReviews(101)
        app.waitFor("the reviews") { screen.authors().size == 2 }
        assertEquals(listOf("Мария", "Алексей"), screen.authors())
        // The newest trip's review is on screen (once the list has laid it out), with its text and rating.
        app.waitFor("the newest review on screen") {
            app.texts().containsAll(listOf("Мария", "5.0", "Прекрасный отдых с детьми: аниматоры, бассейн с горками, всё рядом."))
        }
        assertTrue(app.texts().contains("По дате поездки"))

        app.click("По дате поездки")
        app.click("Сначала отрицательные")
        app.click("Применить")
        app.waitFor("the list by rating, lowest first") { screen.authors() == listOf("Алексей", "Мария") }
        app.waitFor("the lowest-rated review on screen") { app.texts().contains("Алексей") }
        assertTrue(app.texts().contains("Сначала отрицательные"))
    }

    /** With 30 reviews (pages of 25), a fast fling that reaches the end of the first page in one step brings the rest. */
    @Test
    fun flingToTheEndLoadsTheNextPage() {
        // 28 more reviews of hotel 101 (copies of its first one): 30 in all.
        val data = JSONObject(TourServer.readData())
        val reviews = data.getJSONArray("reviews")
        val first = reviews.getJSONObject(0)
        for (i in 1..28) reviews.put(JSONObject(first.toString()).put("id", 2000 + i).put("author_name", "Турист $i"))
        AppLaunch(serverData = data.toString()).use { paged ->
            val screen = paged.openReviews(101)
            paged.waitFor("the first page") { screen.authors().size == 25 }
            // One scroll event carries the list from its top to its last row.
            screen.binding.rvReviewContent.scrollBy(0, 1_000_000)
            paged.waitFor("the second page") { screen.authors().size == 30 }
        }
    }

    /**
     * The tourists' photos row opens the review photo gallery with the photos that came with the hotel's reviews; Back
     * returns to the reviews, whose list (with its sort chip) the screen's new view gets again.
     */
    @Test
    fun touristPhotosOpenReviewGallery() {
        app.openReviews(102)
        app.waitFor("the tourists' photos row") { app.texts().contains("Все фото") }
        app.waitFor("the tour price") { app.texts().any { it.contains("₽ за 2 туриста") } }
        app.click("Все фото")
        val gallery = app.current<ReviewGalleryFragment>()
        app.waitFor("the review photo") { gallery.galleryAdapter.items.size == 1 }
        assertTrue(app.texts().contains("Фото туристов"))
        assertEquals(3, gallery.galleryAdapter.items[0].reviewId)
        // Back from the gallery returns to the reviews it was opened from.
        app.main.onBackPressedDispatcher.onBackPressed()
        val screen = app.current<ReviewsFragment>()
        app.idle()
        assertTrue(app.texts(screen.requireView()).contains("По дате поездки"))
    }

    /** A review's photo opens the picture viewer (again after it was closed); the author's name there opens the whole review in its sheet. */
    @Test
    fun reviewPhotoOpensReviewSheet() {
        val screen = app.openReviews(102)
        val list = screen.binding.rvReviewContent
        app.waitFor("the reviews") { screen.authors().contains("Сергей") }
        // The user scrolls down to Сергей's review and taps its photo.
        val row = (list.adapter as ReviewsAdapter).currentList
            .indexOfFirst { it is ReviewDataItem && it.reviewModel.author == "Сергей" }
        list.scrollToPosition(row)
        app.idle()
        val photo = app.waitFor("Сергей's photo") {
            list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<RecyclerView>(R.id.images)
                ?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0)?.findViewById<View>(R.id.image)
        }
        photo.performClick()
        app.idle()
        // A viewer that was closed opens again on the next tap.
        ShadowDialog.getLatestDialog().dismiss()
        photo.performClick()
        app.idle()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        app.clickIn(viewer.window!!.decorView, "Сергей")
        val sheet = app.waitForFragment<ReviewOverviewBottomDialog>(screen.parentFragmentManager, ReviewOverviewBottomDialog.TAG)
        app.waitFor("the review in the sheet") { app.dialogTexts().contains("Сергей") }
        assertTrue(app.dialogTexts().containsAll(listOf(
            "Средне: шумно по ночам, зато море рядом и трансфер без задержек.", "Отзыв")))
        assertTrue(sheet.isAdded)
    }

    /** The review form shows the server's field errors, then sends the review with the trip date and group picked. */
    @Test
    fun reviewFormSendsTheReviewAfterItsFieldErrors() {
        app.signIn()
        val (form, fields) = app.openForm(101)
        // The photo strip, once laid out, keeps its placeholder tiles instead of rebuilding them each frame.
        val tiles = fields.photosList.findViewById<ViewGroup>(R.id.photo_strip_container)!!
        val first = app.waitFor("the strip's tiles") { tiles.getChildAt(0) }
        app.idle()
        assertSame("a tile rebuilt after layout", first, tiles.getChildAt(0))
        fields.btnReviewAdd.performClick()
        app.waitFor("the field errors") { fields.dateInput.field?.error }
        assertEquals("Укажите дату поездки", fields.dateInput.field!!.error.toString())
        assertEquals("Укажите, с кем вы отдыхали", fields.touristInput.field!!.error.toString())

        app.pickDateAndGroup(form, fields, "Пара")
        assertEquals("Пара", fields.touristInput.text)

        fields.btnReviewAdd.performClick()
        val stored = app.storedReview("Игорь")
        assertEquals(101, stored["hotel_id"])
        assertEquals(2, stored["group_type_id"])
        app.waitFor("the form closed") { !form.isAdded }
    }

    /** The review button of an archived order opens the review form for the order's hotel. */
    @Test
    fun archivedOrderOpensTheReviewFormForItsHotel() {
        app.signIn()
        app.openOrders("Архив")
        app.click("Архив")
        app.waitFor("the archived order") { "Заказ № REQ-1001" in app.texts() }
        val order = synchronized(app.server.store) { app.server.store.orders.values.first { it.number == 1001 } }
        app.click("Оставить отзыв")
        val (form, fields) = app.reviewForm(app.main.supportFragmentManager)
        assertTrue(fields.subtitleTextView.text.startsWith(order.offer.hotel.name))
        app.pickDateAndGroup(form, fields, "Семья с детьми")
        fields.btnReviewAdd.performClick()
        assertEquals(order.offer.hotel.id, app.storedReview("Игорь")["hotel_id"])
    }

    /** The trip-date picker open when the screen is re-created (the device turned): the form is back, picker closed. */
    @Test
    fun tripDatePickerClosesOnRecreation() {
        app.signIn()
        val (_, fields) = app.openForm(101)
        fields.dateInput.performClick()
        app.waitForFragment<DateReviewDialog>(app.main.supportFragmentManager, "DateReviewDialog")
        app.controller.recreate()
        val form = app.waitForFragment<AddReviewBottomDialog>(app.main.supportFragmentManager, AddReviewBottomDialog.TAG)
        app.idle()
        assertTrue(form.dialog!!.isShowing)
        assertNull(app.main.supportFragmentManager.findFragmentByTag("DateReviewDialog"))
    }
}

/** With a SmartCaptcha key in the settings, the review goes only with the token of the stand's captcha page. */
@RunWith(RobolectricTestRunner::class)
class ReviewCaptchaJobTest {
    private val app = AppLaunch(serverData = TourServer.readData().replace("\"smart_captcha\":{\"key\":\"\"", "\"smart_captcha\":{\"key\":\"site-1\""))

    @After
    fun tearDown() = app.close()

    @Test
    fun captchaTokenLetsTheReviewThrough() {
        app.signIn()
        val (form, fields) = app.openForm(101)
        app.pickDateAndGroup(form, fields, "Друзья")
        fields.btnReviewAdd.performClick()
        val captcha = app.waitForFragment<SmartCaptchaDialog>(form.childFragmentManager, "SmartCaptchaDialog")
        val page = shadowOf(app.waitFor("the captcha page") { captcha.view?.findViewById<WebView>(R.id.webViewCaptcha) })
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/smartcaptcha?sitekey=site-1"))
        assertTrue(synchronized(app.server.store) { app.server.store.reviews.none { it["author_name"] == "Игорь" } })

        // The captcha page's script hands its token to the app.
        (page.getJavascriptInterface("NativeClient") as CaptchaJsBridge).onGetToken("captcha-token")
        assertEquals(3, app.storedReview("Игорь")["group_type_id"])
        app.waitFor("the form closed") { !form.isAdded }
    }
}
