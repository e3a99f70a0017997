/*
 * Maps each OrderDetailsVisaDocument ordinal to a case number for switches: DOCS_WAITING to 1,
 * VISA_FAILED to 2, VISA_PART_FAILED to 3, and every other constant to 0. Each entry is guarded,
 * so a constant missing at run time simply stays 0.
 */
package com.ub.onlinetours.ui.hoteloverview.dialog;

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument;

public abstract class OrderDetailsVisaDocumentMapping
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderDetailsVisaDocument.values().length];
        try {
            mapping[OrderDetailsVisaDocument.DOCS_WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderDetailsVisaDocument.VISA_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderDetailsVisaDocument.VISA_PART_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
