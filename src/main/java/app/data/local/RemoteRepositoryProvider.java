/*
 * Builds an ApiRepository from an ApiService, a Gson and a database, taken from their providers in
 * that order on every get() call. No instance is kept between calls.
 */
package app.data.local;

import javax.inject.Provider;
import com.google.gson.Gson;

import app.di.network.ApiService;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;

public final class RemoteRepositoryProvider implements Provider {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<AppDb> appDbProvider;

  public RemoteRepositoryProvider(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<AppDb> appDbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appDbProvider = appDbProvider;
  }

  /**
   * Returns Object because the Provider is raw, so callers cast the result to ApiRepository.
   */
  @Override
  public Object get() {
    ApiService apiService = apiServiceProvider.get();
    Gson gson = gsonProvider.get();
    AppDb db = appDbProvider.get();
    return new ApiRepository(apiService, gson, db);
  }
}
