/*
 * A function object that returns a different object for each index from 0 to 5, built or fetched
 * on every call. Any other index yields a new ServicesAdapter.
 */
package app.account

import android.os.Handler
import android.os.Looper
import app.ui.services.ServicesAdapter
import bitmap.BitmapConfigUtil
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.base.BasePresenter
import coroutines.CoroutineBuilders
import dispatchers.AppDispatchers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DependencyFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> BasePresenter.emptyTalnoTroError()
            1 -> AppComponentRegistry.appComponent.sslPinningManagerProvider.get()
            // Formats without decimals and with space grouping, for example 1234567.8 gives "1 234
            // 568".
            2 -> DecimalFormat("###,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH).apply {
                decimalSeparator = '.'
                groupingSeparator = ' '
            })
            3 -> Handler(Looper.getMainLooper())
            4 -> BitmapConfigUtil.create(0, 7, null)
            5 -> CoroutineBuilders.create(AppDispatchers.dispatcher)
            else -> {
               ServicesAdapter()
            }
        }
    }
}
