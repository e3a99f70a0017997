package app.tracking

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/** The colours of an order's status label, by the status style in the API. */
enum class OrderStatusStyle(@ColorRes val textColorRes: Int, @ColorRes val backgroundColorRes: Int) {
    SUCCESS(R.color.status_success_text, R.color.status_success_background),
    INFO(R.color.status_info_text, R.color.status_info_background),
    ERROR(R.color.status_error_text, R.color.status_error_background),
}
