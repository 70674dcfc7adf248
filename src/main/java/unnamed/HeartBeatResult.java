/*
 * Immutable pair of a user agent and a list of used dates, with value-based equality, hashing and
 * a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
   public final String userAgent;
   public final ArrayList usedDates;

   public HeartBeatResult(String userAgent, ArrayList usedDates) {
      // A null user agent is rejected with the message "Null userAgent"; usedDates is stored as
      // passed.
      if (userAgent == null) {
         throw new NullPointerException("Null userAgent");
      } else {
         this.userAgent = userAgent;
         this.usedDates = usedDates;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HeartBeatResult{userAgent=");
      builder.append(this.userAgent);
      builder.append(", usedDates=");
      builder.append(this.usedDates);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof HeartBeatResult) {
            HeartBeatResult that = (HeartBeatResult)other;
            if (this.userAgent.equals(that.userAgent)) {
               if (this.usedDates.equals(that.usedDates)) {
                  return true;
               }
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int agentHash = this.userAgent.hashCode();
      // Mixes the two field hashes as ((agentHash ^ 1000003) * 1000003) ^ datesHash, with int
      // overflow wrapping, so objects that are equal by equals hash alike.
      return (agentHash ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
   }
}
