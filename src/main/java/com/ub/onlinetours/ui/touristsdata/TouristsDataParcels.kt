/*
 * Typed Bundle readers for parcelables, one extension per key. Each uses the getParcelable(key,
 * Class) overload, which exists only from API 33, so callers use them behind an SDK check.
 */
package com.ub.onlinetours.ui.touristsdata

import android.os.Bundle
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.touristsdata.model.ServicesExcludeDialogModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel

internal object TouristsDataParcels {

    /**
     * "TypeSearch" here and "typeSearch" in getTypeSearchLowerParcel are separate keys, because
     * Bundle keys are case-sensitive.
     */
    fun Bundle.getTypeSearchParcel(): TypeSearch? {
        return getParcelable("TypeSearch", TypeSearch::class.java)
    }

    fun Bundle.getSearchDialogTypeParcel(): SearchDialogType? {
        return getParcelable("SearchDialogType", SearchDialogType::class.java)
    }

    fun Bundle.getTypeSearchLowerParcel(): TypeSearch? {
        return getParcelable("typeSearch", TypeSearch::class.java)
    }

    fun Bundle.getRoomDetailsParcel(): RoomDetails? {
        return getParcelable("arg_room_details", RoomDetails::class.java)
    }

    fun Bundle.getTouristTemplateParcel(): OrderDetailTouristResponseModel? {
        return getParcelable(
            "KEY_TOURIST_TEMPLATE_DATA",
            OrderDetailTouristResponseModel::class.java
        )
    }

    fun Bundle.getTouristItemParcel(): TouristsDataViewModel.TouristData? {
        return getParcelable(
            "KEY_TOURIST_ITEM",
            TouristsDataViewModel.TouristData::class.java
        )
    }

    /**
     * Reads the same key as getTouristTemplateParcel but asks for PassengerViewModel; which reader
     * fits depends on what the sender stored.
     */
    fun Bundle.getPassengerTemplateParcel(): PassengerViewModel? {
        return getParcelable(
            "KEY_TOURIST_TEMPLATE_DATA",
            PassengerViewModel::class.java
        )
    }

    fun Bundle.getServicesExcludeDialogParcel(): ServicesExcludeDialogModel? {
        return getParcelable("ServicesExcludeDialogModel", ServicesExcludeDialogModel::class.java)
    }

    /**
     * This key is read by the fragment's ACTION_APPLY and ACTION_REMOVE listeners.
     */
    fun Bundle.getServiceExcludeParcel(): ServicesExcludeDialogModel? {
        return getParcelable("BUNDLE_KEY_SERVICE", ServicesExcludeDialogModel::class.java)
    }
}
