package app.di.network;

import h0.c0_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k0.a0_2;
import k0.b0_2;
import k0.s;
import k0.w;

public final class ApiServiceProvider implements f0.a.a {
  public final HttpClientHolder module;

  public final f0.a.a<j.e.d.k> gsonProvider;

  public ApiServiceProvider(HttpClientHolder module, f0.a.a<j.e.d.k> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    HttpClientHolder module = this.module;
    j.e.d.k gson = gsonProvider.get();
    b0_2.a retrofitBuilder = new b0_2.a();
    retrofitBuilder.c("https://crm.service.example/api/");
    retrofitBuilder.b(new k0.h0.a.a(gson));
    retrofitBuilder.a(new k0.g0.a.f(null, false));

    // HTTP client: fixed connection specs, 120 s timeouts and the module's interceptor
    c0_2.a clientBuilder = new c0_2.a();
    // The client uses exactly this one connection spec.
    List connectionSpecs = g0.h.e.k(new h0.m[]{h0.m.h});
    // C is reset only when the spec list actually differs from the builder's current one.
    if (!g0.l.b.l.a(connectionSpecs, clientBuilder.r)) {
      clientBuilder.C = null;
    }
    clientBuilder.r = h0.n0.c.x(connectionSpecs);
    TimeUnit unit = TimeUnit.SECONDS;
    clientBuilder.x = h0.n0.c.b("timeout", 120L, unit);
    clientBuilder.z = h0.n0.c.b("timeout", 120L, unit);
    clientBuilder.y = h0.n0.c.b("timeout", 120L, unit);
    h0.o0.a interceptor = module.interceptor;
    clientBuilder.c_3.add(interceptor);
    retrofitBuilder.f(new c0_2(clientBuilder));

    // The base URL is set above, so this only fails if that call is removed.
    if (retrofitBuilder.c == null) {
      throw new IllegalStateException("Base URL required.");
    }
    h0.e.a configuredFactory = retrofitBuilder.b;
    // Falls back to a fresh default client when no call factory was configured.
    h0.e.a callFactory = configuredFactory == null ? new c0_2(new c0_2.a()) : configuredFactory;
    Executor executor = retrofitBuilder.a.a();
    ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
    w platform = retrofitBuilder.a;
    k0.i defaultCallAdapterFactory = new k0.i(executor);
    // Built-in adapters are appended after the builder's own, so the builder's list keeps its
    // order at the front.
    callAdapterFactories.addAll(platform.a
        ? Arrays.asList(new k0.e.a[]{k0.g.a, defaultCallAdapterFactory})
        : Collections.singletonList(defaultCallAdapterFactory));
    // Capacity is the builder's converters plus one, plus one more when a is set; e.g. one builder
    // converter gives 2, or 3.
    ArrayList converterFactories = new ArrayList<>(
        retrofitBuilder.d.size() + 1 + (retrofitBuilder.a.a ? 1 : 0));
    // k0.c always sits first, ahead of the builder's converters; s.a, when present, goes last.
    converterFactories.add(new k0.c());
    converterFactories.addAll(retrofitBuilder.d);
    converterFactories.addAll(retrofitBuilder.a.a ? Collections.singletonList(s.a) : Collections.emptyList());
    b0_2 retrofit = new b0_2(callFactory, retrofitBuilder.c, Collections.unmodifiableList(converterFactories),
        Collections.unmodifiableList(callAdapterFactories), executor, false);

    // validate the service interface before creating the proxy
    if (!ApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over ApiService and every super-interface; a generic type anywhere in the
    // chain is rejected.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiService.class);
    while (!deque.isEmpty()) {
      Class<?> type = deque.removeFirst();
      if (type.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(type.getName());
        if (type != ApiService.class) {
          builder.append(" which is an interface of ");
          builder.append(ApiService.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      // There is no visited set, so an interface reached by two paths is checked twice, with the
      // same result.
      Collections.addAll(deque, type.getInterfaces());
    }
    // Default methods (when a is set) and static methods are never passed to retrofit.a.
    if (retrofit.f) {
      w currentPlatform = w.c;
      for (Method method : ApiService.class.getDeclaredMethods()) {
        if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.a(method);
        }
      }
    }
    // Every ApiService call on the proxy goes to a0_2, which is bound to this retrofit instance.
    Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
        new a0_2(retrofit, ApiService.class));
    return (ApiService) proxy;
  }
}
