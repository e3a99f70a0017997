/*
 * Receives edits to the customer's name, email and phone fields, plus focus on a named field and
 * loss of focus.
 */
package app.ui.mvp;

public interface CustomerFieldListener {
    void onFirstNameChange(String firstName);

    void onLastNameChange(String lastName);

    void onEmailChange(String email);

    void onPhoneNumberChange(String phoneNumber);

    void onCustomerFieldFocus(String field);

    void onCustomerFieldUnfocus();

}
