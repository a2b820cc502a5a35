/*
 * Supplies a new Gson on each get() call that accepts JSON strict parsing would reject, such as
 * unquoted names.
 */
package app.di.network;

import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  public final HttpClientHolder module;

  public GsonProvider(HttpClientHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    GsonBuilder builder = new GsonBuilder();
    // lenient parsing
    builder.setLenient();
    return builder.create();
  }
}
