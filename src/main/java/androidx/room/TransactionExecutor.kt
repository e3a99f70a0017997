/*
 * Runs submitted tasks strictly one after another: execute wraps each task in a TransactionTask,
 * queues it under syncLock, and starts the chain only when nothing is active. scheduleNext moves
 * the next wrapper into active and hands it to the wrapped executor. Each wrapper calls
 * scheduleNext in a finally block, even if its runnable throws.
 */
package androidx.room

import androidx.appcompat.app.AppCompatDelegate.ThreadPerTaskExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 * [classId] tells which of the two merged variants this instance is (0: Room, 1: AppCompat).
 */
class TransactionExecutor : Executor {

    /**
     * Null means nothing is running, so execute must start the chain.
     */
    @JvmField
    var active: Runnable? = null

    @JvmField
    val classId: Int

    @JvmField
    val syncLock: Any

    @JvmField
    val tasks: ArrayDeque<Runnable>

    @JvmField
    val executor: Executor

    constructor(executor: Executor) {
        this.classId = 0
        this.executor = executor
        this.tasks = ArrayDeque()
        this.syncLock = Any()
    }

    constructor(executor: ThreadPerTaskExecutor) {
        this.classId = 1
        this.syncLock = Any()
        this.tasks = ArrayDeque()
        this.executor = executor
    }

    override fun execute(runnable: Runnable) {
        when (classId) {
            0 -> synchronized(syncLock) {
                tasks.offer(TransactionTask(0, runnable, this))
                if (active == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(syncLock) {
                tasks.add(TransactionTask(this, runnable, 2))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }

    fun scheduleNext() {
        synchronized(syncLock) {
            // An empty queue gives null, which clears active until the next execute.
            val next = tasks.poll()
            active = next
            if (next != null) {
                executor.execute(next)
            }
        }
    }

}
