/*
 * Supplies PrepareLocalAdEventListener instances for Dagger: get() builds a listener and runs the
 * stored members injector on it before returning it, and create() wraps an injector in a new
 * factory.
 */
package com.vungle.publisher.protocol;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProtocolHttpGateway$PrepareLocalAdEventListener_Factory implements Factory<ProtocolHttpGateway.PrepareLocalAdEventListener> {
  private final MembersInjector<ProtocolHttpGateway.PrepareLocalAdEventListener> membersInjector;

  public ProtocolHttpGateway$PrepareLocalAdEventListener_Factory(MembersInjector<ProtocolHttpGateway.PrepareLocalAdEventListener> membersInjector) {
    // The assert runs only when JVM assertions are enabled, so otherwise a null injector is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public ProtocolHttpGateway.PrepareLocalAdEventListener get() {
    // Nothing is cached, so every call constructs and injects a new listener.
    return MembersInjectors.injectMembers(membersInjector, new ProtocolHttpGateway.PrepareLocalAdEventListener());
  }

  public static Factory<ProtocolHttpGateway.PrepareLocalAdEventListener> create(
      MembersInjector<ProtocolHttpGateway.PrepareLocalAdEventListener> membersInjector) {
    return new ProtocolHttpGateway$PrepareLocalAdEventListener_Factory(membersInjector);
  }
}
