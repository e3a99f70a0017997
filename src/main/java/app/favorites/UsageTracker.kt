package app.favorites

import java.util.concurrent.ConcurrentHashMap

/**
 * The best-offer search of one hotel page, shared by the screens opened from it (reviews,
 * gallery, one review) under the page's flowId. Each screen acquires the flow's OfferViewModel
 * while it lives and releases it when it goes; the last release forgets the flow.
 */
object UsageTracker {
    val flowCounters = ConcurrentHashMap<String, OfferViewModel>()

    fun getOrCreateCounter(flowId: String): OfferViewModel = flowCounters.getOrPut(flowId) { OfferViewModel() }

    fun obtain(flowId: String): OfferViewModel = getOrCreateCounter(flowId)

    /** An unknown flowId is ignored. */
    fun release(flowId: String) {
        val counter = flowCounters[flowId] ?: return
        if (counter.activeCount.decrementAndGet() <= 0) {
            flowCounters.remove(flowId, counter)
            counter.job.cancel()
        }
    }
}
