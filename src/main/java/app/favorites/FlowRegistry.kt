/*
 * Keeps one FavoriteHotelsState2 per flow id in a concurrent map; forFlow returns the stored
 * entry, or creates, stores and returns a new one.
 */
package app.favorites

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object FlowRegistry {

    val flows = ConcurrentHashMap<String, FavoriteHotelsState2>()

    private val handler = Handler(Looper.getMainLooper())

    fun forFlow(flowId: String): FavoriteHotelsState2 {
        return flows.getOrPut(flowId) {
            FavoriteHotelsState2()
        }
    }
}
