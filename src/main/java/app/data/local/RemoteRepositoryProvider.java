package app.data.local;

import app.di.network.ApiService;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;

public final class RemoteRepositoryProvider implements f0.a.a {
  public final f0.a.a<ApiService> apiServiceProvider;

  public final f0.a.a<j.e.d.k> gsonProvider;

  public final f0.a.a<AppDb> appDbProvider;

  public RemoteRepositoryProvider(f0.a.a<ApiService> apiServiceProvider,
      f0.a.a<j.e.d.k> gsonProvider, f0.a.a<AppDb> appDbProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appDbProvider = appDbProvider;
  }

  @Override
  public Object get() {
    // Each call pulls all three dependencies and builds a new ApiRepository. Whether any instance
    // is shared is up to the providers.
    ApiService apiService = apiServiceProvider.get();
    j.e.d.k gson = gsonProvider.get();
    AppDb db = appDbProvider.get();
    return new ApiRepository(apiService, gson, db);
  }
}
