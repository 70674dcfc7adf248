/*
 * Immutable value holding a token with its expiration and creation timestamps; equality, hashing
 * and text are built from all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
  public final String token;

  public final long tokenExpirationTimestamp;

  public final long tokenCreationTimestamp;

  /**
   * Parameter order (expiration, token, creation) differs from field order, so callers must pass
   * the expiration first.
   */
  public InstallationTokenResult(long expirationTimestamp, String token, long creationTimestamp) {
    super();
    this.token = token;
    this.tokenExpirationTimestamp = expirationTimestamp;
    this.tokenCreationTimestamp = creationTimestamp;
  }

  public boolean equals(final Object o) {
    if (o == this) {
      return true; 
    } 
    if (o instanceof InstallationTokenResult) {
      final InstallationTokenResult that = (InstallationTokenResult) o;
      // token must be non-null here and in hashCode, because its own equals and hashCode are
      // called directly.
      return (this.token.equals(that.token)) && (this.tokenExpirationTimestamp == that.tokenExpirationTimestamp) && (this.tokenCreationTimestamp == that.tokenCreationTimestamp);
    } 
    return false;
  }

  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    // Each long is folded as (x >>> 32) ^ x, and the compound ^= keeps only the low 32 bits. For
    // example, 0x100000002 folds to 0x100000003 and contributes 3.
    h ^= (tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp;
    h *= 1000003;
    h ^= (tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp;
    return h;
  }

  public String toString() {
    return "InstallationTokenResult{"
        + "token=" + token
        + ", "
        + "tokenExpirationTimestamp=" + tokenExpirationTimestamp
        + ", "
        + "tokenCreationTimestamp=" + tokenCreationTimestamp
        + "}";
  }
}
