/*
 * Supplies a new ConsultantReferralActivityInjectorFactory, created as an inner instance of the
 * held AppComponentImpl, on every get() call.
 */
package app.auth;

import javax.inject.Provider;

public class ConsultantReferralInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;
  public ConsultantReferralInjectorFactoryProvider( AppComponentImpl component) {
      this.component = component;
  }

  @Override
  public Object get() {
    return component.new ConsultantReferralActivityInjectorFactory();
  }
}
