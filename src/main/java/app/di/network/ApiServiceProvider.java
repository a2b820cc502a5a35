/*
 * Assembles an ApiService through Retrofit. get() takes a Gson from its provider for JSON
 * conversion and adds RxJava 2 call adapters. It then builds an OkHttp client whose logging
 * interceptor comes from the held module. Every call creates a fresh client and Retrofit instance,
 * so whether one client is shared depends on how this provider is scoped.
 */
package app.di.network;

import com.google.gson.Gson;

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

import javax.inject.Provider;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceProvider implements Provider {
  public final HttpClientHolder module;

  public final Provider<Gson> gsonProvider;

  public ApiServiceProvider(HttpClientHolder module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    Gson gson = gsonProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // The base URL is a setting (system property app.api.baseUrl); the service's own URL is the default.
    retrofitBuilder.baseUrl(System.getProperty("app.api.baseUrl", "https://crm.service.example/api/"));
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    // HTTP client: fixed connection specs, 120 s timeouts and the module's interceptor
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // With only MODERN_TLS listed, OkHttp refuses plain http URLs, so the base URL must use https.
    clientBuilder.connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS));
    TimeUnit unit = TimeUnit.SECONDS;
    clientBuilder.connectTimeout(120L, unit);
    clientBuilder.writeTimeout(120L, unit);
    clientBuilder.readTimeout(120L, unit);
    HttpLoggingInterceptor interceptor = module.getInterceptor();
    clientBuilder.addInterceptor(interceptor);
    retrofitBuilder.client(clientBuilder.build());

    // Retrofit.create returns a dynamic proxy, so ApiService must be an interface whose methods
    // carry Retrofit annotations.
    return retrofitBuilder.build().create(ApiService.class);
  }
}
