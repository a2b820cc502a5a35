/*
 * Returns, on each get(), the Application from the wrapped provider, so whether callers share one
 * instance is decided by that provider rather than here.
 */
package app.auth;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
  public final AppModule module;
  public final Provider<Application> applicationProvider;
  public ApplicationProvider(AppModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return applicationProvider.get();
  }
}
