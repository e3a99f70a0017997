/*
 * One segment of slots for the semaphore, backed by an atomic array of segmentSize cells.
 * Cancelling a waiter overwrites its cell with the cancelled marker and then calls onSlotCleaned
 * from SlotSegment. slotCount reports the same segmentSize, so the base class counts exactly as
 * many slots as the array holds.
 */
package app.coroutines.sync;

import app.coroutines.internal.SlotSegment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SlotSegment {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.cells = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override // app.coroutines.internal.SlotSegment
    public final void onCancellation(int i, CoroutineContext coroutineContext) {
        this.cells.set(i, SemaphoreConstants.cancelled);
        onSlotCleaned();
    }

    @Override // app.coroutines.internal.SlotSegment
    public final int slotCount() {
        return SemaphoreConstants.segmentSize;
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
