package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/**
 * The booking list's payment block (miles tabs, payment parts, payment variants, promo code card, final price),
 * bound by BookingAdapter from layout item_pay_settings. rvPaymentInfo is the payment parts list that the header
 * folds; viewN is the header's arrow.
 */
class ItemPaySettingsBinding(
    val linearContainer: LinearLayout,
    val backgroundMiles: ImageView,
    val bannerMiles: ConstraintLayout,
    val imagePromo: ImageView,
    val headerContainer: LinearLayout,
    val llPaymentVariantsContainer: LinearLayout,
    val milesTitle: TextView,
    val headerIcon: ImageView,
    val priceText: TextView,
    val promoCodeSuccess: CardView,
    val paymentPartsList: RecyclerView,
    val paymentVariantsList: RecyclerView,
    val subtext: TextView,
    val tabLayout: TabLayout,
    val talnoTroText: TextView,
    val textPromo: TextView,
    val finalPriceText: TextView,
) : ViewBinding {
    val rvPaymentInfo: RecyclerView get() = paymentPartsList
    val viewN: ImageView get() = headerIcon

    override fun getRoot(): View = linearContainer
}
