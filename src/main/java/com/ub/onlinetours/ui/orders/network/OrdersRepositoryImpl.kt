package com.ub.onlinetours.ui.orders.network

import android.content.Context
import coil.util._Bitmaps
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.ui.orders.model.OrdersModel
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class OrdersRepositoryImpl(
    val apiService: ApiService,
    val context: Context
) {
    suspend fun getOrders(): OrdersModel {
        // The signature is computed from this exact timestamp, so both must go in one request.
        val timeStamp = getTimeStamp()
        val sig = getMD5Signature(timeStamp)
        return apiService.v1Api.getOrders(timeStamp, sig, 600, 600).run {
            // Null sections become empty lists, never null.
            OrdersModel(
                notArchive = notArchive?.let { _Bitmaps.toMapListOrderModel(it) } ?: listOf(),
                archive = archive?.let { _Bitmaps.toMapListOrderModel(it) } ?: listOf(),
            )
        }
    }
}
