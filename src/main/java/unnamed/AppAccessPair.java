/*
 * Immutable pairing of an AppViewHolder with the App it shows; both references are fixed at
 * construction.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.data.App;

public final class AppAccessPair {

  public final AppViewHolder parent;
  public final App app;

  public AppAccessPair(AppViewHolder parent, App app) {
    this.parent = parent;
    this.app = app;
  }
}
