// Stand-in for the card-payment SDK's card helper, which no registry serves: checks a card number (Luhn) and an
// expiry date (MM/YY, not past) and packs the card into a cryptogram string for the direct-pay request. No real
// encryption: the packet only carries the card's BIN, last four digits, expiry and the merchant's public id.
package ru.cloudpayments.sdk.card

import android.util.Base64
import java.util.Calendar

class Card private constructor(val cardCryptogramPacket: String?) {

    companion object {
        fun isValidNumber(number: String?): Boolean {
            val digits = number?.filter { it.isDigit() } ?: return false
            if (digits.length !in 13..19) return false
            val sum = digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }

        fun isValidExpDate(expDate: String?): Boolean {
            val parts = expDate?.split("/") ?: return false
            if (parts.size != 2) return false
            val month = parts[0].toIntOrNull() ?: return false
            val year = parts[1].toIntOrNull() ?: return false
            if (month !in 1..12 || parts[1].length != 2) return false
            val now = Calendar.getInstance()
            val currentYear = now.get(Calendar.YEAR) % 100
            val currentMonth = now.get(Calendar.MONTH) + 1
            return year > currentYear || (year == currentYear && month >= currentMonth)
        }

        /** The packet for a valid card, or null when the number or the expiry date is not valid. */
        fun cardCryptogram(number: String?, expDate: String?, cvv: String?, publicId: String): String? {
            if (!isValidNumber(number) || !isValidExpDate(expDate) || cvv.isNullOrBlank()) return null
            val digits = number!!.filter { it.isDigit() }
            val plain = "02" + digits.take(6) + digits.takeLast(4) + expDate!!.replace("/", "") + publicId
            return Base64.encodeToString(plain.toByteArray(), Base64.NO_WRAP)
        }

        fun create(card: String?, expDate: String?, cvv: String?): Card = Card(cardCryptogram(card, expDate, cvv, ""))
    }
}
