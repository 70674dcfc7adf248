/*
 * Holds the five fields of an installation response: uri, fid, refresh token, auth token and
 * response code. All fields are final and set once in the constructor. equals and hashCode both
 * cover every field and treat null fields as values, so two responses match only when each pair is
 * null on both sides or equal. toString lists every field.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse$ResponseCode;

public final class InstallationResponse {
    public final mu authToken;
    public final String fid;
    public final String refreshToken;
    public final InstallationResponse$ResponseCode responseCode;
    public final String uri;

    public InstallationResponse(String uri, String fid, String refreshToken, mu authToken, InstallationResponse$ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse other = (InstallationResponse) obj;
        InstallationResponse$ResponseCode otherResponseCode = other.responseCode;
        mu otherAuthToken = other.authToken;
        String otherRefreshToken = other.refreshToken;
        String otherFid = other.fid;
        String otherUri = other.uri;
        if ((this.uri == null ? otherUri == null : this.uri.equals(otherUri))
                && (this.fid == null ? otherFid == null : this.fid.equals(otherFid))
                && (this.refreshToken == null ? otherRefreshToken == null : this.refreshToken.equals(otherRefreshToken))
                && (this.authToken == null ? otherAuthToken == null : this.authToken.equals(otherAuthToken))
                && (this.responseCode == null ? otherResponseCode == null : this.responseCode.equals(otherResponseCode))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running hash and then multiplied by 1000003, with int
        // overflow wrapping; a null field contributes 0. The field order matters, so swapping, for
        // example, fid and refreshToken values usually changes the hash.
        int hash = ((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003;
        hash = (hash ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003;
        hash = (hash ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003;
        return hash ^ (this.responseCode != null ? this.responseCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
