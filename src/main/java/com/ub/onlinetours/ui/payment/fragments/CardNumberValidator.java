/*
 * Accepts a card number only when the card library rates it valid, it is exactly 19 characters
 * long, and it is not blank. For example, sixteen digits in four groups with three separators make
 * 19 characters.
 */
package com.ub.onlinetours.ui.payment.fragments;

import kotlin.text.StringsKt;

import ru.cloudpayments.sdk.card.Card;

public final class CardNumberValidator implements PaymentValidator {
    // Expects the formatted number with separators (19 characters).
    public final boolean isValidCardNumber(String cardNumber) {
        return Card.Companion.isValidNumber(cardNumber) && cardNumber != null && cardNumber.length() == 19 && cardNumber != null && !StringsKt.isBlank(cardNumber);
    }
}
