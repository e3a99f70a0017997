/*
 * Holds a cached FAQ response in one public field, null until assigned.
 */
package com.ub.onlinetours.ui.main.help.services;

import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse;

public final class FaqsServices {
    public FaqMainResponse faqCache;
}
