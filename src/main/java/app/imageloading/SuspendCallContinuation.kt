/*
 * Holds the suspended state for DimensionUtils.awaitStarted: on resume it stores the result, sets
 * the sign bit of label and calls awaitStarted again with itself.
 */
package app.imageloading

import androidx.lifecycle.p_2

import app.coroutines.ContinuationImpl2

import app.utils.DimensionUtils

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class SuspendCallContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl2(
    completion,
) {
    var lifecycleOwner: p_2? = null
    var observerRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return DimensionUtils.awaitStarted(null, this)
    }
}
