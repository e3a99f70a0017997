package com.ub.onlinetours.ui.booking

import android.view.View
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.scrollToText
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.openOrders
import com.ub.onlinetours.waitForFragment
import com.ub.onlinetours.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From an order's [details]: accepts the manager's changes (the prices block shows then), chooses earning the miles
 * (spending them is chosen at first; a promo code goes with earning them), opens the promo-code sheet and applies [code].
 */
internal fun AppLaunch.applyPromoCode(details: OrderDetailsFragment, code: String): PromoCodeBottomSheet {
    val view = details.requireView()
    clickIn(view, "Принять")
    scrollToText("Получить", view)
    clickIn(view, "Получить")
    scrollToText("Применить промокод", view)
    clickIn(view, "Применить промокод")
    val sheet = waitForFragment<PromoCodeBottomSheet>(details.childFragmentManager, "PromoCodeBottomSheet")
    sheet.binding.promoCode.input!!.setText(code)
    sheet.binding.action.performClick()
    return sheet
}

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

    /** The promo-code sheet opened from the prices block of REQ-1004, with [code] typed and applied. */
    private fun openOrderAndApply(code: String): Pair<OrderDetailsFragment, PromoCodeBottomSheet> {
        app.openOrders()
        app.click("Заказ № REQ-1004")
        val details = details()
        return details to app.applyPromoCode(details, code)
    }

    @Test
    fun promoCodeFromTheOrderIsStoredAndShownAsApplied() {
        val (details, _) = openOrderAndApply("ten")
        app.waitForText("Промокод TEN", details.requireView())
        assertEquals("TEN", order.promo?.get("code"))
        assertNull(details.childFragmentManager.findFragmentByTag("PromoCodeBottomSheet")?.takeIf { it.isAdded })
    }

    @Test
    fun spendingMilesDropsTheAppliedPromoCode() {
        val (details, _) = openOrderAndApply("TEN")
        app.waitForText("Промокод TEN", details.requireView())
        app.clickIn(details.requireView(), "Списать")
        app.waitFor("the promo code cancelled on the server") { order.promo == null }
        app.waitFor("the card gone") { app.texts(details.requireView()).none { it.startsWith("Промокод TEN") } }
    }

    @Test
    fun emptyPromoCodeIsRefusedOnTheFieldWithoutAsking() {
        // The sheet answers itself (the server would say "Промокод не найден").
        val (_, sheet) = openOrderAndApply("")
        app.waitFor("the field's error") { "Заполните поле" in app.texts(sheet.requireView()) }
        assertNull(order.promo)
    }

    @Test
    fun unknownPromoCodeShowsTheServersReasonOnTheField() {
        val (_, sheet) = openOrderAndApply("NOSUCH")
        app.waitFor("the field's error") { "Промокод не найден" in app.texts(sheet.requireView()) }
        assertNull(order.promo)
        assertTrue(sheet.isAdded)
    }
}
