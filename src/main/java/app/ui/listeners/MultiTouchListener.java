/*
 * One touch listener class serves three different views, with the mode chosen by switching_field
 * and first and second holding the objects that mode needs. The constructor only stores them, so
 * callers must pass the pair of types each case casts to. Only mode 1 consumes events.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.tasks.PassportFieldsAdapter;
import app.ui.overview.HotelOverviewListener;
import app.ui.overview.PrimaryFeatureViewHolder;

import com.ub.onlinetours.ui.hoteloverview.RichContentClickListener;
import com.ub.onlinetours.views.SwipeHideView;

public final class MultiTouchListener implements View.OnTouchListener {
    public final int switching_field;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 0:
                // On release, focus the field's input and notify the adapter
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ((TextFieldViewHolder) this.first).binding.input.requestFocus();
                    ((PassportFieldsAdapter) this.second).onFieldClick.invoke();
                }
                return false;
            // Every event goes to the swipe view's gesture detector when one exists, and a release
            // then performs a click on the second view. Returning true consumes the event, so the
            // view's own click handling does not run and performClick stands in for it.
            case 1: {
                GestureDetector gestureDetector = ((SwipeHideView) this.first).gestureDetector;
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(motionEvent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ((View) this.second).performClick();
                }
                return true;
            }
            // Any mode other than 0 and 1 lands here. On release it reports the holder's position
            // to the listener, skipping the call when the listener is null, and it returns false
            // so normal handling continues.
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    HotelOverviewListener listener = (HotelOverviewListener) this.first;
                    if (listener != null) {
                        int position = ((PrimaryFeatureViewHolder) this.second).getItemPosition();
                        ((RichContentClickListener) listener).onItemClick(position);
                    }
                }
                return false;
        }
    }

    public MultiTouchListener(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }
}
