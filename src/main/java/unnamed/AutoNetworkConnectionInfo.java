/*
 * Value object pairing a network type with a mobile subtype, either of which may be null. equals
 * and hashCode both use the same two fields and handle null on each side, so equal objects hash
 * alike and null counts as a value of its own. toString prints both fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class AutoNetworkConnectionInfo extends NetworkInfoBase {
   /**
    * May be null. equals treats two nulls as a match, and hashCode uses 0 for a null field.
    */
   public final NetworkConnectionInfo$NetworkType networkType;
   public final NetworkConnectionInfo$MobileSubtype mobileSubtype;

   public AutoNetworkConnectionInfo(NetworkConnectionInfo$NetworkType networkType, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
      this.networkType = networkType;
      this.mobileSubtype = mobileSubtype;
   }

   /**
    * Compares networkType first and returns false on the first mismatch. It then compares
    * mobileSubtype. Both fields are read from the other object as an AutoNetworkConnectionInfo.
    */
   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof NetworkInfoBase) {
         NetworkInfoBase other = (NetworkInfoBase) o;
         NetworkConnectionInfo$NetworkType networkType = this.networkType;
         boolean same;
         if (networkType == null) {
            if (((AutoNetworkConnectionInfo) other).networkType != null) {
               return false;
            }
         } else if (!networkType.equals(((AutoNetworkConnectionInfo) other).networkType)) {
            return false;
         }

         NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
         if (mobileSubtype == null) {
            same = ((AutoNetworkConnectionInfo) other).mobileSubtype == null;
         } else {
            same = mobileSubtype.equals(((AutoNetworkConnectionInfo) other).mobileSubtype);
         }

         if (same) {
            return true;
         }
      }

      return false;
   }

   /**
    * XORs with 1000003 and then multiplies by 1000003, so the two fields do not play symmetric
    * roles. With both fields null the result is (0 ^ 1000003) * 1000003 ^ 0.
    */
   @Override
   public final int hashCode() {
      NetworkConnectionInfo$NetworkType networkType = this.networkType;
      int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
      NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
      return hash ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
   }

   /**
    * StringBuilder.append writes a null field as "null".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("NetworkConnectionInfo{networkType=");
      builder.append(this.networkType);
      builder.append(", mobileSubtype=");
      builder.append(this.mobileSubtype);
      builder.append("}");
      return builder.toString();
   }
}
