/*
 * Wraps an Android Context in a class that implements GalveNorAuth.
 */
package app.galvenor

import android.content.Context
import com.ub.onlinetours.utils.galvenor.GalveNorAuth

class AppContextHolder(val context: Context) : GalveNorAuth
