/*
 * Turns a click callback that receives one untyped argument into a call on a screen or presenter,
 * chosen by an integer type fixed at construction. Each instance holds one target and one type.
 * invoke casts the target and the argument to the classes that type expects, then calls the
 * matching handler, so a type paired with the wrong target or argument fails with a cast exception
 * at click time rather than at construction. The two extra constructors preset the type for a
 * HotelOverviewPresenter or take it alongside a TourDataPresenter.
 */
package app.ui.banner

import com.ub.onlinetours.ui.toursgroup.dialogs.showHotelOverviewBottomSheet
import app.alerts2.OfferLink
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.c_2
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.booking.TouristsDetailsFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.tours.models.ButtonBanner
import com.ub.onlinetours.ui.main.tours.models.SearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.orderdetail.dialogs.a_2
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import downloader.FileDownloaderManager
import app.feed.GroupItem
import app.dialogs.FlightDetailsBottomSheet
import infodialog.InfoDialog
import navigation.RichContentNavigator
import orders.adapter.OrdersItem
import app.mvp.commands2.TravellerItem

class ClickHandlerAdapter : (Any?) -> Unit {
    /**
     * Receiver of every dispatched call; its class must match whatever the branch for mType casts
     * it to.
     */
    private val mTarget: Any?
    private val mType: Int

    constructor(type: Int, target: Any?) {
        this.mType = type
        this.mTarget = target
    }

    /**
     * Always uses type 6, whose branch calls openReviews on this presenter.
     */
    constructor(hotelOverviewPresenter: HotelOverviewPresenter) {
        this.mType = 6
        this.mTarget = hotelOverviewPresenter
    }

    /**
     * The caller picks the type, but only 11, 12 and 13 cast the target to TourDataPresenter; any
     * other value casts it to a different class.
     */
    constructor(tourDataPresenter: TourDataPresenter, i: Int) {
        this.mType = i
        this.mTarget = tourDataPresenter
    }

