/*
 * Abstract base for port-status values; the marker constructor only forwards to the protected
 * no-argument one.
 */
package com.velveza.aimaster.adm.services.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PortStatus {
   public static final int $stable = 0;

   public PortStatus(DefaultConstructorMarker marker) {
      this();
   }

   protected PortStatus() {
   }
}
