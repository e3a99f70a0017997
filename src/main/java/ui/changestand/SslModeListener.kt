/*
 * Maps the checked radio id in the stand dialog to an SslPinningMode and persists it under
 * PREF_SSL_PINNING_MODE; unrecognized ids fall back to ENABLED.
 */
package ui.changestand

import android.widget.RadioGroup
import app.security.SslPinningMode
import app.prefs.PreferenceService
import com.ub.onlinetours.R

class SslModeListener(val prefs: PreferenceService) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val mode = when (checkedId) {
            R.id.rbDisabled -> SslPinningMode.DISABLED
            R.id.rbNoCertificates -> SslPinningMode.NO_CERTIFICATES
            R.id.rbEnabled -> SslPinningMode.ENABLED
            else -> SslPinningMode.ENABLED
        }
        val editor = prefs.getPreferences().edit()
        // The mode's Int value is stored, not its name.
        editor.putInt("PREF_SSL_PINNING_MODE", mode.value)
        editor.apply()
    }
}
