/*
 * Returns the Resources of the context that the wrapped provider hands back, fetching that context
 * again on each get() call.
 */
package app.auth;

import android.content.Context;

import javax.inject.Provider;

public final class ResourcesProvider implements Provider {
  public final AppModule module;
  public final Provider<Context> contextProvider;
  public ResourcesProvider(AppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return context.getResources();
  }
}
