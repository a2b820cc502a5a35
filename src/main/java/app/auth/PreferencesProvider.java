/*
 * Returns the SharedPreferences file "PrefTMF" from the wrapped provider's context on each get(),
 * opened in private mode so only this app can access it.
 */
package app.auth;

import android.content.Context;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
  public final AppModule module;
  public final Provider<Context> contextProvider;
  public PreferencesProvider(AppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return context.getSharedPreferences("PrefTMF", Context.MODE_PRIVATE);
  }
}
