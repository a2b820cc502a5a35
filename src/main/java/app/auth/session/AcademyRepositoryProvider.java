package app.auth.session;

import javax.inject.Provider;

import app.data.local.ApiRepository;
import app.data.local.UserPreferences;

/**
 * Each get call builds a new WorkSessionManager from fresh get calls on both providers. Nothing is
 * cached here.
 */
public final class AcademyRepositoryProvider implements Provider {
    public final Provider<UserPreferences> academyProvider;
    public final Provider<ApiRepository> consultantProvider;

    public AcademyRepositoryProvider(Provider<UserPreferences> academyProvider,
            Provider<ApiRepository> consultantProvider) {
        this.academyProvider = academyProvider;
        this.consultantProvider = consultantProvider;
    }

    @Override
    public Object get() {
        return new WorkSessionManager(academyProvider.get(), consultantProvider.get());
    }
}
