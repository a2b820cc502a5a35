/*
 * Builds a WorkSessionManager from the user preferences and the API repository on each call to
 * get, so every call returns a new instance, typed only as Object because the Provider is raw.
 */
package app.auth.session;

import javax.inject.Provider;

import app.data.local.ApiRepository;
import app.data.local.UserPreferences;

public final class WorkSessionManagerProvider implements Provider {
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<ApiRepository> apiRepositoryProvider;

    public WorkSessionManagerProvider(Provider<UserPreferences> userPreferencesProvider,
            Provider<ApiRepository> apiRepositoryProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public Object get() {
        // Both wrapped providers are asked again on every call.
        return new WorkSessionManager(userPreferencesProvider.get(), apiRepositoryProvider.get());
    }
}
