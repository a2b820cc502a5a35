package app.data.local;

import android.content.SharedPreferences;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;

public final class LocalRepositoryProvider implements f0.a.a {
  public final f0.a.a<AppDb> appDbProvider;

  public final f0.a.a<SharedPreferences> sharedPreferencesProvider;

  public LocalRepositoryProvider(f0.a.a<AppDb> appDbProvider,
      f0.a.a<SharedPreferences> sharedPreferencesProvider) {
    this.appDbProvider = appDbProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new UserPreferences. Whether db and preferences are shared depends only
    // on the providers passed in.
    AppDb db = appDbProvider.get();
    SharedPreferences preferences = sharedPreferencesProvider.get();
    return new UserPreferences(db, preferences);
  }
}
