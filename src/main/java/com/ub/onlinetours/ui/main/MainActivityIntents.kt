/*
 * Builds an explicit Intent that opens MainActivity from the given context.
 */
package com.ub.onlinetours.ui.main

import android.content.Context
import android.content.Intent

class MainActivityIntents {
    fun createIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
