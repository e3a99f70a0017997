/*
 * Folds over the elements of an emission's coroutine context and compares each one with the
 * element under the same key in the collector's collectContext, to detect emissions from another
 * coroutine or context. Each matching element adds one to the count. A non-job mismatch returns
 * Int.MIN_VALUE, which keeps the folded result far below zero.
 */
package coroutines.flow

import jobs.ChildLink
import jobs.Job
import jobs.JobImpl
import jobs.JobKey
import scopes.ScopedCoroutine
import kotlin.coroutines.CoroutineContext

class JobFlowAccumulator(@JvmField val owner: CheckedCollector) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val expectedChild = owner.collectContext[key]
        // Scope coroutines between the emitting job and the expected job are skipped by following
        // their parent handles. If the walk ends anywhere other than the expected job, error
        // throws IllegalStateException.
        if (key === JobKey) {
            expectedChild as Job?
            val child = element as Job

            var unwrapped: Job? = child
            // Step out of scope coroutines until the collecting job or some other job is reached
            while (unwrapped != null && unwrapped !== expectedChild && unwrapped is ScopedCoroutine) {
                val handle = JobImpl.parentHandleUpdater.get(unwrapped as JobImpl) as ChildLink?
                unwrapped = handle?.parent
            }
            if (unwrapped !== expectedChild) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $unwrapped, expected child of $expectedChild.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job counts as a match only when the collect context also has one.
            return if (expectedChild !== null) count + 1 else count
        }
        return if (element !== expectedChild) Int.MIN_VALUE else count + 1
    }
}
