// Stand-in for the Pluto network-inspector plugin's OkHttp interceptor, which no registry serves: passes each
// request on unchanged.
package com.ralvovio.plugins.network.interceptors.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object PlutoOkhttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
