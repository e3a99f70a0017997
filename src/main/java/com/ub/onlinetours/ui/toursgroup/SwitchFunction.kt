/*
 * Packs thirteen one-argument behaviours into a single Function1 object. The constructor fixes an
 * integer selector, and each invoke call casts its argument to the type that selector expects. It
 * then forwards the argument to a static helper, changes it in place, or just logs.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.serialization.json.JsonBuilder
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.ErrorDetail
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsDetailsModel
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.utils.LogUtils

// Several single-argument callbacks, chosen by the selector.
class SwitchFunction(private val selector: Int) : Function1<Any?, Any> {
    /**
     * The result is never null: branches that only act on their argument return Unit. An argument
     * of the wrong type makes the cast throw instead of returning.
     */
    override fun invoke(p1: Any?): Any {
        // Any selector above 11 or below 0 reaches the else branch and needs a TalnoTroModel.
        when(selector) {
            0 -> return ToursGroupPresenter.airlineNameSequenceOfDetails(p1 as FlightsDetailsModel)
            1 -> return ToursListPresenter.errorMessage(p1 as ErrorDetail)
            2 -> {
                // The cast only checks the type and the value is dropped, so a null argument
                // throws.
                p1 as Boolean
                return Unit
            }
            3 -> {
                // Void has no instances, so only a null argument passes this cast.
                p1 as Void?
                LogUtils.logDebug("SMS_AUTH", "SmsUserConsent started")
                return Unit
            }
            4 -> {
                // Branches 4 to 8 all do the same thing: they set ignoreUnknownKeys on the Json builder.
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            5 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            6 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            7 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            8 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                return Unit
            }
            // A null argument yields the string "null", because toString is called on Any?.
            9 -> return p1.toString()
            10 -> return BasePresenter.ignoreProfile(p1 as ProfileInfoViewModel)
            11 -> return BasePresenter.ignoreRemovedProfile(p1 as String)
            else -> return BasePresenter.ignoreTalnoTro(p1 as TalnoTroModel)
        }
    }
}
