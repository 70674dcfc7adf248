/*
 * A singleton port-status value with no fields. The private constructor keeps INSTANCE as the only
 * object, so any two PortDuplicatedError values compare equal and share one hash code.
 */
package com.velveza.aimaster.adm.services.data;

public final class PortDuplicatedError extends PortStatus {
   public static final int $stable = 0;
   public static final PortDuplicatedError INSTANCE = new PortDuplicatedError();

   private PortDuplicatedError() {
      super(null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PortDuplicatedError)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // A constant hash agrees with equals, because every PortDuplicatedError is equal to every
      // other.
      return -718496410;
   }

   @Override
   public String toString() {
      return "PortDuplicatedError";
   }
}
