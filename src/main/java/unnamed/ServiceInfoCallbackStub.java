/*
 * Network service discovery callback whose unregister, lost and failure handlers do nothing and
 * cannot be overridden; onServiceUpdated remains for subclasses.
 */
package unnamed;

import android.net.nsd.NsdManager;

public abstract class ServiceInfoCallbackStub implements NsdManager.ServiceInfoCallback {

  @Override
  public final void onServiceInfoCallbackUnregistered() {
  }

  @Override
  public final void onServiceLost() {
  }

  @Override
  public final void onServiceInfoCallbackRegistrationFailed(int errorCode) {
  }

}
