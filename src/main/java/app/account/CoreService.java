/*
 * Holder of shared service references for the app: a JSON mapper plus API, error, preference,
 * filter, sorting and user-data services. Every field is public and has no initializer, so each
 * stays null until code outside this class assigns it.
 */
package app.account;

import app.account.sync.TalnoTroRepository;
import app.account.sync.UserInfoRepository;
import app.errors.ErrorHandler;
import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;
import app.sorting.SearchParamsStore;
import app.sorting.SortingManager;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.ui.filters.services.FilterService;
import network.ApiServiceProvider;

public final class CoreService {
    public FilterService filterService;

    public SortingManager sortService;

    public SearchParametersStore appFeature;

    public PreferenceService preferenceService;

    public SearchParamsStore tourGroupFilterService;

    public ApiServiceProvider apiService;

    public ErrorHandler exceptionHandler;

    public UserInfoRepository userInfoRepository;

    public TalnoTroRepository talnoTroRepository;

    /**
     * Moshi instance, the JSON reader and writer shared by anyone who holds this object.
     */
    public Moshi moshi;
}
