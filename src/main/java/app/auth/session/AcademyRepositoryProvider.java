package app.auth.session;

import app.data.local.ApiRepository;
import app.data.local.UserPreferences;

/**
 * Each get call builds a new WorkSessionManager from fresh get calls on both providers. Nothing is
 * cached here.
 */
public final class AcademyRepositoryProvider implements f0.a.a {
    public final f0.a.a<UserPreferences> academyProvider;
    public final f0.a.a<ApiRepository> consultantProvider;

    public AcademyRepositoryProvider(f0.a.a<UserPreferences> academyProvider,
            f0.a.a<ApiRepository> consultantProvider) {
        this.academyProvider = academyProvider;
        this.consultantProvider = consultantProvider;
    }

    @Override
    public Object get() {
        return new WorkSessionManager(academyProvider.get(), consultantProvider.get());
    }
}
