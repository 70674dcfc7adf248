/*
 * Value holder whose equality and hash depend only on its loginInfo field, so holders with equal
 * login info act as the same map key.
 */
package unnamed;

public final class LoginInfoHolder implements Cloneable {
   public LoginInfoSync loginInfo;

   @Override
   public final LoginInfoHolder clone() {
      try {
         // Object.clone copies the field reference, so the clone shares the same loginInfo object.
         Object copy = super.clone();
         return (LoginInfoHolder)copy;
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(e);
      }
   }

   public final boolean sameLoginInfo(Object other) {
      if (other instanceof LoginInfoHolder) {
         LoginInfoSync otherInfo = ((LoginInfoHolder)other).loginInfo;
         return EqualityUtils.areEqual(this.loginInfo, otherInfo);
      } else {
         return false;
      }
   }

   public final int hashLoginInfo() {
      LoginInfoSync info = this.loginInfo;
      int hash;
      if (info != null) {
         hash = info.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof LoginInfoHolder && this.sameLoginInfo(other);
   }

   @Override
   public final int hashCode() {
      return this.hashLoginInfo();
   }
}