    override fun invoke(obj: Any?) {
        when (this.mType) {
            0 -> {
                val bottomSheet = this.mTarget as BannerBottomSheet
                // A banner without a link does nothing; otherwise the link is parsed into a view
                // intent and started from the sheet.
                val link = (obj as ButtonBanner).link
                if (link != null) {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                    intent.setFlags(536870912)
                    bottomSheet.startActivity(intent)
                }
            }
            1 -> {
                // A null view model still makes the call, passing a null hotel id.
                val hotelOverviewViewModel = obj as HotelOverviewViewModel?
                val flightDetailsBottomSheet = this.mTarget as FlightDetailsBottomSheet
                flightDetailsBottomSheet.showHotelOverviewBottomSheet(hotelOverviewViewModel?.hotelId, "from_search")
            }
            2 -> {
                val details = obj as RoomDetails?
                val flightDetailsBottomSheet = this.mTarget as FlightDetailsBottomSheet
                // Null room details are ignored, so nothing is shown.
                if (details != null) {
                    c_2.f0(flightDetailsBottomSheet, details)
                }
            }
            3 -> (this.mTarget as TouristsDetailsFragment).onClickAlertButton(obj as OfferLink)
            4 -> (this.mTarget as TouristsDetailsFragment).onClickAlertText(obj as ReplacementsModel)
            5 -> (this.mTarget as FavoritesGroupFragment).openFavoriteDetails(obj as GroupItem)
            6 -> (this.mTarget as HotelOverviewPresenter).openReviews(obj as Int?)
            // Going through Number accepts any boxed numeric argument: a Long 3 and an Int 3 both
            // pass position 3.
            7 -> (this.mTarget as HotelSearchFragment).onItemClick((obj as Number).toInt())
            8 -> (this.mTarget as HotelSearchFragment).filterRemoved(obj as String)
            9 -> (this.mTarget as HelpFragment).onItemClickQuestions(obj as HelpItem.Faqs.FaqsModel)
            10 -> (this.mTarget as ProfileHolderFragment).onActionInfo(obj as ProfileTypeInfo)
            11 -> (this.mTarget as TourDataPresenter).onMainSearchHistoryClick(obj as SearchHistoryModel)
            12 -> (this.mTarget as TourDataPresenter).onViewedHotelClick(obj as ViewedHotelHistoryModel)
            13 -> (this.mTarget as TourDataPresenter).removeMainSearchHistory(obj as SearchHistoryModel)
            14 -> (this.mTarget as OrderDetailsFragment).onClickDeletePromoCode(obj as String)
            15 -> (this.mTarget as OrderDetailsFragment).onItemTravellerClickListener(obj as TravellerItem)
            16 -> (this.mTarget as OrderDetailsFragment).onItemDocumentClickListener(obj as OrderDetailsDocumentsModel)
            17 -> (this.mTarget as OrderDetailsFragment).openFlightDialog(obj as FlightModel?)
            18 -> (this.mTarget as OrderDetailsFragment).onClickAlertButton(obj as OfferLink)
            19 -> (this.mTarget as OrderDetailsFragment).onClickAlertText(obj as ReplacementsModel)
            20 -> (this.mTarget as OrderDetailsFragment).onSwitchMilesChecked((obj as Number).toInt())
            21 -> {
                val model = obj as OrderDetailsDocumentsModel
                val documentsBottomSheet = this.mTarget as DocumentsBottomSheet
                // Dispatches on the document's type string; any other value, null included, does
                // nothing.
                when (model.type) {
                    "document_stub" -> {
                        // Only stubs keyed visa_documents that carry an info modal open a dialog;
                        // every other stub is ignored.
                        if (model.key == "visa_documents" && model.infoModal != null) {
                            val title = model.infoModal.title
                            val text = model.infoModal.text
                            val stateKey = model.stateKey
                            // Position of the visa state in the generated when-mapping table, -1 without a state
                            val stateIndex = if (stateKey == null) -1 else a_2.`$EnumSwitchMapping$0`[stateKey.ordinal]
                            // Table values 1, 2 and 3 set the dialog flag to true; -1 or any other
                            // value sets it to false, so a stub without a state always gets false.
                            val isMappedState = stateIndex == 1 || stateIndex == 2 || stateIndex == 3
                            InfoDialog.newInstance(title, text, isMappedState)
                                .show(documentsBottomSheet.parentFragmentManager, "InfoDialog")
                        }
                    }
                    "download_link" -> {
                        val downloaderManager = documentsBottomSheet.downloaderManager
                        val url = model.url
                        val title = model.title
                        val updatedAt = model.updatedAt
                        (downloaderManager as FileDownloaderManager).download(updatedAt, url, title)
                    }
                    "redirect_link" -> RichContentNavigator.openUrl(documentsBottomSheet, model.url)
                }
            }
            22 -> (this.mTarget as OrdersFragment).itemClickListener(obj as OrdersItem)
            23 -> (this.mTarget as OrdersFragment).itemAlertClickListener(obj as OrdersAlertsModel)
            24 -> (this.mTarget as OrdersFragment).onPhotoClickListener(obj as OrdersHotelPhotoModel)
            25 -> (this.mTarget as OrdersFragment).itemStatusClickListener(obj as OrdersStatusesModel)
            // Types 26 to 28 and every unlisted value, negatives included, reach the same four
            // OrdersFragment handlers as 22 to 25, so any unknown type expects an OrdersFragment
            // target.
            26 -> (this.mTarget as OrdersFragment).itemClickListener(obj as OrdersItem)
            27 -> (this.mTarget as OrdersFragment).itemAlertClickListener(obj as OrdersAlertsModel)
            28 -> (this.mTarget as OrdersFragment).onPhotoClickListener(obj as OrdersHotelPhotoModel)
            else -> (this.mTarget as OrdersFragment).itemStatusClickListener(obj as OrdersStatusesModel)
        }
    }
}
