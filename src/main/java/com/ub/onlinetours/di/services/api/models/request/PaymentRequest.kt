/*
 * Moshi card-payment body, where paymentType is serialized as payment_sum and usingMiles as
 * using_bonuses.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class PaymentRequest(@Json(name = "payment_sum") val paymentType: String,
                     @Json(name = "using_bonuses") val usingMiles: Boolean,
                     @Json(name = "card_cryptogram_packet") val cardCryptPacket: String,
                     @Json(name = "cardholder_name") val cardHolderName: String)
