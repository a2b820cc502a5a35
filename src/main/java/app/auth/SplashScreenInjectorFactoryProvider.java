/*
 * Supplies a new SplashScreenActivityInjectorFactory, created as an inner instance of the held
 * AppComponentImpl, on every get() call.
 */
package app.auth;

import javax.inject.Provider;

public class SplashScreenInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;
  public SplashScreenInjectorFactoryProvider( AppComponentImpl component) {
      this.component = component;
  }

  @Override
  public Object get() {
    return component.new SplashScreenActivityInjectorFactory();
  }
}
