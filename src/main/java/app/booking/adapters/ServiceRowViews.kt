package app.booking.adapters

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ScreenBinding
import com.ub.onlinetours.views.switches.SwitchView

/*
 * The views of an excludable service row (layout rv_exclude_service, ScreenBinding variant 1) under the names that
 * ServicesAdapter, ExcludeServiceViewHolder and ServiceSwitchListener read them by.
 */
val ScreenBinding.clServiceAdultContainer: ConstraintLayout get() = mainContainer as ConstraintLayout
val ScreenBinding.clServiceKidsContainer: ConstraintLayout get() = secondContainer as ConstraintLayout
val ScreenBinding.btnAdultMinus: TextView get() = firstText
val ScreenBinding.btnAdultPlus: TextView get() = secondText
val ScreenBinding.btnKidsMinus: TextView get() = thirdText
val ScreenBinding.btnKidsPlus: TextView get() = fourthText
val ScreenBinding.switchService: SwitchView get() = controlView as SwitchView
val ScreenBinding.tvAdultCount: TextView get() = fifthText
val ScreenBinding.tvDescription: TextView get() = firstItem as TextView
val ScreenBinding.tvKidsCount: TextView get() = secondItem as TextView
val ScreenBinding.tvTitle: TextView get() = tabView as TextView

/** Adults' count with its background, the plus button that goes pressed at the maximum; the same for children. */
val ScreenBinding.textC: TextView get() = tvAdultCount
val ScreenBinding.textD: TextView get() = btnAdultPlus
val ScreenBinding.textE: TextView get() = tvKidsCount
val ScreenBinding.textF: TextView get() = btnKidsPlus
val ScreenBinding.imageL: TextView get() = tvAdultCount
val ScreenBinding.viewN: TextView get() = tvKidsCount

/** Adults' price and its label, children's price and its label, the service's total. */
val ScreenBinding.textG: TextView get() = sixthText
val ScreenBinding.textH: TextView get() = cardView as TextView
val ScreenBinding.rvPaymentInfo: TextView get() = thirdItem as TextView
val ScreenBinding.tabR: TextView get() = firstList as TextView
val ScreenBinding.imageM: TextView get() = secondList as TextView
