/*
 * Receives the card number, holder, date and CVV as strings, and a request to check the entered
 * data.
 */
package com.ub.onlinetours.ui.payment.fragments;

public interface CardInputListener {
    void cardCVVListener(String cvv);

    void cardDateListener(String date);

    void cardHolderListener(String cardHolder);

    void cardNumberListener(String cardNumber);

    void checkDataForValid();
}
