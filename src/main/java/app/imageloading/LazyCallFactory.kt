package app.imageloading

import okhttp3.Call
import okhttp3.Request

/**
 * A [Call.Factory] that delegates every call to a lazily created factory.
 */
internal class LazyCallFactory(
    private val lazy: Lazy<Call.Factory>,
) : Call.Factory {

    override fun newCall(request: Request) = lazy.value.newCall(request)
}
