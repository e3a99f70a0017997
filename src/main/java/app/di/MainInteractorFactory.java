package app.di;

import app.account.sync.HistoryRepository;
import app.account.sync.SettingsRepository;
import metrica.MetricaEventMainScreen;
import profile.ProfileSummaryService;
import com.ub.onlinetours.ui.main.tours.services.TourDataService;

import com.ub.onlinetours.ui.main.tours.models.MainViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the home screen's TourDataPresenter through PresentersModule.providePresenter, resolving its six
 * dependencies on every get().
 */
public final class MainInteractorFactory implements Factory {
    public final PresentersModule module;
    public final Provider transformerProvider;
    public final Provider metricaEventMainScreenProvider;
    public final Provider profileSummaryServiceProvider;
    public final Provider settingsRepositoryProvider;
    public final Provider tourDataServiceProvider;
    public final Provider historyRepositoryProvider;

    public MainInteractorFactory(PresentersModule module, Provider transformer, Provider metricaEventMainScreen,
            Provider profileSummaryService, Provider settingsRepository, Provider tourDataService, Provider historyRepository) {
        this.module = module;
        this.transformerProvider = transformer;
        this.metricaEventMainScreenProvider = metricaEventMainScreen;
        this.profileSummaryServiceProvider = profileSummaryService;
        this.settingsRepositoryProvider = settingsRepository;
        this.tourDataServiceProvider = tourDataService;
        this.historyRepositoryProvider = historyRepository;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(
                (MainViewModelTransformer) transformerProvider.get(),
                (MetricaEventMainScreen) metricaEventMainScreenProvider.get(),
                (ProfileSummaryService) profileSummaryServiceProvider.get(),
                (SettingsRepository) settingsRepositoryProvider.get(),
                (TourDataService) tourDataServiceProvider.get(),
                (HistoryRepository) historyRepositoryProvider.get()));
    }
}
