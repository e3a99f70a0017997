/*
 * Text watcher whose behaviour depends on kind. Kind 0 cleans passport field input after each edit
 * and passes the result to the holder's validator. Kind 2 forwards promo code text to the
 * presenter and clears the input error. Kind 1 forwards each change to a string callback, and any
 * other kind drives an OTP view. Kind 0 raises hasFocus around its own text rewrites, so any
 * watcher call they cause is skipped.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.tracking.ViewUtils
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.views.otp.OtpTextView

class FieldTextWatcher(@JvmField val kind: Int, @JvmField val owner: Any?) : TextWatcher {
   override fun afterTextChanged(s: Editable?) {
      if (this.kind == 0) {
         val holder = this.owner as PassportFieldViewHolder
         val view = holder.field
         if (view != null) {
            val editText = holder.binding.select.input
            if (editText != null) {
               // Skips changes made while the text is being rewritten below
               if (!holder.hasFocus) {
                  var text = if (s != null) s.toString() else null
                  if (text == null) {
                     text = ""
                  }

                  val mask = view.fieldType.mask
                  val maskAndroid: String? = mask?.android

                  // A field with a non-empty Android mask is validated on the raw text, with no
                  // cleaning.
                  if (maskAndroid != null && maskAndroid.length != 0) {
                     val validator = holder.validator
                     validator?.invoke(view.tag, text, false)
                  } else {
                     var cursor = editText.selectionStart
                     // selectionStart is -1 when there is no selection, so clamping keeps
                     // substring in range. For text of length 5, a cursor of 7 becomes 5 and a
                     // cursor of -1 becomes 0.
                     cursor = cursor.coerceIn(0, text.length)
                     val textBeforeCursor = text.substring(0, cursor)
                     if (view.fieldType.alphabet == "latin") {
                        val cleaned = ViewUtils.sanitize(ViewUtils.stripSeparators(text))
                        if (text == cleaned) {
                           val validator = holder.validator
                           validator?.invoke(view.tag, cleaned, false)
                        } else {
                           // The new cursor is the cleaned length of the text before the old
                           // cursor, so it lands after the same kept characters. If three kept
                           // characters preceded it, the cursor goes to 3.
                           val newCursor = ViewUtils.sanitize(ViewUtils.stripSeparators(textBeforeCursor)).length.coerceIn(0, cleaned.length)
                           holder.hasFocus = true
                           holder.setTextAndCursor(
                              editText,
                              cleaned,
                              newCursor
                           )
                           // The flag is lowered right after the rewrite, so the next user edit is
                           // processed again.
                           holder.hasFocus = false
                           val validator = holder.validator
                           validator?.invoke(view.tag, cleaned, false)
                        }
                     } else {
                        val sanitized = ViewUtils.sanitize(text)
                        if (text != sanitized) {
                           val length = sanitized.length
                           // Cursor position is kept but capped at the new length: cursor 8 with a
                           // sanitized length of 6 becomes 6.
                           val newCursor = if (cursor > length) length else cursor
                           holder.hasFocus = true
                           holder.setTextAndCursor(
                              editText,
                              sanitized,
                              newCursor
                           )
                           holder.hasFocus = false
                        }

                        val validator = holder.validator
                        validator?.invoke(view.tag, sanitized, false)
                     }
                  }
               }
            }
         }
      } else if (this.kind == 2) {
         (this.owner as PromoCodeBottomSheet).presenter.onPromoCodeTextChanged(s.toString())
         (this.owner as PromoCodeBottomSheet).binding.promoCodeInput.clearError()
      }
   }

   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
   }

   /**
    * Kind 1 forwards the text and kinds other than 0, 1 and 2 drive the OTP view. Kinds 0 and 2 do
    * their work in afterTextChanged instead.
    */
   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      if (this.kind != 0) {
         if (this.kind != 1) {
            if (this.kind != 2) {
               // Text is assumed non-null; a null CharSequence throws NullPointerException here.
               val text = s!!
               val otpView = this.owner as OtpTextView
               otpView.setOTP(text)
               otpView.updateCursor(text.length)
               val otpListener = otpView.otpListener
               if (otpListener != null) {
                  // The first-character callback fires whenever the length is exactly 1, including
                  // after deleting back down to one character.
                  if (text.length == 1) {
                     otpListener.onFirstCharEntered()
                  }
                  // Completion fires on every change that leaves the length equal to otpLength, so
                  // it can fire more than once.
                  if (text.length == otpView.otpLength) {
                     otpListener.onOtpComplete(text.toString())
                  }
               }
            }
         } else {
            (this.owner as Function1<String, Unit?>).invoke(
               s?.toString() ?: ""
            )
         }
      }
   }
}
