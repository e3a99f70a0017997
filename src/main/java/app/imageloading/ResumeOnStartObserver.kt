package app.imageloading

import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleOwner as w_2

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * A lifecycle observer that resumes a [CancellableContinuation] when the lifecycle owner starts.
 */
internal class ResumeOnStartObserver(
    private val continuation: CancellableContinuation<Unit>,
) : e_2 {
    override fun onStart(owner: w_2) {
        continuation.resume(Unit)
    }
}
