package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

/**
 * Wire names differ from property names: paymentType goes as payment_sum, usingMiles as
 * using_bonuses.
 */
class PaymentRequest(@field:JsonName(name = "payment_sum") val paymentType: String,
                     @field:JsonName(name = "using_bonuses") val usingMiles: Boolean,
                     @field:JsonName(name = "card_cryptogram_packet") val cardCryptPacket: String,
                     @field:JsonName(name = "cardholder_name") val cardHolderName: String)
