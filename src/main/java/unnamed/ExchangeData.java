/*
 * Holds a NAS login entity together with an AES key string and an IV string. equals, hashCode and
 * toString are all built from these three fields.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeData {

    public final NasLoginInfoEntity loginInfo;

    public final String iv;

    public final String aesKey;

    public ExchangeData(NasLoginInfoEntity entity, String aesKey, String iv) {
        this.loginInfo = entity;
        this.aesKey = aesKey;
        this.iv = iv;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExchangeData)) return false;
        ExchangeData exchangeData = (ExchangeData) other;
        // Two instances are equal only when all three fields match, using null-tolerant
        // comparison.
        return Intrinsics.areEqual(this.loginInfo, exchangeData.loginInfo) && Intrinsics.areEqual(this.aesKey, exchangeData.aesKey)
                && Intrinsics.areEqual(this.iv, exchangeData.iv);
    }

    public int hashCode() {
        int hash = this.loginInfo.hashCode();
        // Combines the hashes in the order loginInfo, aesKey, iv as (h(loginInfo) * 31 +
        // h(aesKey)) * 31 + h(iv). Unlike equals, it calls hashCode directly on each field.
        return this.iv.hashCode() + (this.aesKey.hashCode() + hash * 31) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeData(entity=");
        sb.append(this.loginInfo);
        sb.append(", aesKey=");
        sb.append(this.aesKey);
        sb.append(", iv=");
        return sb.append(this.iv).append(")").toString();
    }
}
