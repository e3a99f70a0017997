package app.booking.adapters

/**
 * The buyer fields' focus hooks: 0 and 1 (phone, e-mail) report leaving the field, 2 to 5 report the field that
 * got the focus by its analytics key (phone, first name, last name, e-mail).
 */
class PresenterFactory(val owner: TouristViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> owner.listener.onCustomerFieldUnfocus()
            2 -> owner.listener.onCustomerFieldFocus("PhoneNumber")
            3 -> owner.listener.onCustomerFieldFocus("NameKir")
            4 -> owner.listener.onCustomerFieldFocus("SurnameKir")
            else -> owner.listener.onCustomerFieldFocus("Email")
        }
    }
}
