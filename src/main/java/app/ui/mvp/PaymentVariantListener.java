/*
 * Callbacks for choosing a full, partial or cashback payment variant, toggling miles with an int
 * value, and adding or deleting a promo code.
 */
package app.ui.mvp;

import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel;

public interface PaymentVariantListener {

    void onFullPaymentVariantSelected(PaymentVariantViewModel model);

    void onPartialPaymentSelected(PaymentVariantViewModel model);

    void onCashbackVariantSelected(PaymentVariantViewModel model);

    void onSwitchMilesChecked(int useBonuses);

    void onClickPromoCode();

    void onClickDeletePromoCode(String fieldName);

}
