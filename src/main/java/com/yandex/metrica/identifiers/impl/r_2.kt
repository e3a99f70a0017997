/*
 * Looks up the Huawei advertising id by casting the object returned by connectionController.a to
 * HuaweiIdentifierServiceProxy. Its id and limited flag become an OK AdsIdResult. Any failure
 * turns into an IDENTIFIER_PROVIDER_UNAVAILABLE result carrying an explanation, and
 * connectionController.b always runs last.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context

import deviceids.HuaweiIdentifierServiceProxy
import app.ids.OpenDeviceIdMapper

class r_2 : i {

    private val connectionController = e_2(
        s_2.a,
        OpenDeviceIdMapper,
        "huawei"
    )

    override fun a(context: Context): AdsIdResult {
        val errorStatus = l_2.IDENTIFIER_PROVIDER_UNAVAILABLE
        return try {
            val identifierService = connectionController.a(context) as HuaweiIdentifierServiceProxy
            val adsIdInfo = f_2(
                "huawei",
                identifierService.getId(),
                identifierService.isLimited()
            )
            AdsIdResult(adsIdInfo = adsIdInfo, status = l_2.OK)
        } catch (e: j_2) {
            AdsIdResult(status = errorStatus, errorExplanation = e.message ?: "unknown exception during binding huawei services")
        } catch (e: Throwable) {
            AdsIdResult(status = errorStatus, errorExplanation = "exception while fetching hoaid: " + e.message)
        } finally {
            // Errors from b are swallowed, so they never replace the result already produced by
            // the try or catch.
            try {
                connectionController.b(context)
            } catch (ignored: Throwable) {
            }
        }
    }
}
