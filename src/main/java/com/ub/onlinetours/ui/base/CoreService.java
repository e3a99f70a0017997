package com.ub.onlinetours.ui.base;

import com.ub.onlinetours.data.repository.TalnoTroRepository;
import com.ub.onlinetours.data.repository.UserInfoRepository;
import com.ub.onlinetours.di.services.AppFeature;
import com.ub.onlinetours.di.services.PreferenceService;
import com.ub.onlinetours.di.services.api.ApiService;
import com.ub.onlinetours.di.services.api.network.ExceptionHandler;
import com.ub.onlinetours.ui.filters.services.FilterService;
import com.ub.onlinetours.ui.hotelsearch.services.SortService;
import com.ub.onlinetours.ui.hotelsearch.services.ToursGroupFilterService;

/**
 * Holder of shared services. No constructor sets the fields, so each stays null until assigned.
 * Because they are public and mutable, any holder may replace a service for everyone reading it.
 */
public final class CoreService {
    public FilterService filterService;

    public SortService sortService;

    public AppFeature appFeature;

    public PreferenceService preferenceService;

    public ToursGroupFilterService tourGroupFilterService;

    public ApiService apiService;

    public ExceptionHandler exceptionHandler;

    public UserInfoRepository userInfoRepository;

    public TalnoTroRepository talnoTroRepository;
}
