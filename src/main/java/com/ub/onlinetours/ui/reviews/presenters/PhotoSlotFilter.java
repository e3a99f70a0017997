/*
 * Predicate that answers true only for AttachmentData items, returned as a boxed Boolean.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import reviews.AttachmentData;

import kotlin.jvm.functions.Function1;

public final class PhotoSlotFilter implements Function1 {
    public static final PhotoSlotFilter INSTANCE = new PhotoSlotFilter();

    public final Object invoke(Object it) {
        // instanceof is false for null, so a null slot counts as a non-match.
        return it instanceof AttachmentData;
    }
}
