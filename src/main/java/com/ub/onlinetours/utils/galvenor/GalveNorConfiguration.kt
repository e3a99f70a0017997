package com.ub.onlinetours.utils.galvenor

import android.content.Context

/**
 * Holds a Context and implements GalveNorAuth; the class body adds no members of its own.
 */
class GalveNorConfiguration(
    val context: Context
) : GalveNorAuth {

}
