/*
 * Supplies a new NotificationActivityInjectorFactory, created as an inner instance of the held
 * AppComponentImpl, on every get() call.
 */
package app.auth;

import javax.inject.Provider;

public class NotificationInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;
  public NotificationInjectorFactoryProvider( AppComponentImpl component) {
      this.component = component;
  }

  @Override
  public Object get() {
    return component.new NotificationActivityInjectorFactory();
  }
}
