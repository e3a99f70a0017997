// Stand-in for the Pluto debug logger plugin, which no registry serves: events go to android.util.Log.
package com.ralvovio.plugins.logger

import android.util.Log

object PlutoLog {
    fun event(tag: String, message: String) {
        Log.d(tag, message)
    }
}
