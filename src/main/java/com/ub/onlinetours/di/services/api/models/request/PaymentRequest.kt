package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as JsonName

/**
 * Wire names differ from property names: paymentType goes as payment_sum, usingMiles as
 * using_bonuses.
 */
class PaymentRequest(@JsonName(name = "payment_sum") val paymentType: String,
                     @JsonName(name = "using_bonuses") val usingMiles: Boolean,
                     @JsonName(name = "card_cryptogram_packet") val cardCryptPacket: String,
                     @JsonName(name = "cardholder_name") val cardHolderName: String)
