/*
 * A Dagger Factory whose get() builds a new object chosen by the integer id fixed at construction.
 * The companion object also holds a mutable singleton slot and a lookup from a string id to
 * UserContactStatus.
 */
package com.ub.onlinetours.di.modules

import com.ub.onlinetours.di.manager.appmetrica.AppMetricaManagerImpl
import com.ub.onlinetours.ui.main.help.services.FaqsServices
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import com.ub.onlinetours.views.cancellation.service.CancellationService
import dagger.internal.Factory
import okhttp3.logging.HttpLoggingInterceptor

public class AppModuleFactory: Factory<Any?> {
    // Selects which dependency get() provides.
    val classId:Int
    constructor(id:Int) {
        classId=id
    }

    companion object {
        @JvmStatic
        fun from(id: String?): UserContactStatus = UserContactStatus.entries.firstOrNull { it.id == id } ?: UserContactStatus.CONFIRMED

        @JvmField
        public var singleton: AppModuleFactory? = null
    }

    override public fun get(): Any? {
        // Ids 4, 5, 6 and 7 each select a specific type, and any other id, such as 0, yields
        // FaqsServices. Every call creates a new instance.
        when (classId){
            4->return AppMetricaManagerImpl()
            7->{
                val interceptor = HttpLoggingInterceptor()
                // At level NONE, this interceptor logs nothing.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                return interceptor
            }
            5->{
                val cancellationService = CancellationService()
                // The service starts with an empty conditions list rather than null.
                cancellationService.cancellationConditionsItem = emptyList<Any?>()
                return cancellationService  as Any
            }
            6->return TourDataService() as Any

        }
        return FaqsServices()
    }
}
