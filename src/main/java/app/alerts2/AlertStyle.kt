package app.alerts2

import androidx.annotation.DrawableRes
import com.ub.onlinetours.R

/** How an alert looks: its icon and its background, by the alert's type in the API. */
enum class AlertStyle(@DrawableRes val iconRes: Int, @DrawableRes val backgroundRes: Int) {
    INFO(R.drawable.ic_alert_info, R.drawable.bg_alert_info),
    WARNING(R.drawable.ic_alert_warning, R.drawable.bg_alert_warning),
    ERROR(R.drawable.ic_alert_error, R.drawable.bg_alert_error),
}
