package app.di.network;

public final class GsonProvider implements f0.a.a {
  public final HttpClientHolder module;

  public GsonProvider(HttpClientHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Every call builds a new lenient instance; nothing is cached here.
    j.e.d.l builder = new j.e.d.l();
    // lenient parsing
    builder.j_3 = true;
    j.e.d.k gson = builder.a();
    return gson;
  }
}
