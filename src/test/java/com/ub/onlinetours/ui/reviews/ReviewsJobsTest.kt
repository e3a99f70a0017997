package com.ub.onlinetours.ui.reviews

import android.net.Uri
import android.view.View
import app.reviews.adapter.ReviewDataItem
import app.reviews.adapter.ReviewsAdapter
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.databinding.DialogReviewAddBinding
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.TouristsReviewDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewGalleryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The hotel reviews' jobs (D9-D13) from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReviewsJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** Opens hotel [id]'s page through a hotel link, then its reviews through the page's reviews button. */
    private fun openReviews(id: Int): ReviewsFragment {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=$id") }
        val page = app.current<HotelOverviewFragment>()
        app.waitFor("the hotel's data") { page.model?.hotelId == id }
        page.requireView().findViewById<View>(R.id.btn_reviews)!!.performClick()
        app.idle()
        return app.current<ReviewsFragment>()
    }

    /** The review authors in the order of the screen's list. */
    private fun ReviewsFragment.authors() = (binding.rvReviewContent.adapter as ReviewsAdapter).currentList
        .filterIsInstance<ReviewDataItem>().map { it.reviewModel.author }

    /** D9: the reviews screen lists the hotel's reviews by trip date, newest first; a sort by rating reloads them. */
    @Test
    fun reviewsListIsPagedAndSorted() {
        val screen = openReviews(101)
        app.waitFor("the reviews") { screen.authors().size == 2 }
        assertEquals(listOf("Мария", "Алексей"), screen.authors())
        // The newest trip's review is on screen, with its text and rating.
        assertTrue(app.texts().containsAll(listOf("Мария", "5.0", "Прекрасный отдых с детьми: аниматоры, бассейн с горками, всё рядом.")))
        assertTrue(app.texts().contains("По дате поездки"))

        app.click("По дате поездки")
        app.click("Сначала отрицательные")
        app.click("Применить")
        app.waitFor("the list by rating, lowest first") { screen.authors() == listOf("Алексей", "Мария") }
        app.waitFor("the lowest-rated review on screen") { app.texts().contains("Алексей") }
        assertTrue(app.texts().contains("Сначала отрицательные"))
    }

    /** D11: the tourists' photos row opens the review photo gallery with the photos that came with the hotel's reviews. */
    @Test
    fun touristPhotosOpenReviewGallery() {
        openReviews(102)
        app.waitFor("the tourists' photos row") { app.texts().contains("Все фото") }
        app.click("Все фото")
        val gallery = app.current<ReviewGalleryFragment>()
        app.waitFor("the review photo") { gallery.galleryAdapter.items.size == 1 }
        assertTrue(app.texts().contains("Фото туристов"))
        assertEquals(3, gallery.galleryAdapter.items[0].reviewId)
    }

    /** D10: a review's photo opens the picture viewer; the author's name there opens the whole review in its sheet. */
    @Test
    fun reviewPhotoOpensReviewSheet() {
        val screen = openReviews(102)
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
        val viewer = ShadowDialog.getLatestDialog()
        app.clickIn(viewer.window!!.decorView, "Сергей")
        val sheet = app.waitFor("the review sheet") {
            screen.parentFragmentManager.findFragmentByTag(ReviewOverviewBottomDialog.TAG) as? ReviewOverviewBottomDialog
        }
        app.waitFor("the review in the sheet") { app.dialogTexts().contains("Сергей") }
        assertTrue(app.dialogTexts().containsAll(listOf(
            "Средне: шумно по ночам, зато море рядом и трансфер без задержек.", "Отзыв")))
        assertTrue(sheet.isAdded)
    }

    /** Signs in the data file's first user before the launch. */
    private fun signIn() {
        val store = app.server.store
        val session = synchronized(store) { store.signIn(store.findUser("+79990000001")!!) }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String).commit()
    }

    /** Opens the review form from hotel [id]'s reviews screen. */
    private fun openForm(id: Int): Pair<AddReviewBottomDialog, DialogReviewAddBinding> {
        val screen = openReviews(id)
        screen.binding.ratingHeader.addReviewButton.performClick()
        app.idle()
        val form = app.waitFor("the review form") {
            (screen.parentFragmentManager.findFragmentByTag(AddReviewBottomDialog.TAG) as? AddReviewBottomDialog)?.takeIf { it.view != null }
        }
        val fields = DialogReviewAddBinding.bind(form.requireView())
        fields.nameTitleInput.input!!.setText("Игорь")
        fields.reviewText.input!!.setText("Тихий отель, чистое море и вкусные завтраки.")
        return form to fields
    }

    /** D12: the review form shows the server's field errors, then sends the review with the trip date and group picked. */
    @Test
    fun reviewFormSendsTheReviewAfterItsFieldErrors() {
        signIn()
        val (form, fields) = openForm(101)
        fields.btnReviewAdd.performClick()
        app.waitFor("the field errors") { fields.dateInput.field?.error }
        assertEquals("Укажите дату поездки", fields.dateInput.field!!.error.toString())
        assertEquals("Укажите, с кем вы отдыхали", fields.touristInput.field!!.error.toString())

        // The trip date: the picker opens on this month.
        fields.dateInput.performClick()
        app.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.done_button)!!.performClick()
        app.idle()
        // Who the trip was with: the server's group types.
        fields.touristInput.performClick()
        val groups = app.waitFor("the group types") {
            (form.parentFragmentManager.findFragmentByTag("TouristReviewDialog") as? TouristsReviewDialog)?.dialog?.window?.decorView
        }
        app.waitFor("the groups listed") { app.texts(groups).contains("Пара") }
        app.clickIn(groups, "Пара")
        groups.findViewById<View>(R.id.done_button)!!.performClick()
        app.idle()
        assertEquals("Пара", fields.touristInput.text)

        fields.btnReviewAdd.performClick()
        val stored = app.waitFor("the review on the server") {
            synchronized(app.server.store) { app.server.store.reviews.lastOrNull { it["author_name"] == "Игорь" } }
        }
        assertEquals(101, stored["hotel_id"])
        assertEquals(2, stored["group_type_id"])
        app.waitFor("the form closed") { !form.isAdded }
    }
}
