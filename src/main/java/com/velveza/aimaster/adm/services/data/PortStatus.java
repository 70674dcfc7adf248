package com.velveza.aimaster.adm.services.data;

import unnamed.jy0;

public abstract class PortStatus {
   public static final int $stable = 0;

   /**
    * The marker argument is ignored. It only lets subclasses reach the private constructor.
    */
   public PortStatus(jy0 marker) {
      this();
   }

   private PortStatus() {
   }
}
