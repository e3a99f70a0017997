/*
 * Key listener that moves focus to the next view below when the Enter key is released.
 */
package app.ui.util;

import android.view.KeyEvent;
import android.view.View;

import com.ub.onlinetours.views.inputs.InputText;

public final class EnterKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int flag = InputText.FLAG_NONE;
        // Only the release is handled, so the Enter press returns false and stays available to
        // other handlers.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            // A target that cannot take focus or is hidden is skipped, but the release is still
            // reported as consumed.
            if (nextView != null && nextView.isFocusable() && nextView.getVisibility() == View.VISIBLE) {
                nextView.requestFocus();
            }
            return true;
        }
        return false;
    }
}
