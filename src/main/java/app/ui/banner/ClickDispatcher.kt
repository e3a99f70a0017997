/*
 * Routes a View click to one of many screen actions, so a single listener class can serve many
 * screens. The constructor fixes an integer kind and an untyped target. onClick switches on kind,
 * casts the target to the type that kind expects and runs its action. Most kinds either dismiss
 * the target or pass it and the view to a function on its class. Kinds 4, 5 and 7 work on the
 * target's fields inline.
 */
package app.ui.banner

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialogs.FlightDetailsBottomSheet
import app.popup.PopupDialog
import com.google.android.material.datepicker.t_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i
import com.ub.onlinetours.ui.auth.AuthFragment
import com.ub.onlinetours.ui.auth.fragments.AuthFormFragment
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.payment.fragments.PaymentFragment
import com.ub.onlinetours.ui.reviews.dialogs.ReviewsDialog

/**
 * Shared click listener: [kind] selects the action that is run on [target].
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    /**
     * The target is cast at click time, so a kind paired with the wrong target throws
     * ClassCastException here, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BannerBottomSheet).dismiss()
            1 -> {
                // The cast is unchecked because of type erasure, so a lambda expecting another
                // parameter type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit).invoke(view)
            }
            2 -> (target as FlightDetailsBottomSheet).dismiss()
            3 -> (target as PopupDialog).dismiss()
            4 -> {
                val d = target as t_2
                // The enabled state of d.A is computed from d.j().I() before d.y is toggled.
                d.A.isEnabled = d.j().I()
                d.y.toggle()
                // n flips so that 1 becomes 0 and any other value becomes 1; d.n(d.y) and d.m()
                // then see the updated n and the toggled d.y.
                d.n = if (d.n == 1) 0 else 1
                d.n(d.y)
                d.m()
            }
            5 -> {
                val delegate = target as c_2
                val editText: EditText? = delegate.i
                // A null delegate.i skips everything, including q. Text that exists but is null
                // skips only the clear, and q still runs.
                if (editText != null) {
                    val text: Editable? = editText.text
                    text?.clear()
                    delegate.q()
                }
            }
            6 -> (target as i).u()
            7 -> {
                val delegate = target as com.google.android.material.textfield.t_2
                val field: TextView? = delegate.f
                if (field != null) {
                    // The cursor end is saved before the transformation method changes so it can
                    // be restored afterward; a cursor at offset 5 goes back to 5.
                    val selectionEnd = field.selectionEnd
                    val current: TextView? = delegate.f
                    // If the field currently uses PasswordTransformationMethod, the mask is
                    // removed. Any other method, or none, is replaced by the shared password mask.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so the restore is skipped.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            // From here the branches mostly pass the target and the clicked view to a function on
            // the target's class, which holds the behaviour.
            8 -> AuthFragment.onCancelClick(target as AuthFragment, view)
            9 -> AuthFormFragment.onCloseClick(target as AuthFormFragment, view)
            10 -> com.ub.onlinetours.ui.booking.dialogs.promocode.PromocodeDialog.onApplyClicked(
                target as com.ub.onlinetours.ui.booking.dialogs.promocode.PromocodeDialog,
                view
            )
            11 -> com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog.handleClick(
                target as com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog,
                view
            )
            12 -> HotelGalleryFragment.onBottomPanelClick(
                target as HotelGalleryFragment,
                view
            )
            13 -> com.ub.onlinetours.ui.hoteloverview.dialog.HotelOverviewDialog.onCloseClick(
                target as com.ub.onlinetours.ui.hoteloverview.dialog.HotelOverviewDialog,
                view
            )
            14 -> HotelSearchFragment.scrollListToTop(
                target as HotelSearchFragment,
                view
            )
            15 -> com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment.openUpdatePage(
                target as com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment,
                view
            )
            16 -> com.ub.onlinetours.ui.main.help.fragments.HelpFragment.onBackButtonClick(
                target as com.ub.onlinetours.ui.main.help.fragments.HelpFragment,
                view
            )
            17 -> com.ub.onlinetours.ui.main.profile.fragments.ProfileFragment.onAuthButtonClick(
                target as com.ub.onlinetours.ui.main.profile.fragments.ProfileFragment,
                view
            )
            // Kinds 18, 19 and 25, like 0, 2 and 3, dismiss the target directly and ignore the
            // view.
            18 -> (target as com.ub.onlinetours.ui.orderdetail.dialogs.OrderDetailDialog).dismiss()
            19 -> (target as com.ub.onlinetours.ui.orderdetail.dialogs.OrderDetailInfoDialog).dismiss()
            20 -> com.ub.onlinetours.ui.orders.OrdersFragment.onBackButtonClick(
                target as com.ub.onlinetours.ui.orders.OrdersFragment,
                view
            )
            21 -> PaymentFragment.onBackClick(
                target as PaymentFragment,
                view
            )
            22 -> ReviewsDialog.onToolbarCloseClick(
                target as ReviewsDialog,
                view
            )
            23 -> com.ub.onlinetours.ui.reviews.fragment.ReviewsFragment.onCloseClicked(
                target as com.ub.onlinetours.ui.reviews.fragment.ReviewsFragment,
                view
            )
            24 -> com.ub.onlinetours.ui.searchparams.fragments.SearchParamsDialog.dismissOnClick(
                target as com.ub.onlinetours.ui.searchparams.fragments.SearchParamsDialog,
                view
            )
            25 -> (target as com.ub.onlinetours.ui.searchparams.fragments.SearchParamsSheet).dismiss()
            26 -> com.ub.onlinetours.ui.searchparams.fragments.SearchParamsFilterDialog.onDismissClick(
                target as com.ub.onlinetours.ui.searchparams.fragments.SearchParamsFilterDialog,
                view
            )
            27 -> com.ub.onlinetours.ui.searchparams.fragments.SearchParamsOptionsDialog.onDismissClick(
                target as com.ub.onlinetours.ui.searchparams.fragments.SearchParamsOptionsDialog,
                view
            )
            // Any kind not matched above, such as a negative value or 29 and up, falls to else and
            // is cast to WebViewFragment.
            28 -> com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment.onToolbarBackClick(
                target as com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment,
                view
            )
            else -> com.ub.onlinetours.ui.webview.WebViewFragment.handleBackClick(
                target as com.ub.onlinetours.ui.webview.WebViewFragment,
                view
            )
        }
    }
}
