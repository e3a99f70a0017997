// Stand-in for the Pluto debug logger plugin's PlutoLog (com.androidpluto.plugins:logger). The registry serves
// only the full plugin, which pulls in Pluto's UI and newer androidx libraries, and no no-op variant: events go to
// android.util.Log.
package com.pluto.plugins.logger

import android.util.Log

object PlutoLog {
    fun event(tag: String, message: String) {
        Log.d(tag, message)
    }
}
