/*
 * Turns an IBinder into an OpenDeviceIdentifierService. If the binder already has a matching local
 * interface under the descriptor, that object is returned; otherwise the binder is wrapped in
 * OpenDeviceIdProxy.
 */
package app.ids

import android.os.IBinder

public object OpenDeviceIdMapper : (IBinder) -> OpenDeviceIdentifierService {
    override fun invoke(binder: IBinder): OpenDeviceIdentifierService {
        val iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
        return if (iInterface is OpenDeviceIdentifierService) {
            iInterface
        } else {
            OpenDeviceIdProxy().apply { this.binder = binder }
        }
    }
}
