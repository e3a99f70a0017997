/*
 * Loads banners on the IO dispatcher, serializes the list to JSON with the presenter's Moshi,
 * stores it in preferences, then passes the same list to the view.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.squareup.moshi.Types
import com.ub.onlinetours.ui.main.tours.models.BannerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.main.viewcommands.MainView

class SaveBannersCoroutine(private val presenter: TourDataPresenter) {
    suspend operator fun invoke() {
        // withContext suspends until the load finishes, so the later steps run on the caller's
        // dispatcher with the complete list.
        val bannerList =
            withContext(Dispatchers.IO) {
                LoadBannersCoroutine(presenter)()
            }

        // Parameterized List<BannerData> type for the JSON adapter
        val type = Types.newParameterizedType(List::class.java, BannerData::class.java)
        val data = presenter.getMoshi().adapter<List<BannerData>>(type).toJson(bannerList)

        // apply() writes asynchronously, so the view update below does not wait for the disk
        // write.
        presenter.getPreferenceService().getPreferences()
            .edit()
            .putString("PREF_MAIN_SCREEN_BANNERS", data)
            .apply()
        (presenter.viewState as MainView).onUploadBanners(bannerList)
    }
}
