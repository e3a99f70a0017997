package app.imageloading

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * A lifecycle observer that resumes a [CancellableContinuation] when the lifecycle owner starts.
 */
internal class ResumeOnStartObserver(
    private val continuation: CancellableContinuation<Unit>,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        continuation.resume(Unit)
    }
}
