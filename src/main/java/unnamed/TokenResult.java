/*
 * Value object for a token, its expiration timestamp and a response code, with a builder factory.
 * equals and hashCode both use all three fields, and a null token or code is equal only to null,
 * so equal results hash alike.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

public final class TokenResult {
   public final String token;
   public final long expirationTimestamp;
   public final TokenResult$ResponseCode responseCode;

   public TokenResult(String token, long expirationTimestamp, TokenResult$ResponseCode responseCode) {
      this.token = token;
      this.expirationTimestamp = expirationTimestamp;
      this.responseCode = responseCode;
   }

   // Builder with its expiration timestamp preset to zero.
   public static TokenResultBuilder createBuilder() {
      TokenResultBuilder builder = new TokenResultBuilder(14, false);
      builder.tokenExpirationTimestamp = 0L;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (other instanceof TokenResult) {
         TokenResult result = (TokenResult)other;
         TokenResult$ResponseCode otherCode = result.responseCode;
         String otherToken = result.token;
         String token = this.token;
         if ((token == null ? otherToken == null : token.equals(otherToken)) && this.expirationTimestamp == result.expirationTimestamp) {
            TokenResult$ResponseCode code = this.responseCode;
            if (code == null ? otherCode == null : code.equals(otherCode)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      String token = this.token;
      // Each field is XORed into the running value, which is multiplied by 1000003 between fields;
      // a null field contributes 0.
      int result = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
      long timestamp = this.expirationTimestamp;
      TokenResult$ResponseCode code = this.responseCode;
      // The long timestamp folds to an int by XORing its high and low 32 bits, so a timestamp of 0
      // adds nothing.
      return (result ^ (int)(timestamp >>> 32 ^ timestamp)) * 1000003 ^ (code != null ? code.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", responseCode=" + this.responseCode + "}";
   }
}
