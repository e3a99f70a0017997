package com.ub.onlinetours.ui.booking

import android.view.View
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.openOrders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout jobs on a booked, unpaid order (REQ-1004 of the server stand-in's user 1), from the app's start:
 * Profile tab -> "Мои заказы" -> the order -> its prices block.
 */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class OrderCheckoutJobsTest {
    private val app = AppLaunch()
    private val order get() = app.server.store.orders.values.filter { it.userId == 1 }.maxBy { it.number }

    init {
        app.signIn()
    }

    @After
    fun close() = app.close()

    private fun details(): OrderDetailsFragment = app.waitFor("the order details") {
        app.main.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().firstOrNull()
            ?.takeIf { f -> f.view?.let { app.texts(it) }.orEmpty().any { it.contains("Заказ № REQ-1004") } }
    }

    /** The promo-code sheet opened from the order's prices block, with [code] typed and applied. */
    private fun applyPromoCode(code: String): Pair<OrderDetailsFragment, PromoCodeBottomSheet> {
        app.openOrders()
        app.click("Заказ № REQ-1004")
        val details = details()
        // The prices block shows once the manager's changes are accepted.
        app.clickIn(details.requireView(), "Принять")
        app.waitFor("the prices block") { app.texts(details.requireView()).any { it.startsWith("Получить") } }
        // Spending the miles is chosen at first; the promo code goes with earning them.
        app.clickIn(details.requireView(), "Получить")
        app.waitFor("the promo-code card") { app.texts(details.requireView()).any { it.startsWith("Применить промокод") } }
        app.clickIn(details.requireView(), "Применить промокод")
        val sheet = app.waitFor("the promo-code sheet") {
            details.childFragmentManager.findFragmentByTag("PromoCodeBottomSheet") as? PromoCodeBottomSheet
        }
        app.waitFor("the sheet's field") { sheet.view }
        sheet.binding.promoCode.input!!.setText(code)
        sheet.binding.action.performClick()
        return details to sheet
    }

    @Test
    fun f9PromoCodeFromTheOrderIsStoredAndShownAsApplied() {
        val (details, _) = applyPromoCode("ten")
        app.waitFor("the applied code") { app.texts(details.requireView()).any { it.startsWith("Промокод TEN") } }
        assertEquals("TEN", order.promo?.get("code"))
        assertNull(details.childFragmentManager.findFragmentByTag("PromoCodeBottomSheet")?.takeIf { it.isAdded })
    }

    @Test
    fun f10SpendingMilesDropsTheAppliedPromoCode() {
        val (details, _) = applyPromoCode("TEN")
        app.waitFor("the applied code") { app.texts(details.requireView()).any { it.startsWith("Промокод TEN") } }
        app.clickIn(details.requireView(), "Списать")
        app.waitFor("the promo code cancelled on the server") { order.promo == null }
        app.waitFor("the card gone") { app.texts(details.requireView()).none { it.startsWith("Промокод TEN") } }
    }

    @Test
    fun f9EmptyPromoCodeIsRefusedOnTheFieldWithoutAsking() {
        // The sheet answers itself (the server would say "Промокод не найден").
        val (_, sheet) = applyPromoCode("")
        app.waitFor("the field's error") { "Заполните поле" in app.texts(sheet.requireView()) }
        assertNull(order.promo)
    }

    @Test
    fun f9UnknownPromoCodeShowsTheServersReasonOnTheField() {
        val (_, sheet) = applyPromoCode("NOSUCH")
        app.waitFor("the field's error") { "Промокод не найден" in app.texts(sheet.requireView()) }
        assertNull(order.promo)
        assertTrue(sheet.isAdded)
    }
}
