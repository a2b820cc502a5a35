package app.auth;

import javax.inject.Provider;

/**
 * Each get() makes a new subcomponent factory; nothing is cached here.
 */
public class ProviderO implements Provider<Object> {
  public final AppComponentImpl component;
  public ProviderO( AppComponentImpl component) {
      this.component = component;
  }

  @Override
  public Object get() {
    return component.new ConsultantListItemInjectorFactory();
  }
}
