package com.ralvovio.plugins.network

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import com.squareup.moshi.`MapJsonAdapter$1`
import com.squareup.moshi.Moshi
import com.ub.onlinetours.di.manager.appmetrica.AppMetricaManagerImpl
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.help.services.FaqsServices
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import com.ub.onlinetours.views.cancellation.service.CancellationService
import dagger.internal.Factory
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each id gets one fixed dependency from get(); any id not listed there yields FaqsServices.
 */
public class PlutoNetworkPlugin: ComponentFactory<Any?>, Factory<Any?> {
    // Selects which dependency get() provides.
    val classId:Int
    /**
     * The id is fixed at construction, so one instance always provides the same kind of object.
     */
    constructor(id:Int) {
        classId=id
    }

    /**
     * Hotel name and collection ids default to "" but an explicit null is stored as a null string.
     */
    fun newInstanceByHotelId(
        hotelId: Int,
        hotelEntryPointType: String,
        hotelName: String? = "",
        collectionIds: String? = "",
        countryId: Int? = null,
        regionId: Int? = null,
        departureId: Int? = null,
    ): HotelOverviewFragment {
        val fragment = HotelOverviewFragment()
        val bundle = Bundle()
        bundle.putInt("EXTRA_HOTEL_ID", hotelId)
        bundle.putString("EXTRA_HOTEL_NAME", hotelName)
        bundle.putString("COLLECTION_IDS", collectionIds)
        bundle.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
        // Null ids are left out of the bundle rather than stored, so the reader sees the key as
        // absent.
        countryId?.let { bundle.putInt("COUNTRY_ID", it) }
        regionId?.let { bundle.putInt("REGION_ID", it) }
        departureId?.let { bundle.putInt("DEPARTURE_ID", it) }
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        /**
         * A null or unrecognised id falls back to CONFIRMED instead of failing.
         */
        @JvmStatic
        fun from(id: String?): UserContactStatus = UserContactStatus.entries.firstOrNull { it.id == id } ?: UserContactStatus.CONFIRMED

        @JvmStatic
        fun newInstanceWithCalreRio(calreRio: CalreRio?, hotelId: Int, hotelName: String, hotelEntryPointType: String): HotelOverviewFragment {
            // A new Moshi instance is built on every call, so nothing is shared between calls.
            val moshi = Moshi.Builder()
                .add(`MapJsonAdapter$1`(6))
                .build()
            val calreRioAdapter = moshi.adapter(CalreRio::class.java)
            val calreRioJson = calreRioAdapter.toJson(calreRio)
            val hotelDetailsFragment = HotelOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_HOTEL_ID", hotelId)
            bundle.putString("EXTRA_HOTEL_NAME", hotelName)
            // The offer travels as a JSON string, not a parcelable.
            bundle.putString("EXTRA_TICKET_OFFER", calreRioJson)
            bundle.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            hotelDetailsFragment.arguments = bundle
            return hotelDetailsFragment
        }

        @JvmField
        public var singleton: PlutoNetworkPlugin? = null

        @JvmStatic
        fun newInstance(flightDetailsDialogModel: FlightDetailsDialogModel) =
            FlightDetailsBottomSheet().apply {
                arguments = bundleOf("FLIGHT_MODEL" to flightDetailsDialogModel)
            }

        @JvmStatic
        fun newInstance(talnoTroData: TalnoTroModel): TalnoTroFragment {
            val fragment = TalnoTroFragment()
            fragment.arguments = bundleOf("KEY_BONUS_MILES_DATA" to talnoTroData)
            return fragment
        }
    }
    override public fun create(lazy: ViewModelLazy): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(lazy)
    }

    override public fun get(): Any? {
        // 4, 5, 6 and 7 are the only ids with their own branch.
        when (classId){
            4->return AppMetricaManagerImpl()
            7->{
                val interceptor = HttpLoggingInterceptor()
                // Level NONE makes the interceptor log nothing.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                return interceptor
            }
            5->{
                val cancellationService = CancellationService()
                // The service starts with an empty conditions list rather than an unset one.
                cancellationService.cancellationConditionsItem = emptyList()
                return cancellationService  as Any
            }
            6->return TourDataService() as Any

        }
        return FaqsServices()
    }
}
