/*
 * An EditText that keeps the caret after the last character. When a selection lands anywhere else,
 * it moves the selection to the end. That move calls onSelectionChanged again with both ends equal
 * to the length, so the second call passes the check and reaches the parent.
 */
package com.ub.onlinetours.views.otp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class OTPChildEditText extends AppCompatEditText {
    public OTPChildEditText(final Context context, final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    public final void onSelectionChanged(final int selStart, final int selEnd) {
        final CharSequence text = getText();
        if (text != null) {
            // Example: with text "123", a tap before "2" gives 1,1. The selection becomes 3,3, and
            // only that call reaches the parent's handler. A null text skips the check entirely.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
