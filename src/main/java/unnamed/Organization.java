/*
 * Value object of a required name and an optional url, compared and hashed on both fields.
 */
package unnamed;

public final class Organization {
   public static final jo3 Companion = new jo3();
   public final String name;
   public final String url;

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Organization)) {
         return false;
      } else {
         Organization organization = (Organization)other;
         // The url is checked only when the names already match.
         if (!qe2.a(this.name, organization.name)) {
            return false;
         } else {
            return qe2.a(this.url, organization.url);
         }
      }
   }

   public int hashCode() {
      // name must be non-null or this throws NullPointerException; a null url contributes 0,
      // leaving name.hashCode() * 31.
      int nameHash = this.name.hashCode();
      String url = this.url;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      return nameHash * 31 + urlHash;
   }

   public String toString() {
      return "Organization(name=" + this.name + ", url=" + this.url + ")";
   }

   public Organization(String name, String url) {
      this.name = name;
      this.url = url;
   }
}
