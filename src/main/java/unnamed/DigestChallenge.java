/*
 * Represents a named challenge with an optional value and a list of name-value parameters, with
 * value-based equality, hashing and a text form. The constructor rejects a null name and replaces
 * a null params array with an empty one, so params is never null afterwards and hashCode and
 * toString loop over it without checks. clone is the shallow Object.clone, so a clone shares its
 * params array with the original.
 */
package unnamed;

import com.burgstaller.okhttp.digest.fromhttpclient.BasicNameValuePair;

public final class DigestChallenge implements Cloneable {
    public final String name;
    public final String value;
    public final BasicNameValuePair[] params;

    public DigestChallenge(String name, String value, BasicNameValuePair[] params) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        } else {
            this.name = name;
            this.value = value;
            if (params != null) {
                // The caller's array is stored as passed, so later changes to it change this
                // object's equality, hash and text.
                this.params = params;
            } else {
                this.params = new BasicNameValuePair[0];
            }

        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            } else if (obj instanceof DigestChallenge) {
                DigestChallenge that = (DigestChallenge) obj;
                if (!this.name.equals(that.name)) {
                    return false;
                } else if (this.value == null) {
                    if (that.value != null) {
                        return false;
                    }
                } else if (!this.value.equals(that.value)) {
                    return false;
                }

                if (this.params == null) {
                    if (that.params != null) {
                        return false;
                    }
                } else {
                    if (that.params == null || this.params.length != that.params.length) {
                        return false;
                    }

                    // Parameters are compared position by position, so the same pairs in a
                    // different order make two challenges unequal.
                    for (int l = 0; l < this.params.length; ++l) {
                        BasicNameValuePair param = this.params[l];
                        BasicNameValuePair otherParam = that.params[l];
                        if (param == null) {
                            if (otherParam != null) {
                                return false;
                            }
                        } else if (!param.equals(otherParam)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in name, value and each parameter in order through
        // HashHelper.combine, the same fields in the same order that equals compares.
        int hash = 17;
        hash = HashHelper.combine(hash, this.name);

        hash = HashHelper.combine(hash, this.value);

        for (int l = 0; l < this.params.length; ++l) {
            BasicNameValuePair param = this.params[l];
            hash = HashHelper.combine(hash, param);
        }

        return hash;
    }

    @Override
    public String toString() {
        // Builds the name, then "=value" when a value exists, then "; " before each parameter; for
        // example name "a", value "b" and no parameters give "a=b".
        StringBuilder buffer = new StringBuilder(64);
        buffer.append(this.name);
        if (this.value != null) {
            buffer.append("=");
            buffer.append(this.value);
        }

        for (int l = 0; l < this.params.length; ++l) {
            buffer.append("; ");
            BasicNameValuePair param = this.params[l];
            buffer.append(param);
        }

        return buffer.toString();
    }
}
