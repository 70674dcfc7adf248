/*
 * Immutable value object holding twelve nullable fields that describe an Android client, from SDK
 * version and device identifiers to locale, country, mccMnc and application build. The constructor
 * stores each argument unchanged, and equals, hashCode and toString all walk the same twelve
 * fields in declaration order. Nothing is validated or defaulted: any field may be null, and null
 * is treated as a value of its own everywhere.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
  /**
   * Boxed, so an unknown SDK version can be null; equals compares it with Integer.equals, not ==.
   */
  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String mccMnc;

  public final String applicationBuild;

  /**
   * Arguments map one-to-one onto fields in declaration order. Every argument except sdkVersion is
   * a String, so swapping two of them raises no error.
   */
  public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  public boolean equals(final Object o) {
    // Identity skips the twelve field comparisons below.
    if (o == this) {
      return true; 
    } 
    // Only ClientInfoBase instances reach the field comparison; every other argument, including
    // null, falls through to false.
    if (o instanceof ClientInfoBase) {
      final ClientInfoBase that = (ClientInfoBase) o;
      // The argument is cast to AndroidClientInfo and compared field by field with &&, so the
      // first mismatch stops the chain. A null field equals only a null field, and a non-null
      // field uses its own equals, so a boxed 33 equals another boxed 33.
      return (this.sdkVersion == null ? ((AndroidClientInfo) that).sdkVersion == null : this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion)) && (this.model == null ? ((AndroidClientInfo) that).model == null : this.model.equals(((AndroidClientInfo) that).model)) && (this.hardware == null ? ((AndroidClientInfo) that).hardware == null : this.hardware.equals(((AndroidClientInfo) that).hardware)) && (this.device == null ? ((AndroidClientInfo) that).device == null : this.device.equals(((AndroidClientInfo) that).device)) && (this.product == null ? ((AndroidClientInfo) that).product == null : this.product.equals(((AndroidClientInfo) that).product)) && (this.osBuild == null ? ((AndroidClientInfo) that).osBuild == null : this.osBuild.equals(((AndroidClientInfo) that).osBuild)) && (this.manufacturer == null ? ((AndroidClientInfo) that).manufacturer == null : this.manufacturer.equals(((AndroidClientInfo) that).manufacturer)) && (this.fingerprint == null ? ((AndroidClientInfo) that).fingerprint == null : this.fingerprint.equals(((AndroidClientInfo) that).fingerprint)) && (this.locale == null ? ((AndroidClientInfo) that).locale == null : this.locale.equals(((AndroidClientInfo) that).locale)) && (this.country == null ? ((AndroidClientInfo) that).country == null : this.country.equals(((AndroidClientInfo) that).country)) && (this.mccMnc == null ? ((AndroidClientInfo) that).mccMnc == null : this.mccMnc.equals(((AndroidClientInfo) that).mccMnc)) && (this.applicationBuild == null ? ((AndroidClientInfo) that).applicationBuild == null : this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild));
    } 
    return false;
  }

  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in one field's hash, with
    // null contributing 0. Field order therefore changes the result, and overflow simply wraps.
    int h = 1;
    h *= 1000003;
    // First step example: sdkVersion 33 turns 1000003 into 1000003 ^ 33 = 1000034 before model is
    // mixed in.
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * Produces AndroidClientInfo{sdkVersion=..., model=..., ...} with fields in declaration order;
   * StringBuilder.append writes a null field as the text null.
   */
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("AndroidClientInfo");
    b.append("{");
    b.append("sdkVersion=").append(sdkVersion);
    b.append(", model=").append(model);
    b.append(", hardware=").append(hardware);
    b.append(", device=").append(device);
    b.append(", product=").append(product);
    b.append(", osBuild=").append(osBuild);
    b.append(", manufacturer=").append(manufacturer);
    b.append(", fingerprint=").append(fingerprint);
    b.append(", locale=").append(locale);
    b.append(", country=").append(country);
    b.append(", mccMnc=").append(mccMnc);
    b.append(", applicationBuild=").append(applicationBuild);
    b.append("}");
    return b.toString();
  }
}
