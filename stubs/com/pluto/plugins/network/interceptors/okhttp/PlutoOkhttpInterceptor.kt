// Stand-in for the Pluto network-inspector plugin's OkHttp interceptor (com.androidpluto.plugins:network), which
// no registry here serves: passes each request on unchanged.
package com.pluto.plugins.network.interceptors.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object PlutoOkhttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
