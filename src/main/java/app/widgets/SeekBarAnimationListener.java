/*
 * Animation update callback that moves a TickSeekBar thumb toward a target on each frame. It
 * records the previous thumb position, then sets and applies the new one, reports the move through
 * onThumbMoved, and requests a redraw.
 */
package app.widgets;

import android.animation.ValueAnimator;

import com.ub.onlinetours.views.seekbar.TickSeekBar;

public final class SeekBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TickSeekBar seekBar;
    public final float targetPosition;
    public final int index;

    public SeekBarAnimationListener(TickSeekBar seekBar, float targetPosition, int index) {
        this.seekBar = seekBar;
        this.targetPosition = targetPosition;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        seekBar.lastThumbPosition = seekBar.thumbPosition;
        float prevPosition = seekBar.tickPositions[index];
        // The sign of target minus the tick at index picks the side to approach from. For target
        // 200 above the tick and an animated value of 30, the thumb is placed at 170.
        if (targetPosition - prevPosition > 0) {
            seekBar.thumbPosition = targetPosition - (float) animation.getAnimatedValue();
        } else {
            seekBar.thumbPosition = targetPosition + (float) animation.getAnimatedValue();
        }
        seekBar.moveThumb(seekBar.thumbPosition);
        TickSeekBar.onThumbMoved(seekBar);
        seekBar.invalidate();
    }
}
