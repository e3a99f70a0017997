/*
 * Builds the app component against a local TourServer and drives two presenters through
 * hand-written views that record their callbacks in the shared calls list. setUp gives the app's
 * Local stage the server's port through a system property and a stored stage preference, then
 * builds AppComponent, so both have to be in place before the component exists. Each test signs in
 * over raw HTTP when it needs a session, takes a presenter from a provider, attaches a view and
 * starts the work. It then polls with waitFor, which also drains the main looper, until the
 * expected entry shows up. The assertions read both the recorded calls and the server's review
 * store.
 */
package com.ub.onlinetours.ui.reviews

import android.net.Uri
import android.os.Looper
import app.di.PresentersModule
import app.di.component.AppComponent
import app.mvp.commands3.CalreRioView
import app.mvp.commands3.ReviewFormView
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.reviews.dialogs.DateReviewModel
import com.ub.onlinetours.ui.reviews.models.AddReviewModel
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter
import com.ub.onlinetours.ui.reviews.presenters.ReviewOverviewPresenter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reviews.PhotoItem
import reviews.ReviewGalleryItem2
import server.TourServer
import stage.AppStage

/**
 * The review presenters as the app graph builds them, against the REST server stand-in: the review form uploads
 * its photos and sends the review (field errors, the captcha first when the settings ask for one), and the review
 * sheet loads a review it was not handed.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPresentersTest {
    private lateinit var server: TourServer
    private lateinit var prefs: PreferenceService
    /**
     * An ordered log of view callbacks: waitFor conditions read it, and it is printed in the
     * timeout message.
     */
    private val calls = mutableListOf<String>()
    // Moxy holds its views weakly: the test keeps its own.
    private val form = Form()
    /**
     * Held here for the same reason as form.
     */
    private val sheet = Sheet()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and the real one is read back from server.url.
        server = TourServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        // Keeps the text after the last colon and trims slashes, so a URL ending in ":5123/" gives
        // "5123".
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        prefs = PreferenceService(context)
        // commit() writes at once, so the stage is stored before the component is built below.
        prefs.preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // Replaces the global component, so the graph in each test is wired to that test's server.
        AppComponentRegistry.appComponent = AppComponent(context)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps a later test from picking up this server's port.
        System.clearProperty(AppStage.LOCAL_PORT_PROPERTY)
    }

    /**
     * Polls for up to 20 s. Each round sleeps 20 ms so background threads can progress, then runs
     * main-looper tasks due within the next 500 ms, so posted view callbacks get delivered. On
     * timeout, check throws with the calls log in its message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: $calls" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * Signs in without going through the app: an OTP request, a confirm with the issued code, then
     * the token stored under PREF_TOKEN. The ts and signature query values are fixed.
     */
    private fun signIn(phone: String) {
        val http = OkHttpClient()
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url("${server.url}api/mobile/$path?ts=1&signature=s").post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        post("v3/auth/otp", """{"otp_type":"phone","phone":"$phone"}""")
        val session = post("v3/auth/otp/confirm", """{"otp_type":"phone","phone":"$phone","otp_code":"${server.issuedCode(phone)}"}""")
        // Takes authentication_token out of the JSON text with a regex; the !! fails the test if
        // the field is missing.
        val token = Regex("\"authentication_token\"\\s*:\\s*\"([^\"]+)\"").find(session)!!.groupValues[1]
        prefs.preferences.edit().putString("PREF_TOKEN", token).commit()
    }

    private fun picture(): Uri {
        // deleteOnExit removes the temp file when the JVM exits.
        val file = File.createTempFile("review", ".png").apply { deleteOnExit() }
        // An 8x8 black RGB PNG is a small, valid image for the upload.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Sets the name, text, group 2, visit date and three ratings. The text is a parameter so a
     * test can first send one that is too short.
     */
    private fun fillForm(presenter: AddReviewPresenter, text: String) {
        presenter.setName("Ольга")
        presenter.setText(text)
        presenter.setTourist(2, "Пара")
        // The server later stores this date as "2024-06-01".
        presenter.setDate(DateReviewModel(5, 1, "06", "Июнь", "2024"))
        presenter.setServiceRating(4)
        presenter.setFoodRating(5)
        presenter.setLocationRating(3)
    }

    @Test
    fun theFormUploadsItsPhotoAndSendsTheReviewAfterTheFieldErrors() {
        signIn("+79990000011")
        val presenter = AppComponentRegistry.appComponent.addReviewPresenterProvider.get()
        presenter.attachView(form)
        // The count before sending, so the rejected send can be shown to add nothing.
        val before = server.store.reviews.size

        presenter.loadPhotos(RuntimeEnvironment.getApplication(), listOf(picture()))
        // Form.update logs "uploaded" only when every item is a PhotoItem, so this waits past the
        // loading tiles.
        waitFor("the uploaded photo") { calls.lastOrNull() == "photos 1 uploaded" }

        fillForm(presenter, "Коротко")
        presenter.sendReview(101)
        waitFor("the field error") { calls.any { it.startsWith("failure") } }
        // Only the text error is expected; name prints as null because a name was set.
        assertEquals("failure text=[Отзыв должен быть не короче 10 символов] name=null", calls.first { it.startsWith("failure") })
        // A send rejected on its fields stores nothing.
        assertEquals(before, server.store.reviews.size)

        presenter.setText("Чистый пляж, вкусные завтраки и приветливый персонал.")
        presenter.sendReview(101)
        waitFor("the success") { "success" in calls }
        val review = server.store.reviews.last()
        assertEquals("Ольга", review["author_name"])
        assertEquals("2024-06-01", review["visit_date"])
        // The photo uploaded at the start goes with the review.
        assertEquals(1, (review["photos"] as List<*>).size)
    }

    /** The form's ratings are on the app's ten-point scale: an untouched draft sends 10 for each, and it is stored. */
    @Test
    fun theDraftsDefaultRatingsOfTenAreAccepted() {
        signIn("+79990000013")
        val presenter = AppComponentRegistry.appComponent.addReviewPresenterProvider.get()
        presenter.attachView(form)
        presenter.setName("Ольга")
        presenter.setText("Чистый пляж, вкусные завтраки и приветливый персонал.")
        presenter.setTourist(2, "Пара")
        presenter.setDate(DateReviewModel(5, 1, "06", "Июнь", "2024"))
        presenter.sendReview(101)
        waitFor("the success") { "success" in calls }
        // JSON numbers can come back as Int, Long or Double, so each is turned into an Int before
        // the compare.
        assertEquals(mapOf("service" to 10, "food" to 10, "location" to 10),
            (server.store.reviews.last()["ratings"] as Map<*, *>).mapValues { (it.value as Number).toInt() })
    }

    @Test
    fun aCaptchaKeyInTheSettingsShowsTheCaptchaBeforeTheReviewGoesWithItsToken() {
        signIn("+79990000012")
        // With a captcha key stored, sendReview calls onShowCaptcha and sends nothing yet, as the
        // unchanged count below shows.
        prefs.preferences.edit().putString("PREF_SMART_CAPTCHA_KEY", "site-key").commit()
        val presenter = AppComponentRegistry.appComponent.addReviewPresenterProvider.get()
        presenter.attachView(form)
        val before = server.store.reviews.size
        fillForm(presenter, "Хороший отель, буду рекомендовать друзьям.")

        presenter.sendReview(101)
        waitFor("the captcha") { "captcha" in calls }
        assertEquals(before, server.store.reviews.size)

        // The token callback sends the review, so the count rises by one.
        presenter.onCaptchaTokenReceived("token-1", 101)
        waitFor("the success") { "success" in calls }
        assertEquals(before + 1, server.store.reviews.size)
    }

    @Test
    fun theReviewSheetLoadsAReviewByIdWhenTheListHandedItNone() {
        // The overview presenter comes from a screen-level component built from the app component.
        val screen = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        val presenter = screen.reviewOverviewPresenterProvider.get() as ReviewOverviewPresenter
        presenter.attachView(sheet)
        // init gets only the id 3, so the review has to come from the server, and the sheet logs
        // its author.
        presenter.init(3, "flow-1")
        waitFor("the review") { calls.any { it.startsWith("review") } }
        assertEquals("review Сергей", calls.first { it.startsWith("review") })
        // The shimmer was hidden once the review arrived.
        assertTrue("shimmer false" in calls)
    }

    /**
     * Records only the callbacks the tests check; the others do nothing.
     */
    private inner class Form : ReviewFormView {
        override fun setLoader(show: Boolean) = Unit
        override fun onSuccessState() { calls += "success" }
        override fun onFailureState(failureModel: AddReviewResponse.AddReviewResponseFailureModel) {
            val review = failureModel.payload?.review
            // Logs the text and name errors as their toString, so a list with one message prints
            // as "[message]".
            calls += "failure text=${review?.text} name=${review?.name}"
        }
        override fun openGroupTypes(groupTypes: MutableList<GroupTypesResponse.GroupTypesPayload.GroupTypes>) = Unit
        override fun updateAddReviewForm(model: AddReviewModel) = Unit
        override fun update(items: MutableList<out ReviewGalleryItem2>) {
            // An empty list also logs "uploaded", since all() is true when there are no items.
            calls += "photos ${items.size} " + if (items.all { it is PhotoItem }) "uploaded" else "loading"
        }
        override fun onShowCaptcha() { calls += "captcha" }
        override fun onShowProgressDialog() = Unit
        override fun onHideProgressDialog() = Unit
        override fun updateFavoritesCounter(count: Int) = Unit
    }

    /**
     * Logs shimmer changes and the author of any review it is given.
     */
    private inner class Sheet : CalreRioView {
        override fun setShimmer(show: Boolean) { calls += "shimmer $show" }
        override fun onShowBottomPanelProgress() = Unit
        override fun onCalreRioLoaded(calreRio: CalreRio?) = Unit
        override fun updateReview(review: ReviewModel) { calls += "review ${review.author}" }
        override fun updateFavoritesCounter(count: Int) = Unit
        override fun onHideProgressDialog() = Unit
        override fun onShowProgressDialog() = Unit
    }
}
