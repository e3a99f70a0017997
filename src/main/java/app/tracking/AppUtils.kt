/*
 * Small app helpers: formatting numbers and colours for display, string lookups, and intents that
 * open the dialer or the store page. The methods share no state. The string helpers resolve
 * through the context held by AppComponentRegistry.appComponent rather than a caller's context.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import java.text.DecimalFormat
import kotlin.math.absoluteValue

import app.compat.ColorResolver
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import views.ViewInflater

object AppUtils {

    fun formatNumber(number: Int?): String? {
        // The sign is dropped and digits are grouped in threes using the symbols
        // ViewInflater.decimalSymbols builds from a space and a dot, so -1234567 comes out as the
        // groups 1, 234 and 567; a null number gives null.
        val absNumber = number?.absoluteValue ?: return null
        val symbols = ViewInflater.decimalSymbols(' ', '.')
        val formatter = DecimalFormat("###,###", symbols)
        return formatter.format(absNumber)
    }

    fun ratingColor(context: Context, rating: Float?): Int? {
        // The bands are checked top to bottom, so each branch only sees ratings at or above the
        // previous bound: 8.2 passes the 0, 5 and 7.5 checks and takes the below-9 colour, 9 or
        // more takes the last one, and negative values land in the below-5 band.
        return when {
            rating == null -> null
            rating == 0f -> ColorResolver.getColor(context, R.color.RatingNone)
            rating < 5f -> ColorResolver.getColor(context, 2131099724)
            rating < 7.5f -> ColorResolver.getColor(context, 2131099725)
            rating < 9f -> ColorResolver.getColor(context, 2131099723)
            else -> ColorResolver.getColor(context, 2131099727)
        }
    }

    fun hexColor(context: Context, color: Int): String {
        // The mask drops the alpha byte so the result always has six uppercase hex digits, e.g.
        // 0xFF00A0FF becomes #00A0FF.
        return String.format("#%06X", 0xFFFFFF and ColorResolver.getColor(context, color))

    }

    fun getPluralString(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        val appComponent = AppComponentRegistry.appComponent
        return appComponent.context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    fun getString(resId: Int): String = AppComponentRegistry.appComponent.context.getString(resId)

    fun getStringWithArgs(resId: Int, vararg formatArgs: Any): String {
        val appComponent = AppComponentRegistry.appComponent
        val context = appComponent.context
        return context.getString(resId, *formatArgs)
    }

    fun dialPhone(context: Context, mob: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. Encoding keeps
            // characters such as spaces or # intact in the tel URI, and NEW_TASK lets a
            // non-activity context start it. Any exception, such as no app handling the intent,
            // ends in a toast.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("tel:${Uri.encode(mob)}")
            }
            context.startActivity(intent)
        } catch (ex: Exception) {
            Toast.makeText(context, "Unable to call at this time", Toast.LENGTH_SHORT).show()
        }
    }

    fun openPlayStore(context: Context) {
        val uri = Uri.parse("market://details?id=${context.packageName}")

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The market link is pinned to the Play Store package. If it doesn't resolve, the web page
        // is tried, and if that doesn't resolve either the call does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // Open in browser if Play Store isn't available
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (webIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(webIntent)
            }
        }
    }

}

/** The colour of a hotel's rating badge for [rating], as AppUtils.ratingColor picks it. */
fun Context.ratingColor(rating: Float?): Int? = AppUtils.ratingColor(this, rating)
