/*
 * Runs the app's dependency graph against a local TourServer and checks the hotel page data that
 * comes back. The init block points the LOCAL stage at the server's port, through a system
 * property and the stored stage name, and activates YandexMetrica before it builds AppComponent,
 * so the clients the graph makes reach this server. stop() shuts the server and clears the
 * property after each test. One test parses the hotel info content into typed items; the other
 * drives ReviewsRepository through paging, sort order, single reviews and tourists' photos.
 */
package app.account.sync

import app.content.parseHotelContent
import app.di.component.AppComponent
import app.prefs.PreferenceService
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TourServer
import stage.AppStage

/**
 * The hotel page's data as the app's graph fetches it from the server stand-in: the content items
 * its parser makes of the page, and the reviews repository (list pages, preview, tourists' photos,
 * one review).
 */
@RunWith(RobolectricTestRunner::class)
class HotelPageDataTest {
    /**
     * Port 0 asks for a free port; the port actually taken is read back from server.url below.
     */
    private val server = TourServer(0).start()
    private val component: AppComponent
    private val reviews: ReviewsRepository

    init {
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trimEnd('/'))
        val context = RuntimeEnvironment.getApplication()
        // commit() writes at once, so the LOCAL stage is stored before the graph is built.
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        component = AppComponent(context)
        // JUnit 4 makes a new instance for each test, so each test gets its own server, graph and
        // repository.
        reviews = component.reviewsRepositoryImplFactory.get()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(AppStage.LOCAL_PORT_PROPERTY)
    }

    @Test
    fun hotelPageContentParsesIntoTheOverviewItems() {
        val api = (component.apiServiceProvider.get() as ApiServiceProvider).tourApi
        val info = runBlocking { api.getHotelInfoById(101, "1", "s", 600, 600) }
        @Suppress("UNCHECKED_CAST")
        val content = parseHotelContent(info.content as List<Map<String, Any>>)
        val description = content[0] as CommonContentItem
        assertEquals("Об отеле", description.title)
        assertTrue(description.preview[0].text!!.startsWith("Lara Sun Resort"))
        val amenities = content[1] as PrimaryFeatureContentItem
        assertEquals(listOf("Свой пляж", "Для семей", "Аквапарк"), amenities.features!!.map { it.feature.name })
        // The latitude of the map's first point is compared within 0.001.
        assertEquals(36.86, (content[2] as MapContentItem).points!![0].lat!!, 0.001)
    }

    @Test
    fun reviewsComePagedSortedAndOneByOne() = runBlocking {
        // Hotel 101 has two reviews: Алексей (3, 4, 4) and Мария (5, 5, 5).
        val byRating = reviews.getReviews(101, "rating", "asc", 1, 25).getOrThrow()
        // Sorted by rating ascending, Алексей (3, 4, 4) comes before Мария (5, 5, 5).
        assertEquals(listOf("Алексей", "Мария"), byRating.data.map { it.author })
        assertEquals(2, byRating.meta.count)
        // Both reviews fit on page 1 at 25 per page, so page 2 is an empty list rather than a
        // failure.
        assertEquals(emptyList<Any>(), reviews.getReviews(101, "rating", "asc", 2, 25).getOrThrow().data)
        assertEquals("Мария", reviews.getReviewList(101).getOrThrow().first().author)
        assertEquals("Сергей", reviews.getReview(3).getOrThrow().author)
        // An unknown id comes back as a failed Result, not as a thrown exception.
        assertTrue(reviews.getReview(999).isFailure)
        // Only photos that came with a review are the tourists' photos.
        val photos = reviews.getTourList(102).getOrThrow()
        assertEquals(listOf(3), photos.map { it.reviewId })
    }
}
