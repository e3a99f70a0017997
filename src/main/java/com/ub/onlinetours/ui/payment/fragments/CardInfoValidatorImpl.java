/*
 * Accepts a card number only when the card library's validity check passes and the string is
 * exactly 19 characters long and not blank.
 */
package com.ub.onlinetours.ui.payment.fragments;

import kotlin.text.StringsKt;

import ru.cloudpayments.sdk.card.Card;

public final class CardInfoValidatorImpl implements CardValidator {
    public final boolean isCardNumberCorrect(String number) {
        boolean result;

        if(!Card.Companion.isValidNumber(number)) {
           result = false;
        } else if(number == null || number.length() != 19) {
            result = false;
        } else if(number != null && StringsKt.isBlank(number)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
