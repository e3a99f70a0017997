/*
 * Deferred check on a swiped row. It calls the SwipeRevealCallback's onRevealed with the view
 * holder only when the swipe distance is negative and $viewHolder.b() still equals the captured
 * $position.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewHolderRunnable implements Runnable {
    public final ViewHolder $viewHolder;
    public final int $position;
    public final float $totalDx;
    public final SwipeRevealCallback this$0;

    public ViewHolderRunnable(float totalDx, ViewHolder viewHolder, int position, SwipeRevealCallback swipeRevealCallback) {
        this.$totalDx = totalDx;
        this.$viewHolder = viewHolder;
        this.$position = position;
        this.this$0 = swipeRevealCallback;
    }

    @Override
    public final void run() {
        // For example, $totalDx of -40f with b() equal to $position fires the callback, while a
        // $totalDx of 0 or more, or a differing b(), does nothing.
        if (this.$totalDx < 0.0f && this.$viewHolder.b() == this.$position) {
            this.this$0.onRevealed.invoke(this.$viewHolder);
        }
    }
}
