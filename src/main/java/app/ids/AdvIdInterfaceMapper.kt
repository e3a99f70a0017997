/*
 * Turns an IBinder into a c_2. If the binder already has a local c_2 interface under the given
 * descriptor, that object is returned directly; otherwise the binder is wrapped in a proxy.
 */
package app.ids

import android.os.IBinder
import com.yandex.metrica.identifiers.impl.c_2

public object AdvIdInterfaceMapper : (IBinder) -> c_2 {
    override fun invoke(binder: IBinder): c_2 {
        val iInterface = binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface")
        return if (iInterface is c_2) {
            iInterface
        } else {
            AdvIdInterfaceProxy().apply { this.binder = binder }
        }
    }
}
