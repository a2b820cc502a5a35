/*
 * Builds a UserPreferences from a database and SharedPreferences, each taken from its own provider
 * on every get() call. Nothing is cached here, so any sharing of instances depends on those
 * providers.
 */
package app.data.local;

import javax.inject.Provider;

import android.content.SharedPreferences;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;

public final class LocalRepositoryProvider implements Provider {
  public final Provider<AppDb> appDbProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalRepositoryProvider(Provider<AppDb> appDbProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appDbProvider = appDbProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The Provider is raw, so get() returns Object and callers cast the result.
   */
  @Override
  public Object get() {
    AppDb db = appDbProvider.get();
    SharedPreferences preferences = sharedPreferencesProvider.get();
    return new UserPreferences(db, preferences);
  }
}
