/*
 * A Moxy view command that carries one of two recorded calls, picked by which constructor built
 * it: PromoCodeView.dismissDialog or OrderDetailsView.openPaymentWebView. The arguments are stored
 * in shared fields, several typed Object, and apply casts them back according to commandId. Both
 * variants use OneExecutionStateStrategy, so a queued command is replayed once and then dropped.
 */
package com.ub.onlinetours.ui.touristsdata.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PromoCodeView$$State$DismissDialogCommand extends ViewCommand {

    // Selects which view command this instance carries: 0 - dismissDialog, 1 - openPaymentWebView
    public final int commandId;
    /**
     * Holds a PromoCodeResponse for variant 0 and a String for variant 1; apply casts by
     * commandId, so a value of the other variant's type would throw ClassCastException.
     */
    public final Object promoCode;
    public final Object paymentVariants;
    public final int tourCost;
    public final int talnoTroForTour;
    public final int leftToPay;
    /**
     * Holds the Integer oil tax for variant 0 but the GroupAnalyticsModel for variant 1.
     */
    public final Object oilTax;
    /**
     * A List of paid services for variant 0, a String for variant 1.
     */
    public final Object services;
    /**
     * An Order for variant 0, a String for variant 1.
     */
    public final Object order;

    /**
     * Parameters come in the same order that apply passes them to dismissDialog, so
     * PromoCodeView$$State can forward its own arguments unchanged.
     */
    public PromoCodeView$$State$DismissDialogCommand(PromoCodeResponse promoCodeResponse, List paymentVariants, int tourCost, int talnoTroForTour, int leftToPay, Integer oilTax, List list, Order order) {
        // The tag "dismissDialog" names the command in the Moxy queue.
        super("dismissDialog", OneExecutionStateStrategy.class);
        this.commandId = 0;
        this.promoCode = promoCodeResponse;
        this.paymentVariants = paymentVariants;
        this.tourCost = tourCost;
        this.talnoTroForTour = talnoTroForTour;
        this.leftToPay = leftToPay;
        this.oilTax = oilTax;
        this.services = list;
        this.order = order;
    }

    /**
     * Here services comes before leftToPay, matching the argument order of openPaymentWebView in
     * apply.
     */
    public PromoCodeView$$State$DismissDialogCommand(String promoCode, String paymentVariants, int tourCost, int talnoTroForTour, String services, int leftToPay, GroupAnalyticsModel analyticsModel, String order) {
        super("openPaymentWebView", OneExecutionStateStrategy.class);
        this.commandId = 1;
        this.promoCode = promoCode;
        this.paymentVariants = paymentVariants;
        this.tourCost = tourCost;
        this.talnoTroForTour = talnoTroForTour;
        this.services = services;
        this.leftToPay = leftToPay;
        // The analytics model reuses the oilTax slot; apply reads it back from there for variant
        // 1.
        this.oilTax = analyticsModel;
        this.order = order;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Any commandId other than 0 goes to the default branch, so only 0 and 1 are ever set by
        // the constructors.
        switch (this.commandId) {
            case 0:
                ((PromoCodeView) mvpView).dismissDialog((PromoCodeResponse) this.promoCode, (List) this.paymentVariants, this.tourCost, this.talnoTroForTour, this.leftToPay, (Integer) this.oilTax, (List) this.services, (Order) this.order);
                return;
            // The target view is cast to OrderDetailsView, so a variant-1 command must be applied
            // to a view implementing that interface.
            default:
                ((OrderDetailsView) mvpView).openPaymentWebView((String) this.promoCode, (String) this.paymentVariants, this.tourCost, this.talnoTroForTour, (String) this.services, this.leftToPay, (GroupAnalyticsModel) this.oilTax, (String) this.order);
                return;
        }
    }
}
