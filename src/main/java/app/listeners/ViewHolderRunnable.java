package app.listeners;

import androidx.recyclerview.widget.v0_2;

public final class ViewHolderRunnable implements Runnable {
    public final v0_2 $viewHolder;
    public final int $position;
    public final float $totalDx;
    public final SwipeRevealCallback this$0;

    public ViewHolderRunnable(float totalDx, v0_2 viewHolder, int position, SwipeRevealCallback swipeRevealCallback) {
        this.$totalDx = totalDx;
        this.$viewHolder = viewHolder;
        this.$position = position;
        this.this$0 = swipeRevealCallback;
    }

    @Override
    public final void run() {
        // Reports only a leftward (negative) total drag, and only while b() on the holder still
        // equals the position captured when this was scheduled.
        if (this.$totalDx < 0.0f && this.$viewHolder.b() == this.$position) {
            this.this$0.onRevealed.invoke(this.$viewHolder);
        }
    }
}
