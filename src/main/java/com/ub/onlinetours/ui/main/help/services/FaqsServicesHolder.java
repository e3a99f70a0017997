package com.ub.onlinetours.ui.main.help.services;

/**
 * The one FaqsServices_Factory that FaqsServices_Factory.create() hands out.
 */
public final class FaqsServicesHolder {
    public static final FaqsServices_Factory INSTANCE = new FaqsServices_Factory();

    private FaqsServicesHolder() {
    }
}
